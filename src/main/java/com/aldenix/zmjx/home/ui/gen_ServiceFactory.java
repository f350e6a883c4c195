/*
 * Lets the service pool resolve four activity classes, answering lookups by type with proxies and
 * building instances by exact class. createServiceProxy and createServiceProxies check, in a fixed
 * order, whether the requested type is a supertype of each class. createFixedServiceProxy and
 * createInstance need the exact class object. Every proxy gets this factory, the same numeric and
 * flag arguments, and its own empty list.
 */
package com.aldenix.zmjx.home.ui;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import com.aldenix.zmjx.home.ui.whalevip.WhaleActiveActivity;
import com.aldenix.zmjx.ui.LinkConvertActivity;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * 自动生成的ServiceFactory
 */
public class gen_ServiceFactory implements IServiceFactory {
	/**
	 * Returns the first match in the order LinkConvertActivity, CategoryActivity,
	 * SecondaryCategoryActivity, WhaleActiveActivity, so a type all four share, such as IService,
	 * yields only the LinkConvertActivity proxy.
	 */
	@Override
	public ServiceProxy createServiceProxy(Class service) {
		if( service.isAssignableFrom(LinkConvertActivity.class) ){
			return new ServiceProxy(LinkConvertActivity.class,
				this,
				3,
				-268435453,
				false,
				false,
				new ArrayList<>());
		}
		if( service.isAssignableFrom(CategoryActivity.class) ){
			return new ServiceProxy(CategoryActivity.class,
				this,
				3,
				-268435453,
				false,
				false,
				new ArrayList<>());
		}
		if( service.isAssignableFrom(SecondaryCategoryActivity.class) ){
			return new ServiceProxy(SecondaryCategoryActivity.class,
				this,
				3,
				-268435453,
				false,
				false,
				new ArrayList<>());
		}
		if( service.isAssignableFrom(WhaleActiveActivity.class) ){
			return new ServiceProxy(WhaleActiveActivity.class,
				this,
				3,
				-268435453,
				false,
				false,
				new ArrayList<>());
		}

		// Null when the requested type is not a supertype of any of the four classes.
		return null;
	}

	/**
	 * Unlike createServiceProxy, this adds a proxy for every matching class instead of stopping at
	 * the first.
	 */
	@Override
	public HashSet<ServiceProxy> createServiceProxies(Class service) {
		HashSet<ServiceProxy> sets = new HashSet<>();
		if( service.isAssignableFrom(LinkConvertActivity.class) ){
			sets.add( new ServiceProxy(LinkConvertActivity.class,
				this,
				3,
				-268435453,
				false,
				false,
				new ArrayList<>()) );
		}
		if( service.isAssignableFrom(CategoryActivity.class) ){
			sets.add( new ServiceProxy(CategoryActivity.class,
				this,
				3,
				-268435453,
				false,
				false,
				new ArrayList<>()) );
		}
		if( service.isAssignableFrom(SecondaryCategoryActivity.class) ){
			sets.add( new ServiceProxy(SecondaryCategoryActivity.class,
				this,
				3,
				-268435453,
				false,
				false,
				new ArrayList<>()) );
		}
		if( service.isAssignableFrom(WhaleActiveActivity.class) ){
			sets.add( new ServiceProxy(WhaleActiveActivity.class,
				this,
				3,
				-268435453,
				false,
				false,
				new ArrayList<>()) );
		}

		// An empty set, not null, when nothing matches.
		return sets;
	}

	/**
	 * 创建一个固定的serviceproxy，也就是固定方式来启动的服务
	 */
	@Override
	public ServiceProxy createFixedServiceProxy(Class service) {
		// Identity comparison: a subclass or an interface passed here finds no match and gets
		// null.
		if( service== LinkConvertActivity.class){

			return new ServiceProxy(LinkConvertActivity.class,
				this,
				3,
				-268435453,
				false,
				false,
				new ArrayList<>());
		}
		if( service== CategoryActivity.class){
			return new ServiceProxy(CategoryActivity.class,
				this,
				3,
				-268435453,
				false,
				false,
				new ArrayList<>());
		}
		if( service== SecondaryCategoryActivity.class){
			return new ServiceProxy(SecondaryCategoryActivity.class,
				this,
				3,
				-268435453,
				false,
				false,
				new ArrayList<>());
		}
		if( service== WhaleActiveActivity.class){
			return new ServiceProxy(WhaleActiveActivity.class,
				this,
				3,
				-268435453,
				false,
				false,
				new ArrayList<>());
		}

		return null;
	}

	/**
	 * 创建一个service的实例，
	 */
	@Override
	public IService createInstance(Class<?> service) {
		// Each class is built with its no-argument constructor, and any other class returns null.
		if( service== LinkConvertActivity.class){
			return new LinkConvertActivity();
		}
		if( service== CategoryActivity.class){
			return new CategoryActivity();
		}
		if( service== SecondaryCategoryActivity.class){
			return new SecondaryCategoryActivity();
		}
		if( service== WhaleActiveActivity.class){
			return new WhaleActiveActivity();
		}

		return null;
	}
}
