/*
 * Lets the service pool build this package's two services, LinkConvertActivity and WXFormDialog.
 * Each method compares the requested class against both and returns a proxy or a new instance.
 * Every proxy gets the same constructor arguments and its own empty request-adapter list. Matching
 * differs by method: the fixed proxy and the instance need the exact class, while the other two
 * accept any type the service is assignable to.
 */
package com.aldenix.zmjx.ui;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import java.util.ArrayList;
import java.util.HashSet;

public class gen_ServiceFactory implements IServiceFactory {

    @Override
    public ServiceProxy createFixedServiceProxy(Class serviceClass) {
        if(serviceClass==LinkConvertActivity.class) {
            ArrayList requestAdapters = new ArrayList<>();
            return new ServiceProxy<LinkConvertActivity>(LinkConvertActivity.class, 
            this,3,-268435453,false,false, requestAdapters);
        }
        if(serviceClass==WXFormDialog.class) {
            ArrayList requestAdapters = new ArrayList<>();
            return new ServiceProxy<WXFormDialog>(WXFormDialog.class, 
            this,3,-268435453,false,false, requestAdapters);
        }
        return null;
    }
    @Override
    public IService createInstance(Class<?> serviceClass) {
        if( serviceClass == LinkConvertActivity.class) {
            return new LinkConvertActivity();
        }
        if( serviceClass == WXFormDialog.class) {
            return new WXFormDialog();
        }
        return null;
    }
    @Override
    public HashSet<ServiceProxy> createServiceProxies(Class serviceClass) {
        HashSet<ServiceProxy> set = new HashSet<ServiceProxy>();
        if(serviceClass.isAssignableFrom(LinkConvertActivity.class)) {
        ArrayList requestAdapters = new ArrayList<>();
        set.add( new ServiceProxy<LinkConvertActivity>(LinkConvertActivity.class, 
        this,3,-268435453,false,false,requestAdapters) );
        }
        if(serviceClass.isAssignableFrom(WXFormDialog.class)) {
        ArrayList requestAdapters = new ArrayList<>();
        set.add( new ServiceProxy<WXFormDialog>(WXFormDialog.class, 
        this,3,-268435453,false,false,requestAdapters) );
        }
        return set;
    }

    @Override
    public ServiceProxy createServiceProxy(Class serviceClass) {
        if(serviceClass.isAssignableFrom(LinkConvertActivity.class)) {
            ArrayList requestAdapters = new ArrayList<>();
            return new ServiceProxy<LinkConvertActivity>(LinkConvertActivity.class, 
            this,3,-268435453,false,false, requestAdapters);
        }
        if(serviceClass.isAssignableFrom(WXFormDialog.class)) {
            ArrayList requestAdapters = new ArrayList<>();
            return new ServiceProxy<WXFormDialog>(WXFormDialog.class, 
            this,3,-268435453,false,false, requestAdapters);
        }
        return null;
    }
}
