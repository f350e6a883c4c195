/*
 * Maps the five poster classes of this package to creators for the service pool. createInstance
 * and createFixedServiceProxy match the requested class exactly. createServiceProxy and
 * createServiceProxies match any requested type that the poster class can be assigned to, such as
 * ShowPosterActivity for WhaleVIPGiftPoster. Every proxy gets this factory and the same constant
 * arguments. A class that matches nothing yields null, or an empty set from createServiceProxies.
 */
package com.aldenix.zmjx.home.ui.poster;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import java.util.ArrayList;
import java.util.HashSet;

public class gen_ServiceFactory implements IServiceFactory{
	/**
	 * Uses reference equality, so only a listed poster class itself gets an instance, and each
	 * call builds a new one.
	 */
	public IService createInstance(Class<?> serviceInterface) {
		if (serviceInterface==com.aldenix.zmjx.home.ui.poster.WhaleVIPGiftPoster.class){
			return new com.aldenix.zmjx.home.ui.poster.WhaleVIPGiftPoster();
		}
		if (serviceInterface==com.aldenix.zmjx.home.ui.poster.HuaFreePoster.class){
			return new com.aldenix.zmjx.home.ui.poster.HuaFreePoster();
		}
		if (serviceInterface==com.aldenix.zmjx.home.ui.poster.CardPoster.class){
			return new com.aldenix.zmjx.home.ui.poster.CardPoster();
		}
		if (serviceInterface==com.aldenix.zmjx.home.ui.poster.SimplePosterActivity.class){
			return new com.aldenix.zmjx.home.ui.poster.SimplePosterActivity();
		}
		if (serviceInterface==com.aldenix.zmjx.home.ui.poster.FreeSheetPoster.class){
			return new com.aldenix.zmjx.home.ui.poster.FreeSheetPoster();
		}
		return null;
	}
	
	/**
	 * Adds one proxy for each poster the requested type can hold, so a common supertype can return
	 * several proxies, and a type matching none returns an empty set.
	 */
	public HashSet<ServiceProxy> createServiceProxies(Class serviceInterface) {
		HashSet<ServiceProxy> serviceProxies = new HashSet<>();
		if (serviceInterface.isAssignableFrom(com.aldenix.zmjx.home.ui.poster.WhaleVIPGiftPoster.class)){
			// Hands this factory to the proxy together with the constant arguments shared by every
			// poster in this file.
			serviceProxies.add(new ServiceProxy<>(com.aldenix.zmjx.home.ui.poster.WhaleVIPGiftPoster.class,this,3,-268435453,false,false,new ArrayList<>()));
		}
		if (serviceInterface.isAssignableFrom(com.aldenix.zmjx.home.ui.poster.HuaFreePoster.class)){
			serviceProxies.add(new ServiceProxy<>(com.aldenix.zmjx.home.ui.poster.HuaFreePoster.class,this,3,-268435453,false,false,new ArrayList<>()));
		}
		if (serviceInterface.isAssignableFrom(com.aldenix.zmjx.home.ui.poster.CardPoster.class)){
			serviceProxies.add(new ServiceProxy<>(com.aldenix.zmjx.home.ui.poster.CardPoster.class,this,3,-268435453,false,false,new ArrayList<>()));
		}
		if (serviceInterface.isAssignableFrom(com.aldenix.zmjx.home.ui.poster.SimplePosterActivity.class)){
			serviceProxies.add(new ServiceProxy<>(com.aldenix.zmjx.home.ui.poster.SimplePosterActivity.class,this,3,-268435453,false,false,new ArrayList<>()));
		}
		if (serviceInterface.isAssignableFrom(com.aldenix.zmjx.home.ui.poster.FreeSheetPoster.class)){
			serviceProxies.add(new ServiceProxy<>(com.aldenix.zmjx.home.ui.poster.FreeSheetPoster.class,this,3,-268435453,false,false,new ArrayList<>()));
		}
		return serviceProxies;
	}
	
	/**
	 * Same assignability test as createServiceProxies, but it returns at the first match in listed
	 * order, so with several matches the poster listed earlier wins.
	 */
	public ServiceProxy createServiceProxy(Class serviceInterface) {
		if (serviceInterface.isAssignableFrom(com.aldenix.zmjx.home.ui.poster.WhaleVIPGiftPoster.class)){
			return new ServiceProxy<>(com.aldenix.zmjx.home.ui.poster.WhaleVIPGiftPoster.class,this,3,-268435453,false,false,new ArrayList<>());
		}
		if (serviceInterface.isAssignableFrom(com.aldenix.zmjx.home.ui.poster.HuaFreePoster.class)){
			return new ServiceProxy<>(com.aldenix.zmjx.home.ui.poster.HuaFreePoster.class,this,3,-268435453,false,false,new ArrayList<>());
		}
		if (serviceInterface.isAssignableFrom(com.aldenix.zmjx.home.ui.poster.CardPoster.class)){
			return new ServiceProxy<>(com.aldenix.zmjx.home.ui.poster.CardPoster.class,this,3,-268435453,false,false,new ArrayList<>());
		}
		if (serviceInterface.isAssignableFrom(com.aldenix.zmjx.home.ui.poster.SimplePosterActivity.class)){
			return new ServiceProxy<>(com.aldenix.zmjx.home.ui.poster.SimplePosterActivity.class,this,3,-268435453,false,false,new ArrayList<>());
		}
		if (serviceInterface.isAssignableFrom(com.aldenix.zmjx.home.ui.poster.FreeSheetPoster.class)){
			return new ServiceProxy<>(com.aldenix.zmjx.home.ui.poster.FreeSheetPoster.class,this,3,-268435453,false,false,new ArrayList<>());
		}
		// No poster here can be assigned to the requested type.
		return null;
	}
	
	/**
	 * Exact-class form of createServiceProxy: a supertype of a poster matches nothing here and
	 * returns null.
	 */
	public ServiceProxy createFixedServiceProxy(Class serviceInterface) {
		if (serviceInterface==com.aldenix.zmjx.home.ui.poster.WhaleVIPGiftPoster.class){
			return new ServiceProxy<>(com.aldenix.zmjx.home.ui.poster.WhaleVIPGiftPoster.class,this,3,-268435453,false,false,new ArrayList<>());
		}
		if (serviceInterface==com.aldenix.zmjx.home.ui.poster.HuaFreePoster.class){
			return new ServiceProxy<>(com.aldenix.zmjx.home.ui.poster.HuaFreePoster.class,this,3,-268435453,false,false,new ArrayList<>());
		}
		if (serviceInterface==com.aldenix.zmjx.home.ui.poster.CardPoster.class){
			return new ServiceProxy<>(com.aldenix.zmjx.home.ui.poster.CardPoster.class,this,3,-268435453,false,false,new ArrayList<>());
		}
		if (serviceInterface==com.aldenix.zmjx.home.ui.poster.SimplePosterActivity.class){
			return new ServiceProxy<>(com.aldenix.zmjx.home.ui.poster.SimplePosterActivity.class,this,3,-268435453,false,false,new ArrayList<>());
		}
		if (serviceInterface==com.aldenix.zmjx.home.ui.poster.FreeSheetPoster.class){
			return new ServiceProxy<>(com.aldenix.zmjx.home.ui.poster.FreeSheetPoster.class,this,3,-268435453,false,false,new ArrayList<>());
		}
		return null;
	}
}
