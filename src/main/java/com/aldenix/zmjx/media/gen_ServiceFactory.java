/*
 * Service-pool factory covering two activity types, PlayVideoActivity and FullPlayVideoActivity.
 * createInstance and createFixedServiceProxy match only on exact class equality.
 * createServiceProxies and createServiceProxy use isAssignableFrom, which matches when the
 * requested class is either activity or one of its supertypes or interfaces. Every proxy is built
 * with the same fixed arguments and a reference to this factory, and an unmatched class yields
 * null or an empty set.
 */
package com.aldenix.zmjx.media;

public class gen_ServiceFactory implements chao.java.tools.servicepool.IServiceFactory{
  @Override public java.util.HashSet<chao.java.tools.servicepool.ServiceProxy> createServiceProxies(Class serviceClass) {
    java.util.HashSet<chao.java.tools.servicepool.ServiceProxy> results = new java.util.HashSet<chao.java.tools.servicepool.ServiceProxy>();
    // Both checks run independently, so a supertype shared by the two activities returns a set
    // holding two proxies.
    if ( serviceClass.isAssignableFrom( com.aldenix.zmjx.media.PlayVideoActivity.class ) ){
      results.add( new chao.java.tools.servicepool.ServiceProxy<>(
        com.aldenix.zmjx.media.PlayVideoActivity.class ,
        this ,
        3 ,
        -268435453 ,
        false ,
        false ,
        new java.util.ArrayList<String>()
      ) );
    }
    if ( serviceClass.isAssignableFrom( com.aldenix.zmjx.media.FullPlayVideoActivity.class ) ){
      results.add( new chao.java.tools.servicepool.ServiceProxy<>(
        com.aldenix.zmjx.media.FullPlayVideoActivity.class ,
        this ,
        3 ,
        -268435453 ,
        false ,
        false ,
        new java.util.ArrayList<String>()
      ) );
    }
    return results;
  }

  @Override public chao.java.tools.servicepool.IService createInstance(Class<?> serviceClass) {
    // Only the exact class matches; a subclass or interface passed here falls through to null.
    if ( serviceClass == com.aldenix.zmjx.media.PlayVideoActivity.class ) {
      return new com.aldenix.zmjx.media.PlayVideoActivity();
    }
    if ( serviceClass == com.aldenix.zmjx.media.FullPlayVideoActivity.class ) {
      return new com.aldenix.zmjx.media.FullPlayVideoActivity();
    }
    return null;
  }

  @Override public chao.java.tools.servicepool.ServiceProxy createFixedServiceProxy(Class serviceClass) {
    // Exact-match counterpart of createServiceProxy, returning one proxy or null.
    if ( serviceClass == com.aldenix.zmjx.media.PlayVideoActivity.class ) {
      return new chao.java.tools.servicepool.ServiceProxy<>(
        com.aldenix.zmjx.media.PlayVideoActivity.class ,
        this ,
        3 ,
        -268435453 ,
        false ,
        false ,
        new java.util.ArrayList<String>()
      );
    }
    if ( serviceClass == com.aldenix.zmjx.media.FullPlayVideoActivity.class ) {
      return new chao.java.tools.servicepool.ServiceProxy<>(
        com.aldenix.zmjx.media.FullPlayVideoActivity.class ,
        this ,
        3 ,
        -268435453 ,
        false ,
        false ,
        new java.util.ArrayList<String>()
      );
    }
    return null;
  }

  @Override public chao.java.tools.servicepool.ServiceProxy createServiceProxy(Class serviceClass) {
    // Returns on the first match, so a type both activities share resolves to the
    // PlayVideoActivity proxy.
    if ( serviceClass.isAssignableFrom( com.aldenix.zmjx.media.PlayVideoActivity.class ) ){
      return new chao.java.tools.servicepool.ServiceProxy<>(
        com.aldenix.zmjx.media.PlayVideoActivity.class ,
        this ,
        3 ,
        -268435453 ,
        false ,
        false ,
        new java.util.ArrayList<String>()
      );
    }
    if ( serviceClass.isAssignableFrom( com.aldenix.zmjx.media.FullPlayVideoActivity.class ) ){
      return new chao.java.tools.servicepool.ServiceProxy<>(
        com.aldenix.zmjx.media.FullPlayVideoActivity.class ,
        this ,
        3 ,
        -268435453 ,
        false ,
        false ,
        new java.util.ArrayList<String>()
      );
    }
    return null;
  }
}
