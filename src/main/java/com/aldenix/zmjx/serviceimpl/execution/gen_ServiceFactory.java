/*
 * Maps each of twelve execution classes in this package to a service-pool proxy or to a new
 * instance, using hard-coded class checks instead of reflection. createFixedServiceProxy and
 * createInstance match a class by identity, while createServiceProxies and createServiceProxy
 * match by assignability, so a caller can ask for an interface or superclass and get proxies for
 * the implementing classes. Every proxy is built with this factory, the concrete class, the same
 * numeric arguments and a fresh empty list. No state is kept between calls, so each call builds
 * new objects and the methods can be called in any order.
 */
package com.aldenix.zmjx.serviceimpl.execution;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Adding an execution class means adding one branch to each of the four methods; a class present
 * in one method but not another would be found by some lookups and not by others.
 */
public class gen_ServiceFactory implements IServiceFactory {
  /**
   * Returns a proxy whose class is exactly target; a subclass, an interface or a class not listed
   * here falls through to null.
   */
  @Override
  public ServiceProxy createFixedServiceProxy(final Class target) {
    // Comparison is by Class identity, so the same class loaded by another class loader would not
    // match.
    if(target == com.aldenix.zmjx.serviceimpl.execution.NativeSearchResultExecution.class) {
     // A new empty list is made for every proxy, so no list object is handed to two proxies.
     List<ServiceProxy> fixedInstances = new ArrayList<>();
     // Here target and the concrete class are the same object, because the branch was entered on
     // ==; the values 3 and -268435453 and the two false flags recur in every entry of this class.
     return new ServiceProxy(target,this,3,-268435453,false,false,fixedInstances);
    }
    if(target == com.aldenix.zmjx.serviceimpl.execution.AlibcOpenByCodeExecution.class) {
     List<ServiceProxy> fixedInstances = new ArrayList<>();
     return new ServiceProxy(target,this,3,-268435453,false,false,fixedInstances);
    }
    if(target == com.aldenix.zmjx.serviceimpl.execution.RouterExecution.class) {
     List<ServiceProxy> fixedInstances = new ArrayList<>();
     return new ServiceProxy(target,this,3,-268435453,false,false,fixedInstances);
    }
    if(target == com.aldenix.zmjx.serviceimpl.execution.AppUpgradeExecution.class) {
     List<ServiceProxy> fixedInstances = new ArrayList<>();
     return new ServiceProxy(target,this,3,-268435453,false,false,fixedInstances);
    }
    if(target == com.aldenix.zmjx.serviceimpl.execution.AppRouterExecution.class) {
     List<ServiceProxy> fixedInstances = new ArrayList<>();
     return new ServiceProxy(target,this,3,-268435453,false,false,fixedInstances);
    }
    if(target == com.aldenix.zmjx.serviceimpl.execution.GetAppVersionExecution.class) {
     List<ServiceProxy> fixedInstances = new ArrayList<>();
     return new ServiceProxy(target,this,3,-268435453,false,false,fixedInstances);
    }
    if(target == com.aldenix.zmjx.serviceimpl.execution.LinkConvertExecution.class) {
     List<ServiceProxy> fixedInstances = new ArrayList<>();
     return new ServiceProxy(target,this,3,-268435453,false,false,fixedInstances);
    }
    if(target == com.aldenix.zmjx.serviceimpl.execution.LaunchWeChatMiniExecution.class) {
     List<ServiceProxy> fixedInstances = new ArrayList<>();
     return new ServiceProxy(target,this,3,-268435453,false,false,fixedInstances);
    }
    if(target == com.aldenix.zmjx.serviceimpl.execution.AddCalendarReminderExecution.class) {
     List<ServiceProxy> fixedInstances = new ArrayList<>();
     return new ServiceProxy(target,this,3,-268435453,false,false,fixedInstances);
    }
    if(target == com.aldenix.zmjx.serviceimpl.execution.AlibcLiveListExecution.class) {
     List<ServiceProxy> fixedInstances = new ArrayList<>();
     return new ServiceProxy(target,this,3,-268435453,false,false,fixedInstances);
    }
    if(target == com.aldenix.zmjx.serviceimpl.execution.AlibcLiveRoomExecution.class) {
     List<ServiceProxy> fixedInstances = new ArrayList<>();
     return new ServiceProxy(target,this,3,-268435453,false,false,fixedInstances);
    }
    if(target == com.aldenix.zmjx.serviceimpl.execution.ShareExecution.class) {
     List<ServiceProxy> fixedInstances = new ArrayList<>();
     return new ServiceProxy(target,this,3,-268435453,false,false,fixedInstances);
    }
    // A null target also lands here, since == against null is simply false and nothing is
    // dereferenced.
    return null;
  }

