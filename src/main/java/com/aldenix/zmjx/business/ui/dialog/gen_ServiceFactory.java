/*
 * Maps a requested class to one of seven dialog and service classes, building either a
 * ServiceProxy descriptor or a new instance. createFixedServiceProxy matches only the exact class.
 * createServiceProxy and createServiceProxies test isAssignableFrom, so a supertype such as
 * PopDialog also matches the listed classes that extend it. Every proxy is built the same way: the
 * concrete class, this factory, the same two fixed integer constants, two false flags and a fresh
 * empty list. createInstance uses each class's no-argument constructor, and each lookup returns
 * null, or an empty set, when nothing matches.
 */
package com.aldenix.zmjx.business.ui.dialog;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import com.aldenix.zmjx.activities.RewardDialog;
import com.aldenix.zmjx.activities.SleepDialog;
import com.aldenix.zmjx.activities.WalkDialog;
import com.aldenix.zmjx.base.SinglePicDialog;
import com.aldenix.zmjx.business.util.UpgradeDownloadingDialog;
import com.aldenix.zmjx.serviceimpl.PopDialogServiceImpl;
import com.aldenix.zmjx.ui.WXFormDialog;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The class holds no state, so every call builds new objects and concurrent calls share nothing
 * stored here.
 */
public class gen_ServiceFactory implements IServiceFactory {

    /**
     * This method compares by identity, so a subclass or interface of a listed class gets null
     * here. A null argument also yields null because no branch matches it.
     */
    @SuppressWarnings("rawtypes")
    public ServiceProxy createFixedServiceProxy(Class serviceClass) {

        if (serviceClass == UpgradeDownloadingDialog.class) {
            Class c = UpgradeDownloadingDialog.class;
            // Each proxy gets its own new empty list, so proxies built by this method never share
            // one list instance.
            ArrayList annotations = new ArrayList();
            ServiceProxy<chao.java.tools.servicepool.IService> proxy = null;
            // The constants and flags are identical in every branch of all three proxy methods.
            // When adding a class, keep its values in step with the other branches and methods.
            proxy = new ServiceProxy<chao.java.tools.servicepool.IService>(c,
                    this, 0x00000003, 0xf0000003, false, false, annotations);
            return proxy;
        }

        if (serviceClass == WXFormDialog.class) {
            Class c = WXFormDialog.class;
            ArrayList annotations = new ArrayList();
            ServiceProxy<chao.java.tools.servicepool.IService> proxy = null;
            proxy = new ServiceProxy<chao.java.tools.servicepool.IService>(c,
                    this, 0x00000003, 0xf0000003, false, false, annotations);
            return proxy;
        }

        if (serviceClass == PopDialogServiceImpl.class) {
            Class c = PopDialogServiceImpl.class;
            ArrayList annotations = new ArrayList();
            ServiceProxy<chao.java.tools.servicepool.IService> proxy = null;
            proxy = new ServiceProxy<chao.java.tools.servicepool.IService>(c,
                    this, 0x00000003, 0xf0000003, false, false, annotations);
            return proxy;
        }

        if (serviceClass == SleepDialog.class) {
            Class c = SleepDialog.class;
            ArrayList annotations = new ArrayList();
            ServiceProxy<chao.java.tools.servicepool.IService> proxy = null;
            proxy = new ServiceProxy<chao.java.tools.servicepool.IService>(c,
                    this, 0x00000003, 0xf0000003, false, false, annotations);
            return proxy;
        }

        if (serviceClass == WalkDialog.class) {
            Class c = WalkDialog.class;
            ArrayList annotations = new ArrayList();
            ServiceProxy<chao.java.tools.servicepool.IService> proxy = null;
            proxy = new ServiceProxy<chao.java.tools.servicepool.IService>(c,
                    this, 0x00000003, 0xf0000003, false, false, annotations);
            return proxy;
        }

        if (serviceClass == RewardDialog.class) {
            Class c = RewardDialog.class;
            ArrayList annotations = new ArrayList();
            ServiceProxy<chao.java.tools.servicepool.IService> proxy = null;
            proxy = new ServiceProxy<chao.java.tools.servicepool.IService>(c,
                    this, 0x00000003, 0xf0000003, false, false, annotations);
            return proxy;
        }

        if (serviceClass == SinglePicDialog.class) {
            Class c = SinglePicDialog.class;
            ArrayList annotations = new ArrayList();
            ServiceProxy<chao.java.tools.servicepool.IService> proxy = null;
            proxy = new ServiceProxy<chao.java.tools.servicepool.IService>(c,
                    this, 0x00000003, 0xf0000003, false, false, annotations);
            return proxy;
        }

        // Any class outside the seven reaches this line, so callers get null rather than an
        // exception.
        return null;
    }

    /**
     * Only the seven exact classes can be created. Each call runs the no-argument constructor and
     * returns a new object, so this factory never hands back an earlier instance.
     */
    @SuppressWarnings("rawtypes")
    public IService createInstance(Class<?> serviceClass) {

        // Branch order does not matter here, because an identity comparison can match at most one
        // class.
        if (serviceClass == UpgradeDownloadingDialog.class) {
            return new UpgradeDownloadingDialog();
        }

        if (serviceClass == WXFormDialog.class) {
            return new WXFormDialog();
        }

        if (serviceClass == PopDialogServiceImpl.class) {
            return new PopDialogServiceImpl();
        }

        if (serviceClass == SleepDialog.class) {
            return new SleepDialog();
        }

        if (serviceClass == WalkDialog.class) {
            return new WalkDialog();
        }

        if (serviceClass == RewardDialog.class) {
            return new RewardDialog();
        }

        if (serviceClass == SinglePicDialog.class) {
            return new SinglePicDialog();
        }

        // Unknown classes, including interfaces and supertypes of the listed classes, return null
        // rather than an instance.
        return null;
    }

