/*
 * Maps a fixed set of fourteen implementation classes to service proxies and to fresh instances
 * through chains of class comparisons. Each proxy is built with its implementation class, this
 * factory, an integer of 0, 3 or 5, one of two negative integer constants, two false flags and an
 * empty list. createInstance builds the object itself with a no-argument constructor.
 * createFixedServiceProxy matches only the exact class, while createServiceProxy and
 * createServiceProxies match any type the listed class can be assigned to. The per-class argument
 * values are written out separately in each proxy method, so they must be kept identical across
 * all three.
 */
package com.aldenix.zmjx.serviceimpl;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The class has no fields, so every call builds new proxies and lists and nothing is cached
 * between calls.
 */
public class gen_ServiceFactory implements IServiceFactory{
	/**
	 * Compares by reference equality, so only the exact class object of one of the fourteen
	 * implementations matches; an interface or superclass such as Object.class falls through to
	 * null. A null argument also returns null rather than throwing, since no method is called on
	 * it here.
	 */
	public ServiceProxy createFixedServiceProxy(Class serviceClass){
		if(serviceClass == UITipsServiceImpl.class){
			Class implClass=UITipsServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			// Each branch builds its own empty containClasses list, so no two proxies are handed
			// the same list object. UITipsServiceImpl and RouterViewServiceImpl take 5 as the
			// third argument, where most classes take 3.
			return new ServiceProxy<>(implClass,this,5,-268435453,false,false,containClasses);
		}
		if(serviceClass == RouterViewServiceImpl.class){
			Class implClass=RouterViewServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			return new ServiceProxy<>(implClass,this,5,-268435453,false,false,containClasses);
		}
		if(serviceClass == LoginOutServiceImpl.class){
			Class implClass=LoginOutServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			return new ServiceProxy<>(implClass,this,3,-268435453,false,false,containClasses);
		}
		if(serviceClass == StorageServiceImpl.class){
			Class implClass=StorageServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			return new ServiceProxy<>(implClass,this,3,-268435453,false,false,containClasses);
		}
		if(serviceClass == RouterServiceImpl.class){
			Class implClass=RouterServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			return new ServiceProxy<>(implClass,this,3,-268435453,false,false,containClasses);
		}
		if(serviceClass == PopDialogServiceImpl.class){
			Class implClass=PopDialogServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			return new ServiceProxy<>(implClass,this,3,-268435453,false,false,containClasses);
		}
		if(serviceClass == UpgradeServiceImpl.class){
			Class implClass=UpgradeServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			// UpgradeServiceImpl, ContextServiceImpl, ShareServiceImpl, CrashUploadServiceImpl and
			// AppMock take -268435456, and the other nine take -268435453. Changing one class's
			// value here without also changing the matching branches in the other proxy methods
			// makes lookups by exact class and by assignable type disagree.
			return new ServiceProxy<>(implClass,this,3,-268435456,false,false,containClasses);
		}
		if(serviceClass == PrivateSchoolFragmentExecution.class){
			Class implClass=PrivateSchoolFragmentExecution.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			return new ServiceProxy<>(implClass,this,3,-268435453,false,false,containClasses);
		}
		if(serviceClass == ContextServiceImpl.class){
			Class implClass=ContextServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			return new ServiceProxy<>(implClass,this,3,-268435456,false,false,containClasses);
		}
		if(serviceClass == ShareServiceImpl.class){
			Class implClass=ShareServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			return new ServiceProxy<>(implClass,this,3,-268435456,false,false,containClasses);
		}
		if(serviceClass == CrashUploadServiceImpl.class){
			Class implClass=CrashUploadServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			return new ServiceProxy<>(implClass,this,3,-268435456,false,false,containClasses);
		}
		if(serviceClass == DeviceIDServiceImpl.class){
			Class implClass=DeviceIDServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			return new ServiceProxy<>(implClass,this,3,-268435453,false,false,containClasses);
		}
		// AppMock and LoggerImpl are the only classes passed 0 as the third argument. Their
		// branches come last, so in createServiceProxy any earlier listed class assignable to the
		// same type is chosen before them.
		if(serviceClass == AppMock.class){
			Class implClass=AppMock.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			return new ServiceProxy<>(implClass,this,0,-268435456,false,false,containClasses);
		}
		if(serviceClass == LoggerImpl.class){
			Class implClass=LoggerImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			return new ServiceProxy<>(implClass,this,0,-268435453,false,false,containClasses);
		}
		// Reached for any class outside the fixed set, including null, so callers get null rather
		// than an exception.
		return null;
	}
	/**
	 * Also matches by exact class identity and calls the constructor directly. The set of classes
	 * here must match the proxy methods: a class that has a proxy but no branch here would get
	 * null from this method.
	 */
	public IService createInstance(Class<?> implClass){
		if(implClass == UITipsServiceImpl.class){
			return new UITipsServiceImpl();
		}
		if(implClass == RouterViewServiceImpl.class){
			return new RouterViewServiceImpl();
		}
		if(implClass == LoginOutServiceImpl.class){
			return new LoginOutServiceImpl();
		}
		if(implClass == StorageServiceImpl.class){
			return new StorageServiceImpl();
		}
		if(implClass == RouterServiceImpl.class){
			return new RouterServiceImpl();
		}
		if(implClass == PopDialogServiceImpl.class){
			return new PopDialogServiceImpl();
		}
		if(implClass == UpgradeServiceImpl.class){
			return new UpgradeServiceImpl();
		}
		if(implClass == PrivateSchoolFragmentExecution.class){
			return new PrivateSchoolFragmentExecution();
		}
		if(implClass == ContextServiceImpl.class){
			return new ContextServiceImpl();
		}
		if(implClass == ShareServiceImpl.class){
			return new ShareServiceImpl();
		}
		if(implClass == CrashUploadServiceImpl.class){
			return new CrashUploadServiceImpl();
		}
		if(implClass == DeviceIDServiceImpl.class){
			return new DeviceIDServiceImpl();
		}
		if(implClass == AppMock.class){
			return new AppMock();
		}
		if(implClass == LoggerImpl.class){
			return new LoggerImpl();
		}
		// Returned for unknown classes and for null. Every matching call creates a new instance,
		// so this method does no caching of its own.
		return null;
	}
	/**
	 * Unlike createServiceProxy, this tests every branch and does not stop at the first match, so
	 * a type implemented by several listed classes yields a proxy for each. For example,
	 * Object.class is assignable from all fourteen classes, so every branch adds a proxy. A null
	 * serviceClass throws NullPointerException on the first isAssignableFrom call.
	 */
	public HashSet<ServiceProxy> createServiceProxies(Class serviceClass){
		// Starts empty, so a type that no listed class can be assigned to returns an empty set
		// rather than null.
		HashSet<ServiceProxy> proxies=new HashSet<>();
		// isAssignableFrom checks whether UITipsServiceImpl can be assigned to serviceClass. An
		// interface or superclass of it matches here, as does UITipsServiceImpl.class itself.
		if(serviceClass.isAssignableFrom(UITipsServiceImpl.class)){
			Class implClass = UITipsServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			proxies.add(new ServiceProxy<>(implClass,this,5,-268435453,false,false,containClasses));
		}
		if(serviceClass.isAssignableFrom(RouterViewServiceImpl.class)){
			Class implClass = RouterViewServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			proxies.add(new ServiceProxy<>(implClass,this,5,-268435453,false,false,containClasses));
		}
		if(serviceClass.isAssignableFrom(LoginOutServiceImpl.class)){
			Class implClass = LoginOutServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			proxies.add(new ServiceProxy<>(implClass,this,3,-268435453,false,false,containClasses));
		}
		if(serviceClass.isAssignableFrom(StorageServiceImpl.class)){
			Class implClass = StorageServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			proxies.add(new ServiceProxy<>(implClass,this,3,-268435453,false,false,containClasses));
		}
		if(serviceClass.isAssignableFrom(RouterServiceImpl.class)){
			Class implClass = RouterServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			proxies.add(new ServiceProxy<>(implClass,this,3,-268435453,false,false,containClasses));
		}
		if(serviceClass.isAssignableFrom(PopDialogServiceImpl.class)){
			Class implClass = PopDialogServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			proxies.add(new ServiceProxy<>(implClass,this,3,-268435453,false,false,containClasses));
		}
		if(serviceClass.isAssignableFrom(UpgradeServiceImpl.class)){
			Class implClass = UpgradeServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			proxies.add(new ServiceProxy<>(implClass,this,3,-268435456,false,false,containClasses));
		}
		if(serviceClass.isAssignableFrom(PrivateSchoolFragmentExecution.class)){
			Class implClass = PrivateSchoolFragmentExecution.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			proxies.add(new ServiceProxy<>(implClass,this,3,-268435453,false,false,containClasses));
		}
		if(serviceClass.isAssignableFrom(ContextServiceImpl.class)){
			Class implClass = ContextServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			proxies.add(new ServiceProxy<>(implClass,this,3,-268435456,false,false,containClasses));
		}
		if(serviceClass.isAssignableFrom(ShareServiceImpl.class)){
			Class implClass = ShareServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			proxies.add(new ServiceProxy<>(implClass,this,3,-268435456,false,false,containClasses));
		}
		if(serviceClass.isAssignableFrom(CrashUploadServiceImpl.class)){
			Class implClass = CrashUploadServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			proxies.add(new ServiceProxy<>(implClass,this,3,-268435456,false,false,containClasses));
		}
		if(serviceClass.isAssignableFrom(DeviceIDServiceImpl.class)){
			Class implClass = DeviceIDServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			proxies.add(new ServiceProxy<>(implClass,this,3,-268435453,false,false,containClasses));
		}
		if(serviceClass.isAssignableFrom(AppMock.class)){
			Class implClass = AppMock.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			proxies.add(new ServiceProxy<>(implClass,this,0,-268435456,false,false,containClasses));
		}
		if(serviceClass.isAssignableFrom(LoggerImpl.class)){
			Class implClass = LoggerImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			proxies.add(new ServiceProxy<>(implClass,this,0,-268435453,false,false,containClasses));
		}
		// HashSet iteration order is unspecified, so the order of the branches above does not
		// carry over to the returned set.
		return proxies;
	}
	/**
	 * Returns the proxy for the first listed class that can be assigned to serviceClass, so branch
	 * order decides which implementation wins when several match. For Object.class the first
	 * branch already matches, and the UITipsServiceImpl proxy is returned. Reordering these
	 * branches changes which service a shared interface resolves to. A null serviceClass throws
	 * NullPointerException.
	 */
	public ServiceProxy createServiceProxy(Class serviceClass){
		if(serviceClass.isAssignableFrom(UITipsServiceImpl.class)){
			Class implClass = UITipsServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			return new ServiceProxy<>(implClass,this,5,-268435453,false,false,containClasses);
		}
		if(serviceClass.isAssignableFrom(RouterViewServiceImpl.class)){
			Class implClass = RouterViewServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			return new ServiceProxy<>(implClass,this,5,-268435453,false,false,containClasses);
		}
		if(serviceClass.isAssignableFrom(LoginOutServiceImpl.class)){
			Class implClass = LoginOutServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			return new ServiceProxy<>(implClass,this,3,-268435453,false,false,containClasses);
		}
		if(serviceClass.isAssignableFrom(StorageServiceImpl.class)){
			Class implClass = StorageServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			return new ServiceProxy<>(implClass,this,3,-268435453,false,false,containClasses);
		}
		if(serviceClass.isAssignableFrom(RouterServiceImpl.class)){
			Class implClass = RouterServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			return new ServiceProxy<>(implClass,this,3,-268435453,false,false,containClasses);
		}
		if(serviceClass.isAssignableFrom(PopDialogServiceImpl.class)){
			Class implClass = PopDialogServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			return new ServiceProxy<>(implClass,this,3,-268435453,false,false,containClasses);
		}
		if(serviceClass.isAssignableFrom(UpgradeServiceImpl.class)){
			Class implClass = UpgradeServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			return new ServiceProxy<>(implClass,this,3,-268435456,false,false,containClasses);
		}
		if(serviceClass.isAssignableFrom(PrivateSchoolFragmentExecution.class)){
			Class implClass = PrivateSchoolFragmentExecution.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			return new ServiceProxy<>(implClass,this,3,-268435453,false,false,containClasses);
		}
		if(serviceClass.isAssignableFrom(ContextServiceImpl.class)){
			Class implClass = ContextServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			return new ServiceProxy<>(implClass,this,3,-268435456,false,false,containClasses);
		}
		if(serviceClass.isAssignableFrom(ShareServiceImpl.class)){
			Class implClass = ShareServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			return new ServiceProxy<>(implClass,this,3,-268435456,false,false,containClasses);
		}
		if(serviceClass.isAssignableFrom(CrashUploadServiceImpl.class)){
			Class implClass = CrashUploadServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			return new ServiceProxy<>(implClass,this,3,-268435456,false,false,containClasses);
		}
		if(serviceClass.isAssignableFrom(DeviceIDServiceImpl.class)){
			Class implClass = DeviceIDServiceImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			return new ServiceProxy<>(implClass,this,3,-268435453,false,false,containClasses);
		}
		if(serviceClass.isAssignableFrom(AppMock.class)){
			Class implClass = AppMock.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			return new ServiceProxy<>(implClass,this,0,-268435456,false,false,containClasses);
		}
		if(serviceClass.isAssignableFrom(LoggerImpl.class)){
			Class implClass = LoggerImpl.class;
			 ArrayList<Class<?>> containClasses=new ArrayList<>();
			return new ServiceProxy<>(implClass,this,0,-268435453,false,false,containClasses);
		}
		// No listed class can be assigned to serviceClass, so null is returned, whereas
		// createServiceProxies returns an empty set in this case.
		return null;
	}
}
