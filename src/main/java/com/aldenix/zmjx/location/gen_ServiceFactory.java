/*
 * Maps a requested class to NavActivity for the service pool, as a fresh instance, a proxy, or a
 * set of proxies. The exact-match methods and the assignability-based methods can answer
 * differently for the same class.
 */
package com.aldenix.zmjx.location;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import java.util.ArrayList;
import java.util.HashSet;

public class gen_ServiceFactory implements IServiceFactory {
    @Override
    public IService createInstance(Class<?> clazz) {
        if (clazz == NavActivity.class) return new NavActivity();
        return null;
    }

    @Override
    public ServiceProxy createServiceProxy(Class clazz) {
        // Matches NavActivity and any supertype or interface it implements. IService.class yields
        // the NavActivity proxy here, while createInstance(IService.class) returns null.
        if (clazz.isAssignableFrom(NavActivity.class))
            return new ServiceProxy(NavActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
        return null;
    }

    @Override
    public HashSet<ServiceProxy> createServiceProxies(Class clazz) {
        // Never null: an unmatched class gives an empty set.
        HashSet<ServiceProxy> serviceProxies = new HashSet<>();
        if (clazz.isAssignableFrom(NavActivity.class))
            serviceProxies.add(new ServiceProxy(NavActivity.class, this, 3, -268435453, false, false, new ArrayList<String>()));
        return serviceProxies;
    }


    @Override
    public ServiceProxy createFixedServiceProxy(Class clazz) {
        // Only the exact NavActivity class matches here.
        if (clazz == NavActivity.class)
            return new ServiceProxy(NavActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
        return null;
    }
}
