/*
 * Describes to the service pool how to supply ReactNativeServiceImpl. createServiceProxies and
 * createServiceProxy match any class it is assignable to, such as IService, while createInstance
 * and createFixedServiceProxy match only the exact class. Other classes get an empty set or null.
 */
package com.aldenix.zmjx.rn.serviceimpl;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Factory for ReactNativeServiceImpl alone, with the same arguments as in
 * com.aldenix.services.gen_ServiceFactory.
 */
public class gen_ServiceFactory implements IServiceFactory {

    @Override
    public HashSet<ServiceProxy> createServiceProxies(Class clazz) {
        HashSet<ServiceProxy> sets = new HashSet<>();
        if(clazz.isAssignableFrom(ReactNativeServiceImpl.class)){
            {
                sets.add(new ServiceProxy(ReactNativeServiceImpl.class,gen_ServiceFactory.this,3,-268435456,false,false,new ArrayList<Class>()));
            }
        }
        return sets;
    }

    @Override
    public IService createInstance(Class<?> clazz) {
        // Each call returns a fresh ReactNativeServiceImpl with no host yet. Its ReactNativeHost
        // is built lazily on the first getReactNativeHost, so callers share one host only while
        // they share the same instance.
        if(clazz== ReactNativeServiceImpl.class){
            {
                return new ReactNativeServiceImpl();
            }
        }
        return null;
    }

    @Override
    public ServiceProxy createServiceProxy(Class clazz) {
        if(clazz.isAssignableFrom(ReactNativeServiceImpl.class)){
            {
                // Built with this factory and a new empty list, like the proxy in
                // createServiceProxies, so either lookup path produces an equivalent proxy.
                return new ServiceProxy(ReactNativeServiceImpl.class,gen_ServiceFactory.this,3,-268435456,false,false,new ArrayList<Class>());
            }
        }
        return null;
    }

    @Override
    public ServiceProxy createFixedServiceProxy(Class clazz) {
        if(clazz== ReactNativeServiceImpl.class){
            {
                return new ServiceProxy(ReactNativeServiceImpl.class,gen_ServiceFactory.this,3,-268435456,false,false,new ArrayList<Class>());
            }
        }
        return null;
    }
}
