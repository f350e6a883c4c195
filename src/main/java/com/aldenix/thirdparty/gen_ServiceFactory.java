/*
 * Service factory of this module, telling the service pool which proxies and instances it can
 * build; it answers only for ThirdPartyInit. Each lookup builds a new ServiceProxy with the same
 * fixed arguments. A request for any other class gets an empty set from createServiceProxies and
 * null from the other methods.
 */
package com.aldenix.thirdparty;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Factory for ThirdPartyInit alone, with the same arguments as in
 * chao.java.tools.servicepool.gen_ServiceFactory.
 */
public class gen_ServiceFactory implements IServiceFactory {

    @Override
    public HashSet<ServiceProxy> createServiceProxies(Class clazz) {
        HashSet<ServiceProxy> sets = new HashSet<>();
        // isAssignableFrom matches ThirdPartyInit itself and each of its supertypes, such as
        // IService or IInitService, so a lookup by interface finds it.
        if(clazz.isAssignableFrom(ThirdPartyInit.class)){
            {
                sets.add(new ServiceProxy(ThirdPartyInit.class,gen_ServiceFactory.this,3,-268435453,false,false,new ArrayList<Class>()));
            }
        }
        return sets;
    }

    @Override
    public IService createInstance(Class<?> clazz) {
        // Unlike the proxy lookups by supertype, an instance is made only when the exact class is
        // asked for.
        if(clazz== ThirdPartyInit.class){
            {
                return new ThirdPartyInit();
            }
        }
        return null;
    }

    @Override
    public ServiceProxy createServiceProxy(Class clazz) {
        if(clazz.isAssignableFrom(ThirdPartyInit.class)){
            {
                return new ServiceProxy(ThirdPartyInit.class,gen_ServiceFactory.this,3,-268435453,false,false,new ArrayList<Class>());
            }
        }
        return null;
    }

    @Override
    public ServiceProxy createFixedServiceProxy(Class clazz) {
        if(clazz== ThirdPartyInit.class){
            {
                return new ServiceProxy(ThirdPartyInit.class,gen_ServiceFactory.this,3,-268435453,false,false,new ArrayList<Class>());
            }
        }
        return null;
    }
}