  /**
   * Builds the concrete object directly through each class's no-argument constructor; every class
   * listed must therefore implement IService and have an accessible no-argument constructor, or
   * this class stops compiling.
   */
  @Override
  public chao.java.tools.servicepool.IService createInstance(Class<?> target) {
    // Identity match again: asking for an interface such as IService returns null rather than
    // picking an implementation.
    if(target == com.aldenix.zmjx.serviceimpl.execution.NativeSearchResultExecution.class)
     return new com.aldenix.zmjx.serviceimpl.execution.NativeSearchResultExecution();
    if(target == com.aldenix.zmjx.serviceimpl.execution.AlibcOpenByCodeExecution.class)
     return new com.aldenix.zmjx.serviceimpl.execution.AlibcOpenByCodeExecution();
    if(target == com.aldenix.zmjx.serviceimpl.execution.RouterExecution.class)
     return new com.aldenix.zmjx.serviceimpl.execution.RouterExecution();
    if(target == com.aldenix.zmjx.serviceimpl.execution.AppUpgradeExecution.class)
     return new com.aldenix.zmjx.serviceimpl.execution.AppUpgradeExecution();
    if(target == com.aldenix.zmjx.serviceimpl.execution.AppRouterExecution.class)
     return new com.aldenix.zmjx.serviceimpl.execution.AppRouterExecution();
    if(target == com.aldenix.zmjx.serviceimpl.execution.GetAppVersionExecution.class)
     return new com.aldenix.zmjx.serviceimpl.execution.GetAppVersionExecution();
    if(target == com.aldenix.zmjx.serviceimpl.execution.LinkConvertExecution.class)
     return new com.aldenix.zmjx.serviceimpl.execution.LinkConvertExecution();
    if(target == com.aldenix.zmjx.serviceimpl.execution.LaunchWeChatMiniExecution.class)
     return new com.aldenix.zmjx.serviceimpl.execution.LaunchWeChatMiniExecution();
    if(target == com.aldenix.zmjx.serviceimpl.execution.AddCalendarReminderExecution.class)
     return new com.aldenix.zmjx.serviceimpl.execution.AddCalendarReminderExecution();
    if(target == com.aldenix.zmjx.serviceimpl.execution.AlibcLiveListExecution.class)
     return new com.aldenix.zmjx.serviceimpl.execution.AlibcLiveListExecution();
    if(target == com.aldenix.zmjx.serviceimpl.execution.AlibcLiveRoomExecution.class)
     return new com.aldenix.zmjx.serviceimpl.execution.AlibcLiveRoomExecution();
    // Each call returns a new object; nothing here caches instances, so sharing, if any, happens
    // outside this class.
    if(target == com.aldenix.zmjx.serviceimpl.execution.ShareExecution.class)
     return new com.aldenix.zmjx.serviceimpl.execution.ShareExecution();
    // Null is returned for unlisted classes and for a null target, so the result must be checked
    // before use.
    return null;
  }

