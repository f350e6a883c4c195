/*
 * Maps class lookups to VideoClipActivity for a service pool. Every method answers only when asked
 * about VideoClipActivity or a type it can be assigned to, and otherwise returns null or an empty
 * set. Each proxy is built from the same fixed constructor arguments with an empty action list,
 * and createInstance makes a new VideoClipActivity on each call.
 */
package com.aldenix.zmjx.videoclip;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import java.util.ArrayList;
import java.util.HashSet;

public class gen_ServiceFactory implements IServiceFactory {
	@Override
	public ServiceProxy createFixedServiceProxy(Class clazz) {
		// Compares by identity, so only the exact class matches; a superclass or interface gets
		// null here, unlike in createServiceProxy.
		if (clazz == VideoClipActivity.class) {
			Class targetClass = VideoClipActivity.class;
			ArrayList actions = new ArrayList<>();
			
			return new ServiceProxy<>(targetClass, this,3,-268435453,false,false,actions);
		}
		return null;
	};

 	@Override
	public IService createInstance(Class<?> clazz) {
		if (clazz == VideoClipActivity.class) {
			IService service = new VideoClipActivity();
			return service;
		}
		return null;
	}

	@Override
	public HashSet<ServiceProxy> createServiceProxies(Class clazz) {
		HashSet<ServiceProxy> s = new HashSet<ServiceProxy>();
		if (clazz.isAssignableFrom(VideoClipActivity.class)) {
			Class targetClass = VideoClipActivity.class;
			ArrayList actions = new ArrayList<>();
			
			ServiceProxy proxy = new ServiceProxy<>(targetClass, this,3,-268435453,false,false,actions);
			s.add(proxy);
		}
		return s;
	}

	/**
	 * 根据clazz和clazz父类or接口创建服务代理
	 */
	@Override
	public ServiceProxy createServiceProxy(Class clazz) {
		if (clazz.isAssignableFrom(VideoClipActivity.class)) {
			Class targetClass = VideoClipActivity.class;
			ArrayList actions = new ArrayList<>();
			
			ServiceProxy proxy = new ServiceProxy<>(targetClass, this,3,-268435453,false,false,actions);
			return proxy;
		}
		return null;
	}
}
