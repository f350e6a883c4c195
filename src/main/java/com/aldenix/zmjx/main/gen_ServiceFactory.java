/*
 * Maps MainActivity to service-pool proxies and instances and answers no other class. Exact-match
 * lookups return null for anything else, and the set lookup returns an empty set.
 */
package com.aldenix.zmjx.main;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import java.util.ArrayList;
import java.util.HashSet;

public class gen_ServiceFactory implements IServiceFactory {
  @Override
  public ServiceProxy createFixedServiceProxy(Class serviceClass) {
    // Uses identity, so asking for a supertype of MainActivity returns null here.
    if (serviceClass == MainActivity.class) {
      return new ServiceProxy<MainActivity>(MainActivity.class, this, 3, -268435453, false, false, new ArrayList<Object>());
    }
    return null;
  }

  @Override
  public IService createInstance(Class<?> serviceClass) {
    if (serviceClass == MainActivity.class) {
      return new MainActivity();
    }
    return null;
  }

  @Override
  public HashSet<ServiceProxy> createServiceProxies(Class serviceClass) {
    HashSet<ServiceProxy> set = new HashSet<ServiceProxy>();
    // Matches MainActivity or any of its supertypes and interfaces; for example, asking for
    // IService also yields this proxy.
    if (serviceClass.isAssignableFrom(MainActivity.class)) {
      set.add(new ServiceProxy<MainActivity>(MainActivity.class, this, 3, -268435453, false, false, new ArrayList<Object>()));
    }
    // An unmatched class gets an empty set, never null.
    return set;
  }

  @Override
  public ServiceProxy createServiceProxy(Class serviceClass) {
    // Same supertype matching as createServiceProxies, but returns null instead of an empty
    // result.
    if (serviceClass.isAssignableFrom(MainActivity.class)) {
      return new ServiceProxy<MainActivity>(MainActivity.class, this, 3, -268435453, false, false, new ArrayList<Object>());
    }
    return null;
  }
}
