/*
 * Creates WebActivity instances and service proxies for it when the service pool asks for that
 * class. Every proxy is built with the same fixed arguments, and any other class yields null or an
 * empty set.
 */
package com.aldenix.zmjx.web.ui;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import java.util.ArrayList;
import java.util.HashSet;

public class gen_ServiceFactory implements IServiceFactory{
    @Override
    public IService createInstance(Class<?> clazz) {
        
        if(clazz == WebActivity.class){
            return new WebActivity();
        }
        return null;
    }

    @Override
    public HashSet<ServiceProxy> createServiceProxies(Class clazz) {
        HashSet<ServiceProxy> set = new HashSet();
        // Matches when clazz is WebActivity or one of its supertypes or interfaces, so a lookup by
        // a shared base type also finds WebActivity.
        if(clazz.isAssignableFrom(WebActivity.class)){
            ServiceProxy proxy = new ServiceProxy(WebActivity.class,this,3,-268435453,false,false,new ArrayList<Class>());
            set.add(proxy);
        }
        return set;
    }

    @Override
    public ServiceProxy createServiceProxy(Class clazz) {
        if(clazz.isAssignableFrom(WebActivity.class)){
            ServiceProxy proxy = new ServiceProxy(WebActivity.class,this,3,-268435453,false,false,new ArrayList<Class>());
            return proxy;
        }
        return null;
    }

    @Override
    public ServiceProxy createFixedServiceProxy(Class clazz) {
        // Unlike the two methods above, only the exact class matches here.
        if(clazz == WebActivity.class){
            ServiceProxy proxy = new ServiceProxy(WebActivity.class,this,3,-268435453,false,false,new ArrayList<Class>());
            return proxy;
        }
        return null;
    }
}
