/*
 * Service-pool factory that knows one service, SinglePicDialog, and answers lookups for it. Any
 * other class gets null, or an empty set from createServiceProxies.
 */
package com.aldenix.zmjx.base;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * 组件工厂类
 */
public class gen_ServiceFactory implements IServiceFactory {

    @Override
    public ServiceProxy createServiceProxy(Class protocol) {
        // Matches when protocol is SinglePicDialog or any supertype of it, such as IService or
        // PopDialog.
        if (protocol.isAssignableFrom(SinglePicDialog.class)) {
            return new ServiceProxy(SinglePicDialog.class, this,3, -268435453, false, false, new ArrayList());
        }
        return null;
    }

    @Override
    public ServiceProxy createFixedServiceProxy(Class protocol) {
        // Exact class only; a supertype does not match here.
        if (protocol == SinglePicDialog.class) {
            return new ServiceProxy(SinglePicDialog.class, this,3, -268435453, false, false, new ArrayList());
        }
        return null;
    }

    @Override
    public HashSet<ServiceProxy> createServiceProxies(Class caver) {
        HashSet<ServiceProxy> targets = new HashSet<>();
        if (caver.isAssignableFrom(SinglePicDialog.class)) {
            targets.add(new ServiceProxy<>(SinglePicDialog.class, this,3, -268435453, false, false, new ArrayList()));
        }
        return targets;
    }

    @Override
    public IService createInstance(Class<?> serviceClass) {
        // Returns a new dialog on every call.
        if (serviceClass == SinglePicDialog.class) {
            return new SinglePicDialog();
        }
        return null;
    }
}
