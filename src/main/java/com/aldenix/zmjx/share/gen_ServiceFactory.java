/*
 * Maps service class requests to three activity types: SimplePosterActivity, ShareLiveActivity and
 * ShareActivity. Exact lookups (createFixedServiceProxy, createInstance) compare classes with ==,
 * while type lookups (createServiceProxies, createServiceProxy) also match any requested supertype
 * or interface. Each proxy call builds a fresh ServiceProxy with this factory as its creator and
 * the same fixed flag values, and nothing is cached between calls.
 */
package com.aldenix.zmjx.share;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import com.aldenix.zmjx.home.ui.poster.SimplePosterActivity;

import java.util.ArrayList;
import java.util.HashSet;

public class gen_ServiceFactory implements IServiceFactory {

    @Override
    public ServiceProxy createFixedServiceProxy(final Class serviceClass) {
        // Identity check only: passing a superclass or interface gets null here even if one of the
        // activities implements it.
        if (serviceClass == SimplePosterActivity.class) {
            return new ServiceProxy<>(SimplePosterActivity.class, this, 0x3, -268435453, false, false, new ArrayList<Class<?>>());
        }
        if (serviceClass == ShareLiveActivity.class) {
            return new ServiceProxy<>(ShareLiveActivity.class, this, 0x3, -268435453, false, false, new ArrayList<Class<?>>());
        }
        if (serviceClass == ShareActivity.class) {
            return new ServiceProxy<>(ShareActivity.class, this, 0x3, -268435453, false, false, new ArrayList<Class<?>>());
        }
        return null;
    }

    @Override
    public IService createInstance(Class<?> serviceType) {
        // Builds a new activity object with its no-arg constructor on every call; any other type
        // gives null.
        if (serviceType == SimplePosterActivity.class) {
            return new SimplePosterActivity();
        }
        if (serviceType == ShareLiveActivity.class) {
            return new ShareLiveActivity();
        }
        if (serviceType == ShareActivity.class) {
            return new ShareActivity();
        }
        return null;
    }

    @Override
    public HashSet<ServiceProxy> createServiceProxies(Class serviceType) {
        // Collects every match, so a type shared by all three classes yields three proxies, and an
        // unrelated type yields an empty set, never null.
        HashSet<ServiceProxy> set = new HashSet<>();
        if (serviceType.isAssignableFrom(SimplePosterActivity.class)) {
            set.add(new ServiceProxy<>(SimplePosterActivity.class, this, 0x3, -268435453, false, false, new ArrayList<Class<?>>()));
        }
        if (serviceType.isAssignableFrom(ShareLiveActivity.class)) {
            set.add(new ServiceProxy<>(ShareLiveActivity.class, this, 0x3, -268435453, false, false, new ArrayList<Class<?>>()));
        }
        if (serviceType.isAssignableFrom(ShareActivity.class)) {
            set.add(new ServiceProxy<>(ShareActivity.class, this, 0x3, -268435453, false, false, new ArrayList<Class<?>>()));
        }
        return set;
    }

    @Override
    public ServiceProxy createServiceProxy(Class serviceType) {
        // Unlike the set version, the first match in this order wins: a type that all three
        // classes share returns only the SimplePosterActivity proxy.
        if (serviceType.isAssignableFrom(SimplePosterActivity.class)) {
            return new ServiceProxy<>(SimplePosterActivity.class, this, 0x3, -268435453, false, false, new ArrayList<Class<?>>());
        }
        if (serviceType.isAssignableFrom(ShareLiveActivity.class)) {
            return new ServiceProxy<>(ShareLiveActivity.class, this, 0x3, -268435453, false, false, new ArrayList<Class<?>>());
        }
        if (serviceType.isAssignableFrom(ShareActivity.class)) {
            return new ServiceProxy<>(ShareActivity.class, this, 0x3, -268435453, false, false, new ArrayList<Class<?>>());
        }
        return null;
    }

}
