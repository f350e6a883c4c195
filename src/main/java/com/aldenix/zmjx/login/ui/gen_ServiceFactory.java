/*
 * Lets ServicePool find LoginActivity: the proxy methods answer for a requested class, and
 * createInstance builds the activity only when its exact class is asked for.
 */
package com.aldenix.zmjx.login.ui;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import java.util.ArrayList;
import java.util.HashSet;

public class gen_ServiceFactory implements IServiceFactory {

  @Override
  public HashSet< ServiceProxy > createServiceProxies(Class serviceClass) {
    HashSet< ServiceProxy > ret = new HashSet<>();

    // isAssignableFrom matches LoginActivity or any of its supertypes, such as IService, so a
    // request for a broader type returns a one-element set; any other class gives an empty set.
    if (serviceClass.isAssignableFrom(LoginActivity.class)) {
      ret.add(new ServiceProxy(LoginActivity.class, this, 3, -268435453, false, false, new ArrayList<Class>()));
    }
    return ret;
  }

  @Override
  public ServiceProxy createServiceProxy(Class serviceClass) {
    if (serviceClass.isAssignableFrom(LoginActivity.class)) {
      return new ServiceProxy(LoginActivity.class, this, 3, -268435453, false, false, new ArrayList<Class>());
    }
    return null;
  }

  @Override
  public IService createInstance(Class<?> serviceImplClass) {
    if (serviceImplClass == LoginActivity.class) {
      return new LoginActivity();
    }
    return null;
  }

  @Override
  public ServiceProxy createFixedServiceProxy(Class serviceClass) {
    // Unlike the methods above, only the exact class matches; any other class gets null.
    if (serviceClass == LoginActivity.class) {
      return new ServiceProxy(LoginActivity.class, this, 3, -268435453, false, false, new ArrayList<Class>());
    }
    return null;
  }

}
