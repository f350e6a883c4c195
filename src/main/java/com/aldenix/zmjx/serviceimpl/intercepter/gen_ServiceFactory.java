/*
 * Maps the two interceptor classes in this package to service-pool proxies or new instances, with
 * the same four lookup methods as the execution package's factory. AlibcAuthorityInterceptor's
 * proxies carry -268435456, the scope on its @Service annotation, while EmptyInterceptor,
 * annotated without a scope, gets -268435453.
 */
package com.aldenix.zmjx.serviceimpl.intercepter;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class gen_ServiceFactory implements IServiceFactory {
  @Override
  public ServiceProxy createFixedServiceProxy(final Class target) {
    if(target == com.aldenix.zmjx.serviceimpl.intercepter.EmptyInterceptor.class) {
     List<ServiceProxy> fixedInstances = new ArrayList<>();
     return new ServiceProxy(target,this,3,-268435453,false,false,fixedInstances);
    }
    // This -268435456 is repeated in the two AlibcAuthorityInterceptor entries below; changing one
    // but not the others would give different proxies depending on which method is called.
    if(target == com.aldenix.zmjx.serviceimpl.intercepter.AlibcAuthorityInterceptor.class) {
     List<ServiceProxy> fixedInstances = new ArrayList<>();
     return new ServiceProxy(target,this,3,-268435456,false,false,fixedInstances);
    }
    return null;
  }

  @Override
  public chao.java.tools.servicepool.IService createInstance(Class<?> target) {
    if(target == com.aldenix.zmjx.serviceimpl.intercepter.EmptyInterceptor.class)
     return new com.aldenix.zmjx.serviceimpl.intercepter.EmptyInterceptor();
    if(target == com.aldenix.zmjx.serviceimpl.intercepter.AlibcAuthorityInterceptor.class)
     return new com.aldenix.zmjx.serviceimpl.intercepter.AlibcAuthorityInterceptor();
    return null;
  }

  @Override
  public HashSet<ServiceProxy> createServiceProxies(final Class target) {
    final HashSet<ServiceProxy> result = new HashSet<ServiceProxy>();
    // Assignability decides the split: RouteInterceptor.class yields only the EmptyInterceptor
    // proxy, AlibcInterceptor.class only the AlibcAuthorityInterceptor proxy, and IService.class
    // both.
    if(target.isAssignableFrom(com.aldenix.zmjx.serviceimpl.intercepter.EmptyInterceptor.class)) {
      List<ServiceProxy> fixedInstances = new ArrayList<>();
      result.add(new ServiceProxy(com.aldenix.zmjx.serviceimpl.intercepter.EmptyInterceptor.class,this,3,-268435453,false,false,fixedInstances));
    }
    if(target.isAssignableFrom(com.aldenix.zmjx.serviceimpl.intercepter.AlibcAuthorityInterceptor.class)) {
      List<ServiceProxy> fixedInstances = new ArrayList<>();
      result.add(new ServiceProxy(com.aldenix.zmjx.serviceimpl.intercepter.AlibcAuthorityInterceptor.class,this,3,-268435456,false,false,fixedInstances));
    }
    return result;
  }

  @Override
  public ServiceProxy createServiceProxy(final Class target) {
    // EmptyInterceptor is checked first, so a target both classes satisfy, such as IService.class,
    // returns the EmptyInterceptor proxy.
    if(target.isAssignableFrom(com.aldenix.zmjx.serviceimpl.intercepter.EmptyInterceptor.class)) {
     List<ServiceProxy> fixedInstances = new ArrayList<>();
     return new ServiceProxy(com.aldenix.zmjx.serviceimpl.intercepter.EmptyInterceptor.class,this,3,-268435453,false,false,fixedInstances);
    }
    if(target.isAssignableFrom(com.aldenix.zmjx.serviceimpl.intercepter.AlibcAuthorityInterceptor.class)) {
     List<ServiceProxy> fixedInstances = new ArrayList<>();
     return new ServiceProxy(com.aldenix.zmjx.serviceimpl.intercepter.AlibcAuthorityInterceptor.class,this,3,-268435456,false,false,fixedInstances);
    }
    return null;
  }
}
