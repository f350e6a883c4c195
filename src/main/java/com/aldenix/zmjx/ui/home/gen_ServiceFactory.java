/*
 * Lets the servicepool library build SuperRebateSearchActivity instances and ServiceProxy
 * descriptors for it. createInstance and createFixedServiceProxy match only that exact class. The
 * other two methods use isAssignableFrom, so asking for any supertype or interface of the activity
 * also yields its proxy. Unmatched classes get null, or an empty set from createServiceProxies.
 * All three proxies are built with identical arguments.
 */
package com.aldenix.zmjx.ui.home;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import java.util.ArrayList;
import java.util.HashSet;

public class gen_ServiceFactory implements IServiceFactory {
  @Override
  public IService createInstance(Class<?> paramClass) {
    if (paramClass == SuperRebateSearchActivity.class) {
      return new SuperRebateSearchActivity();
    }
    return null;
  }

  @Override
  public HashSet<ServiceProxy> createServiceProxies(Class paramClass) {
    HashSet serviceList = new HashSet<ServiceProxy>();
    if(paramClass.isAssignableFrom(SuperRebateSearchActivity.class)){
      serviceList.add(new ServiceProxy<>(SuperRebateSearchActivity.class,this,3,-268435453,false,false,new ArrayList<>()));
    }
    return serviceList;
  }

  @Override
  public ServiceProxy createServiceProxy(Class paramClass) {
    if (paramClass.isAssignableFrom(SuperRebateSearchActivity.class)) {
      return new ServiceProxy<>(SuperRebateSearchActivity.class,this,3,-268435453,false,false,new ArrayList<>());
    }
    return null;
  }

  @Override
  public ServiceProxy createFixedServiceProxy(Class paramClass) {
    if (paramClass == SuperRebateSearchActivity.class) {
      return new ServiceProxy<>(SuperRebateSearchActivity.class,this,3,-268435453,false,false,new ArrayList<>());
    }
    return null;
  }
}