    /**
     * Adds a proxy for every listed class that serviceClass is assignable from. Passing
     * UpgradeDownloadingDialog.class adds its own proxy. Passing PopDialog.class adds at least the
     * UpgradeDownloadingDialog proxy, since that class extends PopDialog, plus any other listed
     * class that does too.
     */
    @SuppressWarnings("rawtypes")
    public HashSet<ServiceProxy> createServiceProxies(Class serviceClass) {
        // The set is returned even when nothing matches, so callers see an empty set rather than
        // null. Whether two proxies count as duplicates depends on ServiceProxy's equals.
        HashSet<ServiceProxy> proxies = new HashSet<ServiceProxy>();

        // isAssignableFrom dereferences serviceClass, so a null argument throws
        // NullPointerException here, unlike the identity checks in the other two lookups.
        if (serviceClass.isAssignableFrom(UpgradeDownloadingDialog.class)) {
            proxies.add(new ServiceProxy(
                    UpgradeDownloadingDialog.class, this, 0x00000003,
                    0xf0000003, false, false, new ArrayList()));
        }

        if (serviceClass.isAssignableFrom(WXFormDialog.class)) {
            proxies.add(new ServiceProxy(
                    WXFormDialog.class, this, 0x00000003,
                    0xf0000003, false, false, new ArrayList()));
        }

        if (serviceClass.isAssignableFrom(PopDialogServiceImpl.class)) {
            proxies.add(new ServiceProxy(
                    PopDialogServiceImpl.class, this, 0x00000003,
                    0xf0000003, false, false, new ArrayList()));
        }

        if (serviceClass.isAssignableFrom(SleepDialog.class)) {
            proxies.add(new ServiceProxy(
                    SleepDialog.class, this, 0x00000003,
                    0xf0000003, false, false, new ArrayList()));
        }

        if (serviceClass.isAssignableFrom(WalkDialog.class)) {
            proxies.add(new ServiceProxy(
                    WalkDialog.class, this, 0x00000003,
                    0xf0000003, false, false, new ArrayList()));
        }

        if (serviceClass.isAssignableFrom(RewardDialog.class)) {
            proxies.add(new ServiceProxy(
                    RewardDialog.class, this, 0x00000003,
                    0xf0000003, false, false, new ArrayList()));
        }

        if (serviceClass.isAssignableFrom(SinglePicDialog.class)) {
            proxies.add(new ServiceProxy(
                    SinglePicDialog.class, this, 0x00000003,
                    0xf0000003, false, false, new ArrayList()));
        }

        return proxies;
    }

    /**
     * Returns the proxy for the first listed class assignable to serviceClass, so check order
     * decides the winner. With PopDialog.class, UpgradeDownloadingDialog is tested first and is
     * returned whenever it matches, hiding any later listed subclass. Moving a branch up or down
     * changes which class such a request resolves to.
     */
    @SuppressWarnings("rawtypes")
    public ServiceProxy createServiceProxy(Class serviceClass) {

        if (serviceClass.isAssignableFrom(UpgradeDownloadingDialog.class)) {
            Class c = UpgradeDownloadingDialog.class;
            ArrayList annotations = new ArrayList();
            ServiceProxy<IService> proxy = null;
            proxy = new ServiceProxy<IService>(c, this, 0x00000003, 0xf0000003, false, false, annotations);
            return proxy;
        }

        if (serviceClass.isAssignableFrom(WXFormDialog.class)) {
            Class c = WXFormDialog.class;
            ArrayList annotations = new ArrayList();
            ServiceProxy<IService> proxy = null;
            proxy = new ServiceProxy<IService>(c, this, 0x00000003, 0xf0000003, false, false, annotations);
            return proxy;
        }

        if (serviceClass.isAssignableFrom(PopDialogServiceImpl.class)) {
            Class c = PopDialogServiceImpl.class;
            ArrayList annotations = new ArrayList();
            ServiceProxy<IService> proxy = null;
            proxy = new ServiceProxy<IService>(c, this, 0x00000003, 0xf0000003, false, false, annotations);
            return proxy;
        }

        if (serviceClass.isAssignableFrom(SleepDialog.class)) {
            Class c = SleepDialog.class;
            ArrayList annotations = new ArrayList();
            ServiceProxy<IService> proxy = null;
            proxy = new ServiceProxy<IService>(c, this, 0x00000003, 0xf0000003, false, false, annotations);
            return proxy;
        }

        if (serviceClass.isAssignableFrom(WalkDialog.class)) {
            Class c = WalkDialog.class;
            ArrayList annotations = new ArrayList();
            ServiceProxy<IService> proxy = null;
            proxy = new ServiceProxy<IService>(c, this, 0x00000003, 0xf0000003, false, false, annotations);
            return proxy;
        }

        if (serviceClass.isAssignableFrom(RewardDialog.class)) {
            Class c = RewardDialog.class;
            ArrayList annotations = new ArrayList();
            ServiceProxy<IService> proxy = null;
            proxy = new ServiceProxy<IService>(c, this, 0x00000003, 0xf0000003, false, false, annotations);
            return proxy;
        }

        if (serviceClass.isAssignableFrom(SinglePicDialog.class)) {
            Class c = SinglePicDialog.class;
            ArrayList annotations = new ArrayList();
            ServiceProxy<IService> proxy = null;
            proxy = new ServiceProxy<IService>(c, this, 0x00000003, 0xf0000003, false, false, annotations);
            return proxy;
        }


        // No listed class is assignable to the request, for example an unrelated interface.
        return null;
    }

}
