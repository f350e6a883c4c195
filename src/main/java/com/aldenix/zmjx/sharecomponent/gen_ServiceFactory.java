/*
 * Maps requested classes to the single implementation it knows, ShareServiceImpl. createInstance
 * builds an object only for that exact class. createServiceProxy and createServiceProxies match
 * any class ShareServiceImpl is assignable to, while createFixedServiceProxy matches only the
 * exact class. An unmatched class yields null from the single-result methods and an empty set from
 * createServiceProxies.
 */
package com.aldenix.zmjx.sharecomponent;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import com.aldenix.zmjx.serviceimpl.ShareServiceImpl;

import java.util.ArrayList;
import java.util.HashSet;

public class gen_ServiceFactory implements IServiceFactory{

    public gen_ServiceFactory(){
    }

    @Override
    public IService createInstance(Class<?> toCreateCls) {
        IService ins = null;
        // Uses exact class comparison, so asking for a supertype or interface returns null here.
        if( toCreateCls == ShareServiceImpl.class){
            ins = new ShareServiceImpl();
        }
        return ins;
    }
    @Override
    public ServiceProxy createServiceProxy(Class toCreateCls) {
        ServiceProxy proxy = null;
        // isAssignableFrom matches the class itself as well as any supertype or interface of
        // ShareServiceImpl.
        if( toCreateCls.isAssignableFrom(ShareServiceImpl.class)){
            Class implCls = ShareServiceImpl.class;
            ArrayList<Class> serviceList = new ArrayList<>();

            // All three proxy methods wrap the implementation class and this factory with the same
            // fixed numeric and flag arguments and an empty service list.
            proxy = new ServiceProxy(implCls
                    , this
                    , 3
                    , -268435456
                    ,false
                    ,false
                    ,serviceList);
        }
        return proxy;
    }
    @Override
    public ServiceProxy createFixedServiceProxy(Class tocreateCls) {
        ServiceProxy proxy = null;
        // Requires an exact class match, unlike createServiceProxy.
        if(tocreateCls == ShareServiceImpl.class){
            Class implCls = ShareServiceImpl.class;
            ArrayList<Class> serviceList = new ArrayList<>();
            proxy = new ServiceProxy(implCls
                    , this
                    , 3
                    , -268435456
                    ,false
                    ,false
                    ,serviceList);
        }
        return proxy;
    }

    @Override
    public HashSet<ServiceProxy> createServiceProxies(Class serviceClass) {
        // Holds at most one proxy, and callers get an empty set, never null, when the class does
        // not match.
        HashSet<ServiceProxy> implList = new HashSet<>();
        ServiceProxy proxy = null;
        if( serviceClass.isAssignableFrom(ShareServiceImpl.class)){
            Class implCls = ShareServiceImpl.class;
            ArrayList<Class> serviceList = new ArrayList<>();

            proxy = new ServiceProxy(implCls
                    , this
                    , 3
                    , -268435456
                    ,false
                    ,false
                    ,serviceList);
            implList.add(proxy);
        }
        return implList;
    }
}
