/*
 * A service-pool factory that knows exactly one class, RequestServerServiceImpl. It builds proxies
 * for it and creates its instances. Any other class gives null, or an empty set from
 * createServiceProxies.
 */
package com.aldenix.zmjx.business.http;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import java.util.ArrayList;
import java.util.HashSet;

public class gen_ServiceFactory implements IServiceFactory {
    @Override
    public ServiceProxy createServiceProxy(Class tClass) {
        ServiceProxy sproxy = null;
        // isAssignableFrom also matches any supertype, so asking for RequestServerService or
        // IService yields this implementation.
        if (tClass.isAssignableFrom(RequestServerServiceImpl.class)) {
            Class class_RequestServerServiceImpl = RequestServerServiceImpl.class;
            ArrayList proxyInterfaceClass = new ArrayList<>();
            // The value -268435456 is the same as the scope in RequestServerServiceImpl's @Service
            // annotation.
            sproxy = new ServiceProxy(class_RequestServerServiceImpl, this, 3, -268435456, false, false, proxyInterfaceClass);
        }
        return sproxy;
    }

    @Override
    public HashSet<ServiceProxy> createServiceProxies(Class tClass) {
        HashSet<ServiceProxy> proxies = new HashSet<>();
        if (tClass.isAssignableFrom(RequestServerServiceImpl.class)) {
            Class class_RequestServerServiceImpl = RequestServerServiceImpl.class;
            ArrayList proxyInterfaceClass = new ArrayList<>();
            proxies.add(new ServiceProxy(class_RequestServerServiceImpl, this, 3, -268435456, false, false, proxyInterfaceClass));
        }
        return proxies;
    }

    @Override
    public ServiceProxy createFixedServiceProxy(Class tClass) {
        ServiceProxy sproxy = null;
        // Unlike createServiceProxy, only the exact class matches here, not an interface it
        // implements.
        if (tClass == RequestServerServiceImpl.class) {
            Class class_RequestServerServiceImpl = RequestServerServiceImpl.class;
            ArrayList proxyInterfaceClass = new ArrayList<>();
            sproxy = new ServiceProxy(class_RequestServerServiceImpl, this, 3, -268435456, false, false, proxyInterfaceClass);
        }
        return sproxy;
    }

    @Override
    public IService createInstance(Class<?> tClass) {
        IService iservice = null;
        // Only the exact class is instantiated, with a new object on each call.
        if (tClass == RequestServerServiceImpl.class) {
            iservice = new RequestServerServiceImpl();
        }
        return iservice;
    }

}
