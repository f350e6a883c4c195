/*
 * Hands ServicePool the one implementation it knows, RequestServerServiceImpl. createInstance and
 * createFixedServiceProxy respond only to that exact class, while createServiceProxy and
 * createServiceProxies respond to the class or any of its supertypes, so a lookup by an interface
 * it implements resolves to it. Every proxy is built with the same constant arguments, and any
 * unmatched class gives null or an empty set.
 */
package com.aldenix.zmjx.network;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import com.aldenix.zmjx.business.http.RequestServerServiceImpl;

import java.util.ArrayList;
import java.util.HashSet;

public class gen_ServiceFactory implements IServiceFactory {

    @Override
    public ServiceProxy createFixedServiceProxy(Class c) {
        if (c == RequestServerServiceImpl.class) {
            return new ServiceProxy(RequestServerServiceImpl.class, this, 3, -268435456, false, false, new ArrayList()
            );
        }
        return null;
    }

    @Override
    public IService createInstance(Class<?> c) {
        if (c == RequestServerServiceImpl.class) {
            return new RequestServerServiceImpl();
        }
        return null;
    }

    @Override
    public ServiceProxy createServiceProxy(Class c) {
        ServiceProxy proxy = null;
        // Example: c == IService.class matches, because RequestServerServiceImpl is an IService,
        // as createInstance's return type shows.
        if (c.isAssignableFrom(RequestServerServiceImpl.class)) {
            proxy = new ServiceProxy(RequestServerServiceImpl.class, this, 3, -268435456, false, false, new ArrayList()
            );
        }
        return proxy;
    }

    @Override
    public HashSet<ServiceProxy> createServiceProxies(Class c) {
        HashSet<ServiceProxy> proxies = new HashSet<>();
        if (c.isAssignableFrom(RequestServerServiceImpl.class)) {
            proxies.add(new ServiceProxy(RequestServerServiceImpl.class, this, 3, -268435456, false, false, new ArrayList()
            ));
        }
        return proxies;
    }
}
