/*
 * Describes to the service pool how to supply RNInit. createServiceProxies and createServiceProxy
 * answer for any requested class that RNInit is assignable to, while createInstance and
 * createFixedServiceProxy answer only for RNInit itself. Any other class gets an empty set or
 * null. Each proxy is built with this factory and a fresh empty list.
 */
package com.aldenix.zmjx.rn;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Factory for RNInit alone, with the same arguments as in chao.java.tools.servicepool.gen_ServiceFactory.
 */
public class gen_ServiceFactory implements IServiceFactory {

    @Override
    public HashSet<ServiceProxy> createServiceProxies(Class clazz) {
        HashSet<ServiceProxy> sets = new HashSet<>();
        // isAssignableFrom matches supertypes. For example, a request for IService also yields the
        // RNInit proxy, because createInstance shows that RNInit is an IService.
        if(clazz.isAssignableFrom(RNInit.class)){
            {
                sets.add(new ServiceProxy(RNInit.class,gen_ServiceFactory.this,3,-268435453,false,false,new ArrayList<Class>()));
            }
        }
        return sets;
    }

    @Override
    public IService createInstance(Class<?> clazz) {
        // Exact class match only, so a request for a supertype returns null here. Each call builds
        // a new RNInit.
        if(clazz== RNInit.class){
            {
                return new RNInit();
            }
        }
        return null;
    }

    @Override
    public ServiceProxy createServiceProxy(Class clazz) {
        if(clazz.isAssignableFrom(RNInit.class)){
            {
                return new ServiceProxy(RNInit.class,gen_ServiceFactory.this,3,-268435453,false,false,new ArrayList<Class>());
            }
        }
        return null;
    }

    @Override
    public ServiceProxy createFixedServiceProxy(Class clazz) {
        if(clazz== RNInit.class){
            {
                return new ServiceProxy(RNInit.class,gen_ServiceFactory.this,3,-268435453,false,false,new ArrayList<Class>());
            }
        }
        return null;
    }
}