  /**
   * Collects a proxy for every listed class that can be assigned to target, checking all twelve
   * branches rather than stopping at the first hit.
   */
  @Override
  public HashSet<ServiceProxy> createServiceProxies(final Class target) {
    // Starts empty and is returned empty, never null, when nothing matches.
    final HashSet<ServiceProxy> result = new HashSet<ServiceProxy>();
    // target.isAssignableFrom(X) is true when target is X or a superclass or interface of X:
    // passing NativeSearchResultExecution.class adds one proxy, while passing Object.class passes
    // all twelve checks and adds twelve. A null target throws NullPointerException on this first
    // call.
    if(target.isAssignableFrom(com.aldenix.zmjx.serviceimpl.execution.NativeSearchResultExecution.class)) {
      List<ServiceProxy> fixedInstances = new ArrayList<>();
      // The proxy is built for the concrete class, not for target, so a lookup by interface yields
      // proxies naming the implementations.
      result.add(new ServiceProxy(com.aldenix.zmjx.serviceimpl.execution.NativeSearchResultExecution.class,this,3,-268435453,false,false,fixedInstances));
    }
    // Each branch is an independent if, so one target can match several classes and add several
    // proxies.
    if(target.isAssignableFrom(com.aldenix.zmjx.serviceimpl.execution.AlibcOpenByCodeExecution.class)) {
      List<ServiceProxy> fixedInstances = new ArrayList<>();
      result.add(new ServiceProxy(com.aldenix.zmjx.serviceimpl.execution.AlibcOpenByCodeExecution.class,this,3,-268435453,false,false,fixedInstances));
    }
    if(target.isAssignableFrom(com.aldenix.zmjx.serviceimpl.execution.RouterExecution.class)) {
      List<ServiceProxy> fixedInstances = new ArrayList<>();
      result.add(new ServiceProxy(com.aldenix.zmjx.serviceimpl.execution.RouterExecution.class,this,3,-268435453,false,false,fixedInstances));
    }
    if(target.isAssignableFrom(com.aldenix.zmjx.serviceimpl.execution.AppUpgradeExecution.class)) {
      List<ServiceProxy> fixedInstances = new ArrayList<>();
      result.add(new ServiceProxy(com.aldenix.zmjx.serviceimpl.execution.AppUpgradeExecution.class,this,3,-268435453,false,false,fixedInstances));
    }
    if(target.isAssignableFrom(com.aldenix.zmjx.serviceimpl.execution.AppRouterExecution.class)) {
      List<ServiceProxy> fixedInstances = new ArrayList<>();
      result.add(new ServiceProxy(com.aldenix.zmjx.serviceimpl.execution.AppRouterExecution.class,this,3,-268435453,false,false,fixedInstances));
    }
    if(target.isAssignableFrom(com.aldenix.zmjx.serviceimpl.execution.GetAppVersionExecution.class)) {
      List<ServiceProxy> fixedInstances = new ArrayList<>();
      result.add(new ServiceProxy(com.aldenix.zmjx.serviceimpl.execution.GetAppVersionExecution.class,this,3,-268435453,false,false,fixedInstances));
    }
    if(target.isAssignableFrom(com.aldenix.zmjx.serviceimpl.execution.LinkConvertExecution.class)) {
      List<ServiceProxy> fixedInstances = new ArrayList<>();
      result.add(new ServiceProxy(com.aldenix.zmjx.serviceimpl.execution.LinkConvertExecution.class,this,3,-268435453,false,false,fixedInstances));
    }
    if(target.isAssignableFrom(com.aldenix.zmjx.serviceimpl.execution.LaunchWeChatMiniExecution.class)) {
      List<ServiceProxy> fixedInstances = new ArrayList<>();
      result.add(new ServiceProxy(com.aldenix.zmjx.serviceimpl.execution.LaunchWeChatMiniExecution.class,this,3,-268435453,false,false,fixedInstances));
    }
    if(target.isAssignableFrom(com.aldenix.zmjx.serviceimpl.execution.AddCalendarReminderExecution.class)) {
      List<ServiceProxy> fixedInstances = new ArrayList<>();
      result.add(new ServiceProxy(com.aldenix.zmjx.serviceimpl.execution.AddCalendarReminderExecution.class,this,3,-268435453,false,false,fixedInstances));
    }
    if(target.isAssignableFrom(com.aldenix.zmjx.serviceimpl.execution.AlibcLiveListExecution.class)) {
      List<ServiceProxy> fixedInstances = new ArrayList<>();
      result.add(new ServiceProxy(com.aldenix.zmjx.serviceimpl.execution.AlibcLiveListExecution.class,this,3,-268435453,false,false,fixedInstances));
    }
    if(target.isAssignableFrom(com.aldenix.zmjx.serviceimpl.execution.AlibcLiveRoomExecution.class)) {
      List<ServiceProxy> fixedInstances = new ArrayList<>();
      result.add(new ServiceProxy(com.aldenix.zmjx.serviceimpl.execution.AlibcLiveRoomExecution.class,this,3,-268435453,false,false,fixedInstances));
    }
    if(target.isAssignableFrom(com.aldenix.zmjx.serviceimpl.execution.ShareExecution.class)) {
      List<ServiceProxy> fixedInstances = new ArrayList<>();
      result.add(new ServiceProxy(com.aldenix.zmjx.serviceimpl.execution.ShareExecution.class,this,3,-268435453,false,false,fixedInstances));
    }
    // The set's iteration order is not tied to the order of the checks above, since HashSet does
    // not preserve insertion order.
    return result;
  }

