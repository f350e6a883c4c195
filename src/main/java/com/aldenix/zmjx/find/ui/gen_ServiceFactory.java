/*
 * Tells the servicepool library how to describe and create eight classes of this package.
 * createServiceProxy and createServiceProxies match by supertype through isAssignableFrom, the
 * first returning the earliest match and the second collecting every match, while
 * createFixedServiceProxy and createInstance accept only the exact class. Each proxy carries the
 * concrete class, this factory, the same fixed numbers and flags, and a new empty parameter list.
 * A class with no match yields null, or an empty set from createServiceProxies.
 */
package com.aldenix.zmjx.find.ui;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import java.util.ArrayList;
import java.util.HashSet;

public class gen_ServiceFactory implements IServiceFactory {

    /**
     * Checks run top to bottom and return on the first hit, so when cls is a supertype of several
     * listed classes, such as IService.class, the proxy for SelectGoodsActivity is returned and
     * the later classes are never reached.
     */
    @Override
    public ServiceProxy createServiceProxy(Class cls) {
        // cls is the supertype side of the test: SelectGoodsActivity.class itself, IService.class
        // or Object.class match, but a subclass of SelectGoodsActivity does not.
        if (cls.isAssignableFrom(com.aldenix.zmjx.find.ui.SelectGoodsActivity.class)) {
            ArrayList param = new ArrayList();
            // Every proxy in this file holds its concrete class and this factory, with the same
            // arguments 3, -268435453, false, false and a new empty parameter list; only the class
            // differs between branches.
            return new ServiceProxy(com.aldenix.zmjx.find.ui.SelectGoodsActivity.class,
                    this,
                    3,
                    -268435453,
                    false,
                    false,
                    param);
        }
        // Reached only when cls matched no branch above, so a common supertype of all eight
        // classes never gets this far.
        if (cls.isAssignableFrom(com.aldenix.zmjx.find.ui.ShowImgActivity.class)) {
            ArrayList param = new ArrayList();
            return new ServiceProxy(com.aldenix.zmjx.find.ui.ShowImgActivity.class,
                    this,
                    3,
                    -268435453,
                    false,
                    false,
                    param);
        }
        // Each branch builds its own empty list, so no two proxies share one parameter list
        // object.
        if (cls.isAssignableFrom(com.aldenix.zmjx.find.ui.MyPostActivity.class)) {
            ArrayList param = new ArrayList();
            return new ServiceProxy(com.aldenix.zmjx.find.ui.MyPostActivity.class,
                    this,
                    3,
                    -268435453,
                    false,
                    false,
                    param);
        }
        // Every branch has this shape; adding a class means adding a matching branch to all four
        // methods, or the methods disagree about it.
        if (cls.isAssignableFrom(com.aldenix.zmjx.find.ui.MaterialDetailActivity.class)) {
            ArrayList param = new ArrayList();
            return new ServiceProxy(com.aldenix.zmjx.find.ui.MaterialDetailActivity.class,
                    this,
                    3,
                    -268435453,
                    false,
                    false,
                    param);
        }
        // Order of these branches decides which class a shared supertype resolves to; moving one
        // up changes the answer for such lookups.
        if (cls.isAssignableFrom(com.aldenix.zmjx.find.ui.ComplainActivity.class)) {
            ArrayList param = new ArrayList();
            return new ServiceProxy(com.aldenix.zmjx.find.ui.ComplainActivity.class,
                    this,
                    3,
                    -268435453,
                    false,
                    false,
                    param);
        }
        if (cls.isAssignableFrom(com.aldenix.zmjx.find.ui.ChangeVideoCoverActivity.class)) {
            ArrayList param = new ArrayList();
            return new ServiceProxy(com.aldenix.zmjx.find.ui.ChangeVideoCoverActivity.class,
                    this,
                    3,
                    -268435453,
                    false,
                    false,
                    param);
        }
        if (cls.isAssignableFrom(com.aldenix.zmjx.find.ui.PublishMaterialActivity.class)) {
            ArrayList param = new ArrayList();
            return new ServiceProxy(com.aldenix.zmjx.find.ui.PublishMaterialActivity.class,
                    this,
                    3,
                    -268435453,
                    false,
                    false,
                    param);
        }
        // Last candidate; a cls compatible with none of the eight classes falls through to null.
        if (cls.isAssignableFrom(com.aldenix.zmjx.find.ui.MaterialSearchActivity.class)) {
            ArrayList param = new ArrayList();
            return new ServiceProxy(com.aldenix.zmjx.find.ui.MaterialSearchActivity.class,
                    this,
                    3,
                    -268435453,
                    false,
                    false,
                    param);
        }
        return null;
    }

