/*
 * Supplies service proxies and instances for two classes, UpgradeDownloadingDialog and
 * UpgradeServiceImpl, by comparing the requested class against each in turn. The exact-match
 * methods, createFixedServiceProxy and createInstance, answer only for those two classes.
 * createServiceProxy and createServiceProxies also answer for any supertype or interface of them.
 * Every proxy receives this factory as its second argument, so a proxy for a class and
 * createInstance for that class name the same class.
 */
package com.aldenix.zmjx.business.util;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import com.aldenix.zmjx.serviceimpl.UpgradeServiceImpl;

import java.util.ArrayList;
import java.util.HashSet;

public class gen_ServiceFactory implements IServiceFactory {
    @Override
    public ServiceProxy createFixedServiceProxy(Class cls) {
        // This is an identity test, so a supertype of either class returns null here, unlike in
        // createServiceProxy.
        if (cls == UpgradeDownloadingDialog.class) {
            cls = UpgradeDownloadingDialog.class;
            return new ServiceProxy<>(cls, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (cls == UpgradeServiceImpl.class) {
            cls = UpgradeServiceImpl.class;
            return new ServiceProxy<>(cls, this, 3, -268435456, false, false, new ArrayList<>());
        }
        return null;
    }

    @Override
    public IService createInstance(Class<?> cls) {
        if (cls == UpgradeDownloadingDialog.class) {
            return new UpgradeDownloadingDialog();
        }
        if (cls == UpgradeServiceImpl.class) {
            return new UpgradeServiceImpl();
        }
        return null;
    }

    @Override
    public HashSet<ServiceProxy> createServiceProxies(Class cls) {
        HashSet serviceProxies = new HashSet<>();
        // isAssignableFrom lets one request match both classes: a shared supertype such as
        // Object.class yields a set of two proxies, and an unrelated class yields an empty set,
        // never null.
        if (cls.isAssignableFrom(UpgradeDownloadingDialog.class)) {
            Class serviceClass = UpgradeDownloadingDialog.class;
            serviceProxies.add(new ServiceProxy<>(serviceClass, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (cls.isAssignableFrom(UpgradeServiceImpl.class)) {
            Class serviceClass = UpgradeServiceImpl.class;
            serviceProxies.add(new ServiceProxy<>(serviceClass, this, 3, -268435456, false, false, new ArrayList<>()));
        }
        return serviceProxies;
    }

    @Override
    public ServiceProxy createServiceProxy(Class cls) {
        // Uses the same test as createServiceProxies but returns only the first match, so a type
        // that both classes satisfy resolves to UpgradeDownloadingDialog.
        if (cls.isAssignableFrom(UpgradeDownloadingDialog.class)) {
            cls = UpgradeDownloadingDialog.class;
            return new ServiceProxy<>(cls, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (cls.isAssignableFrom(UpgradeServiceImpl.class)) {
            cls = UpgradeServiceImpl.class;
            return new ServiceProxy<>(cls, this, 3, -268435456, false, false, new ArrayList<>());
        }
        return null;
    }
}
