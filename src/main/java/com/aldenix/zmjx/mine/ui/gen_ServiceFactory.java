/*
 * Answers the servicepool library's lookups for this package: TaoTokenRefreshActivity is the only
 * class it knows, and every other request gets null or an empty set. The proxy methods describe
 * that class with fixed arguments, and createInstance builds it.
 */
package com.aldenix.zmjx.mine.ui;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import java.util.ArrayList;
import java.util.HashSet;

public class gen_ServiceFactory implements IServiceFactory {

    @Override
    public ServiceProxy createFixedServiceProxy(Class clazz) {
        
        // Matches only when the exact class is requested.
        if(clazz == TaoTokenRefreshActivity.class ) {
            return  new ServiceProxy<TaoTokenRefreshActivity>(TaoTokenRefreshActivity.class,this,3,-268435453,false,false,new ArrayList<>());
        }
        else
        return null;
    
    }

    @Override
    public HashSet<ServiceProxy> createServiceProxies(Class clazz) {
        HashSet<ServiceProxy> proxies = new HashSet<>();
        
        // isAssignableFrom also matches requests for any supertype or interface of the activity,
        // such as IService, so a lookup by interface finds it.
        if(clazz.isAssignableFrom(TaoTokenRefreshActivity.class)) {
			proxies.add(new ServiceProxy<TaoTokenRefreshActivity>(TaoTokenRefreshActivity.class,this,3,-268435453,false,false,new ArrayList<>()));
        }
        // Returns an empty set, not null, when nothing matches.
        return proxies;
    }

    @Override
    public ServiceProxy createServiceProxy(Class clazz) {
        
        if(clazz.isAssignableFrom(TaoTokenRefreshActivity.class) ) {
            return  new ServiceProxy<TaoTokenRefreshActivity>(TaoTokenRefreshActivity.class,this,3,-268435453,false,false,new ArrayList<>());
        }
        else

        return null;
    }

    
    @Override
    public IService createInstance(Class<?> clazz) {
        
        if(clazz.equals(TaoTokenRefreshActivity.class)) {
            // Each call creates a new instance; nothing is cached here.
            return new TaoTokenRefreshActivity();
        }
        else
        return null;
    
    }

}
