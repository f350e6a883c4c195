/*
 * Maps each of three dialog classes, `SleepDialog`, `WalkDialog` and `RewardDialog`, to a
 * service-pool proxy or a new instance, with one if-chain per lookup method.
 * `createFixedServiceProxy` and `createInstance` match the requested class exactly.
 * `createServiceProxies` and `createServiceProxy` match any type that the dialog class is
 * assignable to. Every proxy is built with the same arguments, this factory among them, so only
 * the class differs. A lookup that matches nothing returns null, or an empty set from
 * `createServiceProxies`.
 */
package com.aldenix.zmjx.activities;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import java.util.ArrayList;
import java.util.HashSet;

public class gen_ServiceFactory implements IServiceFactory {

    @Override
    public ServiceProxy createFixedServiceProxy(Class clazz) {
        // Exact identity is required, so asking for a superclass or interface of `SleepDialog`
        // returns null from this method.
        if (clazz == com.aldenix.zmjx.activities.SleepDialog.class) {
            return new ServiceProxy<>(com.aldenix.zmjx.activities.SleepDialog.class
                    , this,3
                    ,0xf0000003
                    ,false,false,new ArrayList<>());
        }
        if (clazz == com.aldenix.zmjx.activities.WalkDialog.class) {
            return new ServiceProxy<>(com.aldenix.zmjx.activities.WalkDialog.class
                    , this,3
                    ,0xf0000003
                    ,false,false,new ArrayList<>());
        }
        if (clazz == com.aldenix.zmjx.activities.RewardDialog.class) {
            return new ServiceProxy<>(com.aldenix.zmjx.activities.RewardDialog.class
                    , this,3
                    ,0xf0000003
                    ,false,false,new ArrayList<>());
        }
        return null;
    }

    @Override
    public IService createInstance(Class<?> clazz) {
        if (clazz == com.aldenix.zmjx.activities.SleepDialog.class) {
            return new com.aldenix.zmjx.activities.SleepDialog();
        }
        if (clazz == com.aldenix.zmjx.activities.WalkDialog.class) {
            return new com.aldenix.zmjx.activities.WalkDialog();
        }
        if (clazz == com.aldenix.zmjx.activities.RewardDialog.class) {
            return new com.aldenix.zmjx.activities.RewardDialog();
        }
        return null;
    }

    @Override
    public HashSet<ServiceProxy> createServiceProxies(Class clazz) {
        // A new set on each call. It is empty, never null, when the requested type matches none of
        // the three dialogs.
        HashSet<ServiceProxy> result = new HashSet<>();
        // `clazz.isAssignableFrom(X)` is true when X is `clazz` or a subtype. Asking for
        // `IService`, which all three implement since `createInstance` returns them as `IService`,
        // therefore adds all three proxies.
        if (clazz.isAssignableFrom(com.aldenix.zmjx.activities.SleepDialog.class)) {
            result.add(new ServiceProxy(com.aldenix.zmjx.activities.SleepDialog.class
                    , this,3
                    ,0xf0000003
                    ,false,false,new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(com.aldenix.zmjx.activities.WalkDialog.class)) {
            result.add(new ServiceProxy(com.aldenix.zmjx.activities.WalkDialog.class
                    , this,3
                    ,0xf0000003
                    ,false,false,new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(com.aldenix.zmjx.activities.RewardDialog.class)) {
            result.add(new ServiceProxy(com.aldenix.zmjx.activities.RewardDialog.class
                    , this,3
                    ,0xf0000003
                    ,false,false,new ArrayList<>()));
        }
        return result;
    }

    @Override
    public ServiceProxy createServiceProxy(Class clazz) {
        // Returns on the first match in the order `SleepDialog`, `WalkDialog`, `RewardDialog`. For
        // a type shared by several dialogs, such as `IService`, only `SleepDialog`'s proxy comes
        // back.
        if (clazz.isAssignableFrom(com.aldenix.zmjx.activities.SleepDialog.class)) {
            return new ServiceProxy(com.aldenix.zmjx.activities.SleepDialog.class
                    , this,3
                    ,0xf0000003
                    ,false,false,new ArrayList<>());
        }
        if (clazz.isAssignableFrom(com.aldenix.zmjx.activities.WalkDialog.class)) {
            return new ServiceProxy(com.aldenix.zmjx.activities.WalkDialog.class
                    , this,3
                    ,0xf0000003
                    ,false,false,new ArrayList<>());
        }
        if (clazz.isAssignableFrom(com.aldenix.zmjx.activities.RewardDialog.class)) {
            return new ServiceProxy(com.aldenix.zmjx.activities.RewardDialog.class
                    , this,3
                    ,0xf0000003
                    ,false,false,new ArrayList<>());
        }
        return null;
    }
}