    /**
     * Same supertype test as createServiceProxy, but the branches do not return, so one call can
     * collect a proxy for several classes; IService.class or Object.class reaches all eight
     * branches.
     */
    @Override
    public HashSet<ServiceProxy> createServiceProxies(Class cls) {
        // An empty set rather than null is returned when nothing matches.
        HashSet<ServiceProxy> proxies = new HashSet<>();
        if (cls.isAssignableFrom(com.aldenix.zmjx.find.ui.SelectGoodsActivity.class)) {
            ArrayList param = new ArrayList();
            // HashSet ignores an add that is equal to an existing entry under equals and hashCode,
            // so the set size depends on those methods as well as on the matches.
            proxies.add(new ServiceProxy(com.aldenix.zmjx.find.ui.SelectGoodsActivity.class,
                    this,
                    3,
                    -268435453,
                    false,
                    false,
                    param));
        }
        if (cls.isAssignableFrom(com.aldenix.zmjx.find.ui.ShowImgActivity.class)) {
            ArrayList param = new ArrayList();
            proxies.add(new ServiceProxy(com.aldenix.zmjx.find.ui.ShowImgActivity.class,
                    this,
                    3,
                    -268435453,
                    false,
                    false,
                    param));
        }
        if (cls.isAssignableFrom(com.aldenix.zmjx.find.ui.MyPostActivity.class)) {
            ArrayList param = new ArrayList();
            proxies.add(new ServiceProxy(com.aldenix.zmjx.find.ui.MyPostActivity.class,
                    this,
                    3,
                    -268435453,
                    false,
                    false,
                    param));
        }
        if (cls.isAssignableFrom(com.aldenix.zmjx.find.ui.MaterialDetailActivity.class)) {
            ArrayList param = new ArrayList();
            proxies.add(new ServiceProxy(com.aldenix.zmjx.find.ui.MaterialDetailActivity.class,
                    this,
                    3,
                    -268435453,
                    false,
                    false,
                    param));
        }
        // Branch order does not reach the caller, because HashSet keeps no insertion order.
        if (cls.isAssignableFrom(com.aldenix.zmjx.find.ui.ComplainActivity.class)) {
            ArrayList param = new ArrayList();
            proxies.add(new ServiceProxy(com.aldenix.zmjx.find.ui.ComplainActivity.class,
                    this,
                    3,
                    -268435453,
                    false,
                    false,
                    param));
        }
        if (cls.isAssignableFrom(com.aldenix.zmjx.find.ui.ChangeVideoCoverActivity.class)) {
            ArrayList param = new ArrayList();
            proxies.add(new ServiceProxy(com.aldenix.zmjx.find.ui.ChangeVideoCoverActivity.class,
                    this,
                    3,
                    -268435453,
                    false,
                    false,
                    param));
        }
        if (cls.isAssignableFrom(com.aldenix.zmjx.find.ui.PublishMaterialActivity.class)) {
            ArrayList param = new ArrayList();
            proxies.add(new ServiceProxy(com.aldenix.zmjx.find.ui.PublishMaterialActivity.class,
                    this,
                    3,
                    -268435453,
                    false,
                    false,
                    param));
        }
        // Independent of every branch above; cls matches here only if it is
        // MaterialSearchActivity.class or one of its supertypes.
        if (cls.isAssignableFrom(com.aldenix.zmjx.find.ui.MaterialSearchActivity.class)) {
            ArrayList param = new ArrayList();
            proxies.add(new ServiceProxy(com.aldenix.zmjx.find.ui.MaterialSearchActivity.class,
                    this,
                    3,
                    -268435453,
                    false,
                    false,
                    param));
        }
        return proxies;
    }

