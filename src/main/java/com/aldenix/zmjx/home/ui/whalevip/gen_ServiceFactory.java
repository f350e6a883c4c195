/*
 * Service factory for this package that knows only one class, WhaleActiveActivity, and answers
 * lookups from the servicepool library. The two proxy-creating methods match any requested type
 * that WhaleActiveActivity can be assigned to, such as a superclass or an interface it implements.
 * createFixedServiceProxy and createInstance match only the exact class. Each proxy is built with
 * the same fixed arguments, this factory and an empty dependency list.
 */
package com.aldenix.zmjx.home.ui.whalevip;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import java.util.ArrayList;
import java.util.HashSet;

public class gen_ServiceFactory implements IServiceFactory {
    @Override
    public HashSet<ServiceProxy> createServiceProxies(Class service) {
        HashSet<ServiceProxy> serviceProxies = new HashSet<>();
        // Matches by assignability, so a request for Object.class or another supertype also yields
        // the WhaleActiveActivity proxy.
        if (service.isAssignableFrom(WhaleActiveActivity.class)) {
            Class serviceClas = WhaleActiveActivity.class;
            ArrayList<ServiceProxy> dependencies = new ArrayList<>();
            ServiceProxy serviceProxy = new ServiceProxy(serviceClas,this, 3,
                -268435453, false, false, dependencies);
            serviceProxies.add(serviceProxy);
        }
        // A type that does not match gives an empty set rather than null.
        return serviceProxies;
    }

    @Override
    public ServiceProxy createServiceProxy(Class service) {
        ServiceProxy serviceProxy = null;
        if (service.isAssignableFrom(WhaleActiveActivity.class)) {
            Class serviceClas = WhaleActiveActivity.class;
            ArrayList<ServiceProxy> dependencies = new ArrayList<>();
            serviceProxy = new ServiceProxy(serviceClas,this, 3,
                -268435453, false, false, dependencies);
        }
        // Null when the requested type does not match.
        return serviceProxy;
    }

    @Override
    public ServiceProxy createFixedServiceProxy(Class service) {
        // Identity comparison: a supertype request returns null here, unlike the two methods
        // above.
        if (service == WhaleActiveActivity.class) {
            Class serviceClas = WhaleActiveActivity.class;
            ArrayList<ServiceProxy> dependencies = new ArrayList<>();
            ServiceProxy serviceProxy = new ServiceProxy(serviceClas,this, 3,
                -268435453, false, false, dependencies);
            return serviceProxy;
        }
        return null;
    }

    @Override
    public IService createInstance(Class<?> service) {
        if (service == WhaleActiveActivity.class) {
            // Each call builds a new instance; nothing is cached here.
            return new WhaleActiveActivity();
        }
        return null;
    }
}
