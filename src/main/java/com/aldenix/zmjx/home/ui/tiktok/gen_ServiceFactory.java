/*
 * Builds ServiceProxy objects and instances for the two activity classes TikTokGoodsActivity and
 * TiktokGoodsVideoActivity through the IServiceFactory methods. Each method tests the classes in
 * the same order: TikTokGoodsActivity first, then TiktokGoodsVideoActivity. Each proxy is built
 * the same way, from the class, this factory, fixed arguments 3, -268435453, false and false, and
 * an empty tag list. Lookups by a supertype use isAssignableFrom. The fixed-proxy and instance
 * lookups need the exact class.
 */
package com.aldenix.zmjx.home.ui.tiktok;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import java.util.ArrayList;
import java.util.HashSet;

public class gen_ServiceFactory implements IServiceFactory {
    @Override
    public HashSet<ServiceProxy> createServiceProxies(
            final Class superClass) {
        // Collects a proxy for every class matching the requested type, so a type both classes are
        // assignable to yields two entries.
        HashSet<ServiceProxy> serviceProxies=new HashSet<>();
        // True when superClass is TikTokGoodsActivity itself or one of its superclasses or
        // interfaces.
        if(superClass.isAssignableFrom(TikTokGoodsActivity.class)){
            Class serviceType=TikTokGoodsActivity.class;
            ArrayList<String> tags= new ArrayList<>();
            ServiceProxy serviceProxy=new ServiceProxy(
                    serviceType
                    ,gen_ServiceFactory .this
                    ,3
                    ,-268435453
                    ,false
                    ,false
                    ,tags);
            serviceProxies.add(serviceProxy);
        }
        if(superClass.isAssignableFrom(TiktokGoodsVideoActivity.class)){
            Class serviceType=TiktokGoodsVideoActivity.class;
            ArrayList<String> tags= new ArrayList<>();
            ServiceProxy serviceProxy=new ServiceProxy(
                    serviceType
                    ,gen_ServiceFactory .this
                    ,3
                    ,-268435453
                    ,false
                    ,false
                    ,tags);
            serviceProxies.add(serviceProxy);
        }
        return serviceProxies;
    }

    /**
     * Unlike createServiceProxies, this returns only the first match. If superClass fits both
     * classes, TikTokGoodsActivity wins. If neither fits, the result is null.
     */
    @Override
    public ServiceProxy createServiceProxy(
            final Class superClass) {
        if(superClass.isAssignableFrom(TikTokGoodsActivity.class)){
            Class serviceType=TikTokGoodsActivity.class;
            ArrayList<String> tags= new ArrayList<>();
            ServiceProxy serviceProxy=new ServiceProxy(
                    serviceType
                    ,gen_ServiceFactory .this
                    ,3
                    ,-268435453
                    ,false
                    ,false
                    ,tags);
            return serviceProxy;
        }
        if(superClass.isAssignableFrom(TiktokGoodsVideoActivity.class)){
            Class serviceType=TiktokGoodsVideoActivity.class;
            ArrayList<String> tags= new ArrayList<>();
            ServiceProxy serviceProxy=new ServiceProxy(
                    serviceType
                    ,gen_ServiceFactory .this
                    ,3
                    ,-268435453
                    ,false
                    ,false
                    ,tags);
            return serviceProxy;
        }
        return null;
    }

    @Override
    public ServiceProxy createFixedServiceProxy(
            final Class serviceType) {
        // Reference equality, so only the exact class matches. A supertype returns null here even
        // when createServiceProxy would match it.
        if(serviceType==TikTokGoodsActivity.class){
            Class realType=TikTokGoodsActivity.class;
            ArrayList<String> tags= new ArrayList<>();
            ServiceProxy serviceProxy=new ServiceProxy(
                    realType
                    ,gen_ServiceFactory .this
                    ,3
                    ,-268435453
                    ,false
                    ,false
                    ,tags);
            return serviceProxy;
        }
        if(serviceType==TiktokGoodsVideoActivity.class){
            Class realType=TiktokGoodsVideoActivity.class;
            ArrayList<String> tags= new ArrayList<>();
            ServiceProxy serviceProxy=new ServiceProxy(
                    realType
                    ,gen_ServiceFactory .this
                    ,3
                    ,-268435453
                    ,false
                    ,false
                    ,tags);
            return serviceProxy;
        }
        return null;
    }

    /**
     * Makes a fresh instance on each call using the no-argument constructor, and only for the
     * exact class. Any other type returns null. Returning these as IService requires both classes
     * to implement IService.
     */
    @Override
    public IService createInstance(
            final Class<?> serviceType) {
        if(serviceType==TikTokGoodsActivity.class){
            return new TikTokGoodsActivity();
        }
        if(serviceType==TiktokGoodsVideoActivity.class){
            return new TiktokGoodsVideoActivity();
        }
        return null;
    }
}
