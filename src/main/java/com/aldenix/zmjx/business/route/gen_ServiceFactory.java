/*
 * Lets the service pool find and build LoginInterceptor2. The three proxy methods describe it with
 * the same fixed arguments and an empty alternatives list, and createInstance constructs it. A
 * lookup for any class that does not match returns null or an empty set.
 */
package com.aldenix.zmjx.business.route;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import java.util.ArrayList;
import java.util.HashSet;

public class gen_ServiceFactory implements IServiceFactory {
  @Override
  public ServiceProxy createFixedServiceProxy(Class serviceClz) {
    // Matches the exact class only. The other two proxy methods use isAssignableFrom and so also
    // accept any supertype or interface of LoginInterceptor2.
    if (serviceClz == LoginInterceptor2.class) {
      final Class serviceClass = LoginInterceptor2.class;
      final ArrayList alternatives = new ArrayList();
      return new ServiceProxy(serviceClass, gen_ServiceFactory.this, 3, -268435453, false, false, alternatives);
    }
    return null;
  }
  @Override
  public IService createInstance(final Class<?> serviceClz) {
    IService service = null;

      // Each call builds a new object; any other class yields null.
      if (serviceClz == LoginInterceptor2.class) {
        service = new LoginInterceptor2();
      }
    return service;
  }
  @Override
  public HashSet<ServiceProxy> createServiceProxies(Class serviceClz) {
    HashSet<ServiceProxy> proxies = new HashSet<>();
        // This holds when serviceClz is LoginInterceptor2 or one of its supertypes, so a lookup by
        // an interface it implements also matches. The set holds at most one proxy.
        if (serviceClz.isAssignableFrom(LoginInterceptor2.class)) {
        final Class serviceClass = LoginInterceptor2.class;
        final ArrayList alternatives = new ArrayList();
        proxies.add(new ServiceProxy(serviceClass, gen_ServiceFactory.this, 3, -268435453, false, false, alternatives));
      }
    return proxies;
  }
  @Override
  public ServiceProxy createServiceProxy(Class serviceClz) {
    if (serviceClz.isAssignableFrom(LoginInterceptor2.class)) {
      final Class serviceClass = LoginInterceptor2.class;
      final ArrayList alternatives = new ArrayList();
      return new ServiceProxy(serviceClass, gen_ServiceFactory.this, 3, -268435453, false, false, alternatives);
    }
    return null;
  }
}