    /**
     * Exact lookup: == on Class objects matches only the class itself, so IService.class or
     * Object.class gets null here though createServiceProxy would return a proxy.
     */
    @Override
    public ServiceProxy createFixedServiceProxy(Class cls) {
        // Example: SelectGoodsActivity.class returns this proxy; any subclass or supertype of it
        // skips every branch.
        if (cls == com.aldenix.zmjx.find.ui.SelectGoodsActivity.class) {
            ArrayList param = new ArrayList();
            return new ServiceProxy(com.aldenix.zmjx.find.ui.SelectGoodsActivity.class,
                    this,
                    3,
                    -268435453,
                    false,
                    false,
                    param);
        }
        if (cls == com.aldenix.zmjx.find.ui.ShowImgActivity.class) {
            ArrayList param = new ArrayList();
            return new ServiceProxy(com.aldenix.zmjx.find.ui.ShowImgActivity.class,
                    this,
                    3,
                    -268435453,
                    false,
                    false,
                    param);
        }
        if (cls == com.aldenix.zmjx.find.ui.MyPostActivity.class) {
            ArrayList param = new ArrayList();
            return new ServiceProxy(com.aldenix.zmjx.find.ui.MyPostActivity.class,
                    this,
                    3,
                    -268435453,
                    false,
                    false,
                    param);
        }
        if (cls == com.aldenix.zmjx.find.ui.MaterialDetailActivity.class) {
            ArrayList param = new ArrayList();
            return new ServiceProxy(com.aldenix.zmjx.find.ui.MaterialDetailActivity.class,
                    this,
                    3,
                    -268435453,
                    false,
                    false,
                    param);
        }
        // Branch order cannot matter here, since a Class object equals at most one of the eight.
        if (cls == com.aldenix.zmjx.find.ui.ComplainActivity.class) {
            ArrayList param = new ArrayList();
            return new ServiceProxy(com.aldenix.zmjx.find.ui.ComplainActivity.class,
                    this,
                    3,
                    -268435453,
                    false,
                    false,
                    param);
        }
        if (cls == com.aldenix.zmjx.find.ui.ChangeVideoCoverActivity.class) {
            ArrayList param = new ArrayList();
            return new ServiceProxy(com.aldenix.zmjx.find.ui.ChangeVideoCoverActivity.class,
                    this,
                    3,
                    -268435453,
                    false,
                    false,
                    param);
        }
        if (cls == com.aldenix.zmjx.find.ui.PublishMaterialActivity.class) {
            ArrayList param = new ArrayList();
            return new ServiceProxy(com.aldenix.zmjx.find.ui.PublishMaterialActivity.class,
                    this,
                    3,
                    -268435453,
                    false,
                    false,
                    param);
        }
        if (cls == com.aldenix.zmjx.find.ui.MaterialSearchActivity.class) {
            ArrayList param = new ArrayList();
            return new ServiceProxy(com.aldenix.zmjx.find.ui.MaterialSearchActivity.class,
                    this,
                    3,
                    -268435453,
                    false,
                    false,
                    param);
        }
        // Null for every class other than the eight, including their supertypes.
        return null;
    }

    /**
     * Builds a new object on each call through the no-argument constructor, with no caching, and
     * uses the same exact-match rule as createFixedServiceProxy.
     */
    @Override
    public IService createInstance(Class<?> cls) {
        // Each listed class must implement IService, because it is returned here as one.
        if (cls == com.aldenix.zmjx.find.ui.SelectGoodsActivity.class) {
            return new com.aldenix.zmjx.find.ui.SelectGoodsActivity();
        }
        if (cls == com.aldenix.zmjx.find.ui.ShowImgActivity.class) {
            return new com.aldenix.zmjx.find.ui.ShowImgActivity();
        }
        if (cls == com.aldenix.zmjx.find.ui.MyPostActivity.class) {
            return new com.aldenix.zmjx.find.ui.MyPostActivity();
        }
        if (cls == com.aldenix.zmjx.find.ui.MaterialDetailActivity.class) {
            return new com.aldenix.zmjx.find.ui.MaterialDetailActivity();
        }
        // A constructor that throws passes its exception straight to the caller, as nothing here
        // catches it.
        if (cls == com.aldenix.zmjx.find.ui.ComplainActivity.class) {
            return new com.aldenix.zmjx.find.ui.ComplainActivity();
        }
        if (cls == com.aldenix.zmjx.find.ui.ChangeVideoCoverActivity.class) {
            return new com.aldenix.zmjx.find.ui.ChangeVideoCoverActivity();
        }
        if (cls == com.aldenix.zmjx.find.ui.PublishMaterialActivity.class) {
            return new com.aldenix.zmjx.find.ui.PublishMaterialActivity();
        }
        if (cls == com.aldenix.zmjx.find.ui.MaterialSearchActivity.class) {
            return new com.aldenix.zmjx.find.ui.MaterialSearchActivity();
        }
        // An unknown or merely related class gives null, not an exception.
        return null;
    }

}
