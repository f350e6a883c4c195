/*
 * Service factory for the service pool that knows exactly one service, ShareServiceImpl. Every
 * proxy it builds carries the same settings: flag 3, the fixed type constant, no scope, no
 * self-unload and an empty prerequisite list. createInstance supplies the object behind a proxy by
 * plain construction. Lookups that match nothing yield null, or an empty set from
 * createServiceProxies.
 */
package com.aldenix.thirdparty.alibc;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import java.util.ArrayList;
import java.util.HashSet;

public class gen_ServiceFactory implements IServiceFactory {



	/**
	 * Matches only the exact implementation class; a superclass or interface of it returns null
	 * here, unlike the two lookups below.
	 */
	@Override
	public ServiceProxy createFixedServiceProxy(Class servceInterface) {
		// 服务实现类 ShareServiceImpl
		if (servceInterface == ShareServiceImpl.class) {
			return new ServiceProxy<>(
		  ShareServiceImpl.class  // 服务实现类
		  ,this  // 服务工厂
		,3  // 服务标志
		  ,0xF0000003 // 服务类型
		  ,false //服务是否有scope域
		  ,false //允许自助卸载
		  ,new ArrayList<Class<?>>()  //前置服务
		  );
		}
		// Callers must handle null for any class this factory does not know.
		return null;
	}

	//通过服务实现类，创建一个服务的实例
	@Override
	public IService createInstance(Class<?> implClass) {
		// ShareServiceImpl创建实例
		if(implClass == ShareServiceImpl.class){
		  return new ShareServiceImpl();
		}
		return null;
	}

	//创建所有  {@link ServiceProxy}  的实例
	@Override
	public HashSet<ServiceProxy> createServiceProxies(Class implClass) {
		HashSet<ServiceProxy> serviceProxies = new HashSet<>();

		// isAssignableFrom passes when implClass is ShareServiceImpl itself or any supertype of
		// it, e.g. IService.class or Object.class, so a broad query still yields this proxy.
		if (implClass.isAssignableFrom(ShareServiceImpl.class) ) {
			serviceProxies.add(new ServiceProxy<>(
			  ShareServiceImpl.class  // 服务实现类
			  ,this  // 服务工厂
			,3  // 服务标志
			  ,0xF0000003 // 服务类型
			  ,false //服务是否有scope域
			  ,false //允许自助卸载
			  ,new ArrayList<Class<?>>()  //前置服务
			));
		  }

		// Holds at most one proxy; empty when implClass is unrelated.
		return serviceProxies;


	}

	//通过实现类创建一个服务的代理实例
	@Override
	public ServiceProxy createServiceProxy(Class implInterface) {
		// ShareServiceImpl创建服务代理类
		if (implInterface.isAssignableFrom(ShareServiceImpl.class) ) {


		  // Built fresh on each call, so two lookups return distinct proxy objects.
		  return new ServiceProxy<>(
			ShareServiceImpl.class  // 服务实现类
			,this  // 服务工厂
		  ,3  // 服务标志
			,0xF0000003 // 服务类型
		  ,false //服务是否有scope域
			,false //允许自助卸载
			,new ArrayList<Class<?>>()  //前置服务
		  );
		}
		return null;
	}



}