  /**
   * Returns one proxy for the first listed class assignable to target, so branch order decides the
   * answer when several match: Object.class, which matches all twelve, gets
   * NativeSearchResultExecution, and moving a branch up or down can change which class a shared
   * interface resolves to.
   */
  @Override
  public ServiceProxy createServiceProxy(final Class target) {
    // As in createServiceProxies, a null target throws here at the first isAssignableFrom call
    // instead of returning null.
    if(target.isAssignableFrom(com.aldenix.zmjx.serviceimpl.execution.NativeSearchResultExecution.class)) {
     List<ServiceProxy> fixedInstances = new ArrayList<>();
     return new ServiceProxy(com.aldenix.zmjx.serviceimpl.execution.NativeSearchResultExecution.class,this,3,-268435453,false,false,fixedInstances);
    }
    // Once a branch matches, the method returns, so later classes are never checked for that call.
    if(target.isAssignableFrom(com.aldenix.zmjx.serviceimpl.execution.AlibcOpenByCodeExecution.class)) {
     List<ServiceProxy> fixedInstances = new ArrayList<>();
     return new ServiceProxy(com.aldenix.zmjx.serviceimpl.execution.AlibcOpenByCodeExecution.class,this,3,-268435453,false,false,fixedInstances);
    }
    if(target.isAssignableFrom(com.aldenix.zmjx.serviceimpl.execution.RouterExecution.class)) {
     List<ServiceProxy> fixedInstances = new ArrayList<>();
     return new ServiceProxy(com.aldenix.zmjx.serviceimpl.execution.RouterExecution.class,this,3,-268435453,false,false,fixedInstances);
    }
    if(target.isAssignableFrom(com.aldenix.zmjx.serviceimpl.execution.AppUpgradeExecution.class)) {
     List<ServiceProxy> fixedInstances = new ArrayList<>();
     return new ServiceProxy(com.aldenix.zmjx.serviceimpl.execution.AppUpgradeExecution.class,this,3,-268435453,false,false,fixedInstances);
    }
    if(target.isAssignableFrom(com.aldenix.zmjx.serviceimpl.execution.AppRouterExecution.class)) {
     List<ServiceProxy> fixedInstances = new ArrayList<>();
     return new ServiceProxy(com.aldenix.zmjx.serviceimpl.execution.AppRouterExecution.class,this,3,-268435453,false,false,fixedInstances);
    }
    if(target.isAssignableFrom(com.aldenix.zmjx.serviceimpl.execution.GetAppVersionExecution.class)) {
     List<ServiceProxy> fixedInstances = new ArrayList<>();
     return new ServiceProxy(com.aldenix.zmjx.serviceimpl.execution.GetAppVersionExecution.class,this,3,-268435453,false,false,fixedInstances);
    }
    if(target.isAssignableFrom(com.aldenix.zmjx.serviceimpl.execution.LinkConvertExecution.class)) {
     List<ServiceProxy> fixedInstances = new ArrayList<>();
     return new ServiceProxy(com.aldenix.zmjx.serviceimpl.execution.LinkConvertExecution.class,this,3,-268435453,false,false,fixedInstances);
    }
    if(target.isAssignableFrom(com.aldenix.zmjx.serviceimpl.execution.LaunchWeChatMiniExecution.class)) {
     List<ServiceProxy> fixedInstances = new ArrayList<>();
     return new ServiceProxy(com.aldenix.zmjx.serviceimpl.execution.LaunchWeChatMiniExecution.class,this,3,-268435453,false,false,fixedInstances);
    }
    if(target.isAssignableFrom(com.aldenix.zmjx.serviceimpl.execution.AddCalendarReminderExecution.class)) {
     List<ServiceProxy> fixedInstances = new ArrayList<>();
     return new ServiceProxy(com.aldenix.zmjx.serviceimpl.execution.AddCalendarReminderExecution.class,this,3,-268435453,false,false,fixedInstances);
    }
    if(target.isAssignableFrom(com.aldenix.zmjx.serviceimpl.execution.AlibcLiveListExecution.class)) {
     List<ServiceProxy> fixedInstances = new ArrayList<>();
     return new ServiceProxy(com.aldenix.zmjx.serviceimpl.execution.AlibcLiveListExecution.class,this,3,-268435453,false,false,fixedInstances);
    }
    if(target.isAssignableFrom(com.aldenix.zmjx.serviceimpl.execution.AlibcLiveRoomExecution.class)) {
     List<ServiceProxy> fixedInstances = new ArrayList<>();
     return new ServiceProxy(com.aldenix.zmjx.serviceimpl.execution.AlibcLiveRoomExecution.class,this,3,-268435453,false,false,fixedInstances);
    }
    if(target.isAssignableFrom(com.aldenix.zmjx.serviceimpl.execution.ShareExecution.class)) {
     List<ServiceProxy> fixedInstances = new ArrayList<>();
     return new ServiceProxy(com.aldenix.zmjx.serviceimpl.execution.ShareExecution.class,this,3,-268435453,false,false,fixedInstances);
    }
    // Reached when no listed class is assignable to target.
    return null;
  }
}
