/*
 * Builds objects and ServiceProxy descriptors for a fixed list of screen and poster classes, for
 * the service pool interfaces it implements. createInstance and createFixedServiceProxy match the
 * requested class exactly. createServiceProxies and createServiceProxy match any listed class that
 * the requested type can be assigned from, so an interface or superclass selects every listed
 * class that extends or implements it. Each proxy gets this factory and the same constant
 * arguments for every entry, and a new ServiceProxy with a new empty ArrayList is built on each
 * call. No state is kept between calls, so the methods can be called in any order, and all four
 * methods list the same classes in the same order.
 */
package com.aldenix.zmjx.business.live.base;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * 描述：对应的ServiceFactory<br>
 */
public class gen_ServiceFactory implements IServiceFactory {

    /**
     * Builds a new instance of the requested class by comparing the Class object by identity
     * against each listed class, so a subclass, superclass or interface of a listed class never
     * matches here. Every call runs the public no-argument constructor again, so a caller that
     * wants one shared instance has to keep the result itself. Each constructed type is returned
     * as IService, so each listed class must be assignable to IService for this to compile.
     */
    @Override
    public IService createInstance(Class<?> clazz) {
        // The == test compares Class objects, so a class with the same name loaded by a different
        // class loader does not match. Checks run top to bottom and the first hit returns at once;
        // the listed classes are distinct, so at most one branch can match.
        if (clazz == com.aldenix.zmjx.ui.home.SuperRebateSearchActivity.class) {
          return new com.aldenix.zmjx.ui.home.SuperRebateSearchActivity();
        }if (clazz == com.aldenix.zmjx.ui.LinkConvertActivity.class) {
          return new com.aldenix.zmjx.ui.LinkConvertActivity();
        }if (clazz == com.aldenix.zmjx.home.ui.CategoryActivity.class) {
          return new com.aldenix.zmjx.home.ui.CategoryActivity();
        }if (clazz == com.aldenix.zmjx.home.ui.SecondaryCategoryActivity.class) {
          return new com.aldenix.zmjx.home.ui.SecondaryCategoryActivity();
        }if (clazz == com.aldenix.zmjx.home.ui.whalevip.WhaleActiveActivity.class) {
          return new com.aldenix.zmjx.home.ui.whalevip.WhaleActiveActivity();
        }if (clazz == com.aldenix.zmjx.home.ui.tiktok.TikTokGoodsActivity.class) {
          return new com.aldenix.zmjx.home.ui.tiktok.TikTokGoodsActivity();
        }if (clazz == com.aldenix.zmjx.home.ui.poster.WhaleVIPGiftPoster.class) {
          return new com.aldenix.zmjx.home.ui.poster.WhaleVIPGiftPoster();
        }if (clazz == com.aldenix.zmjx.home.ui.poster.HuaFreePoster.class) {
          return new com.aldenix.zmjx.home.ui.poster.HuaFreePoster();
        }if (clazz == com.aldenix.zmjx.home.ui.tiktok.TiktokGoodsVideoActivity.class) {
          return new com.aldenix.zmjx.home.ui.tiktok.TiktokGoodsVideoActivity();
        }if (clazz == com.aldenix.zmjx.home.ui.poster.CardPoster.class) {
          return new com.aldenix.zmjx.home.ui.poster.CardPoster();
        }if (clazz == com.aldenix.zmjx.home.ui.poster.SimplePosterActivity.class) {
          return new com.aldenix.zmjx.home.ui.poster.SimplePosterActivity();
        }if (clazz == com.aldenix.zmjx.home.ui.poster.FreeSheetPoster.class) {
          return new com.aldenix.zmjx.home.ui.poster.FreeSheetPoster();
        }if (clazz == com.aldenix.zmjx.location.NavActivity.class) {
          return new com.aldenix.zmjx.location.NavActivity();
        }if (clazz == com.aldenix.zmjx.web.ui.WebActivity.class) {
          return new com.aldenix.zmjx.web.ui.WebActivity();
        }if (clazz == com.aldenix.zmjx.mine.ui.TaoTokenRefreshActivity.class) {
          return new com.aldenix.zmjx.mine.ui.TaoTokenRefreshActivity();
        }if (clazz == com.aldenix.zmjx.videoclip.VideoClipActivity.class) {
          return new com.aldenix.zmjx.videoclip.VideoClipActivity();
        }if (clazz == com.aldenix.zmjx.find.ui.SelectGoodsActivity.class) {
          return new com.aldenix.zmjx.find.ui.SelectGoodsActivity();
        }if (clazz == com.aldenix.zmjx.find.ui.MyPostActivity.class) {
          return new com.aldenix.zmjx.find.ui.MyPostActivity();
        }if (clazz == com.aldenix.zmjx.find.ui.MaterialDetailActivity.class) {
          return new com.aldenix.zmjx.find.ui.MaterialDetailActivity();
        }if (clazz == com.aldenix.zmjx.find.ui.ComplainActivity.class) {
          return new com.aldenix.zmjx.find.ui.ComplainActivity();
        }if (clazz == com.aldenix.zmjx.find.ui.ChangeVideoCoverActivity.class) {
          return new com.aldenix.zmjx.find.ui.ChangeVideoCoverActivity();
        }if (clazz == com.aldenix.zmjx.find.ui.PublishMaterialActivity.class) {
          return new com.aldenix.zmjx.find.ui.PublishMaterialActivity();
        }if (clazz == com.aldenix.zmjx.main.MainActivity.class) {
          // MainActivity has no special handling; an Activity subclass of it fails the identity
          // test and ends in the null return below.
          return new com.aldenix.zmjx.main.MainActivity();
        }if (clazz == com.aldenix.zmjx.find.ui.MaterialSearchActivity.class) {
          return new com.aldenix.zmjx.find.ui.MaterialSearchActivity();
        }if (clazz == com.aldenix.zmjx.login.ui.LoginActivity.class) {
          return new com.aldenix.zmjx.login.ui.LoginActivity();
        }if (clazz == com.aldenix.zmjx.share.ShareLiveActivity.class) {
          return new com.aldenix.zmjx.share.ShareLiveActivity();
        }if (clazz == com.aldenix.zmjx.share.ShareActivity.class) {
          return new com.aldenix.zmjx.share.ShareActivity();
        }
        // Reached for any class not in the list, including broad types such as IService or Object.
        // A null clazz also ends here, because == against null fails every comparison without
        // throwing. Callers get null rather than an exception and must check for it.
        return null;
    }

    /**
     * Collects a proxy for every listed class that clazz can be assigned from, meaning clazz
     * equals that class or is one of its superclasses or interfaces. Example: asking for
     * IService.class matches all 27 entries, because createInstance returns each of them as an
     * IService. Asking for LinkConvertActivity.class matches that entry, plus any listed class
     * that extends it.
     */
    @Override
    public HashSet<ServiceProxy> createServiceProxies(Class clazz) {
        // A new set is built on each call and returned even when no branch matches, so the result
        // is never null. An empty set means no listed class fits.
        HashSet<ServiceProxy> paths = new HashSet<>();
        // Unlike the exact checks in createInstance, each test here is independent and none
        // returns early, so one query can add many proxies. Calling isAssignableFrom on a null
        // clazz throws NullPointerException at this first test.
        if (clazz.isAssignableFrom(com.aldenix.zmjx.ui.home.SuperRebateSearchActivity.class)) {
           // Every proxy gets this factory and the same constant arguments as every other entry,
           // plus its own new empty ArrayList, so no list is shared between proxies. Each listed
           // class is tested once per call, so a single call adds at most one proxy per class.
           paths.add(new ServiceProxy<>(com.aldenix.zmjx.ui.home.SuperRebateSearchActivity.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.ui.LinkConvertActivity.class)) {
           paths.add(new ServiceProxy<>(com.aldenix.zmjx.ui.LinkConvertActivity.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.home.ui.CategoryActivity.class)) {
           paths.add(new ServiceProxy<>(com.aldenix.zmjx.home.ui.CategoryActivity.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.home.ui.SecondaryCategoryActivity.class)) {
           paths.add(new ServiceProxy<>(com.aldenix.zmjx.home.ui.SecondaryCategoryActivity.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.home.ui.whalevip.WhaleActiveActivity.class)) {
           paths.add(new ServiceProxy<>(com.aldenix.zmjx.home.ui.whalevip.WhaleActiveActivity.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.home.ui.tiktok.TikTokGoodsActivity.class)) {
           paths.add(new ServiceProxy<>(com.aldenix.zmjx.home.ui.tiktok.TikTokGoodsActivity.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.home.ui.poster.WhaleVIPGiftPoster.class)) {
           paths.add(new ServiceProxy<>(com.aldenix.zmjx.home.ui.poster.WhaleVIPGiftPoster.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.home.ui.poster.HuaFreePoster.class)) {
           paths.add(new ServiceProxy<>(com.aldenix.zmjx.home.ui.poster.HuaFreePoster.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.home.ui.tiktok.TiktokGoodsVideoActivity.class)) {
           paths.add(new ServiceProxy<>(com.aldenix.zmjx.home.ui.tiktok.TiktokGoodsVideoActivity.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.home.ui.poster.CardPoster.class)) {
           paths.add(new ServiceProxy<>(com.aldenix.zmjx.home.ui.poster.CardPoster.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.home.ui.poster.SimplePosterActivity.class)) {
           paths.add(new ServiceProxy<>(com.aldenix.zmjx.home.ui.poster.SimplePosterActivity.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.home.ui.poster.FreeSheetPoster.class)) {
           paths.add(new ServiceProxy<>(com.aldenix.zmjx.home.ui.poster.FreeSheetPoster.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.location.NavActivity.class)) {
           paths.add(new ServiceProxy<>(com.aldenix.zmjx.location.NavActivity.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.web.ui.WebActivity.class)) {
           paths.add(new ServiceProxy<>(com.aldenix.zmjx.web.ui.WebActivity.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.mine.ui.TaoTokenRefreshActivity.class)) {
           paths.add(new ServiceProxy<>(com.aldenix.zmjx.mine.ui.TaoTokenRefreshActivity.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.videoclip.VideoClipActivity.class)) {
           paths.add(new ServiceProxy<>(com.aldenix.zmjx.videoclip.VideoClipActivity.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.find.ui.SelectGoodsActivity.class)) {
           paths.add(new ServiceProxy<>(com.aldenix.zmjx.find.ui.SelectGoodsActivity.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.find.ui.MyPostActivity.class)) {
           paths.add(new ServiceProxy<>(com.aldenix.zmjx.find.ui.MyPostActivity.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.find.ui.MaterialDetailActivity.class)) {
           paths.add(new ServiceProxy<>(com.aldenix.zmjx.find.ui.MaterialDetailActivity.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.find.ui.ComplainActivity.class)) {
           paths.add(new ServiceProxy<>(com.aldenix.zmjx.find.ui.ComplainActivity.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.find.ui.ChangeVideoCoverActivity.class)) {
           paths.add(new ServiceProxy<>(com.aldenix.zmjx.find.ui.ChangeVideoCoverActivity.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.find.ui.PublishMaterialActivity.class)) {
           paths.add(new ServiceProxy<>(com.aldenix.zmjx.find.ui.PublishMaterialActivity.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.main.MainActivity.class)) {
           paths.add(new ServiceProxy<>(com.aldenix.zmjx.main.MainActivity.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.find.ui.MaterialSearchActivity.class)) {
           paths.add(new ServiceProxy<>(com.aldenix.zmjx.find.ui.MaterialSearchActivity.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.login.ui.LoginActivity.class)) {
           paths.add(new ServiceProxy<>(com.aldenix.zmjx.login.ui.LoginActivity.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.share.ShareLiveActivity.class)) {
           paths.add(new ServiceProxy<>(com.aldenix.zmjx.share.ShareLiveActivity.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.share.ShareActivity.class)) {
           paths.add(new ServiceProxy<>(com.aldenix.zmjx.share.ShareActivity.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        // The set is not cached, so changes the caller makes to it do not affect later calls.
        return paths;
    }

    /**
     * Returns a proxy for the first listed class, in source order, that clazz can be assigned
     * from, or null if there is none. For a broad type the order decides the answer. For
     * IService.class every test passes, so the result is always the SuperRebateSearchActivity
     * proxy, and moving entries changes which class a supertype query resolves to. For a listed
     * class with no listed subclasses, this returns the same kind of proxy that
     * createServiceProxies puts in its one-element set.
     */
    @Override
    public ServiceProxy createServiceProxy(Class clazz) {
        // This first test wins for any query type that every listed class shares. A null clazz
        // throws NullPointerException here.
        if (clazz.isAssignableFrom(com.aldenix.zmjx.ui.home.SuperRebateSearchActivity.class)) {
           // Built with the same arguments as the matching entries in createServiceProxies and
           // createFixedServiceProxy, but as a new object on each call.
           return new ServiceProxy<>(com.aldenix.zmjx.ui.home.SuperRebateSearchActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.ui.LinkConvertActivity.class)) {
           return new ServiceProxy<>(com.aldenix.zmjx.ui.LinkConvertActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.home.ui.CategoryActivity.class)) {
           return new ServiceProxy<>(com.aldenix.zmjx.home.ui.CategoryActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.home.ui.SecondaryCategoryActivity.class)) {
           return new ServiceProxy<>(com.aldenix.zmjx.home.ui.SecondaryCategoryActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.home.ui.whalevip.WhaleActiveActivity.class)) {
           return new ServiceProxy<>(com.aldenix.zmjx.home.ui.whalevip.WhaleActiveActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.home.ui.tiktok.TikTokGoodsActivity.class)) {
           return new ServiceProxy<>(com.aldenix.zmjx.home.ui.tiktok.TikTokGoodsActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.home.ui.poster.WhaleVIPGiftPoster.class)) {
           return new ServiceProxy<>(com.aldenix.zmjx.home.ui.poster.WhaleVIPGiftPoster.class, this, 3, -268435453, false, false, new ArrayList<>());
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.home.ui.poster.HuaFreePoster.class)) {
           return new ServiceProxy<>(com.aldenix.zmjx.home.ui.poster.HuaFreePoster.class, this, 3, -268435453, false, false, new ArrayList<>());
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.home.ui.tiktok.TiktokGoodsVideoActivity.class)) {
           return new ServiceProxy<>(com.aldenix.zmjx.home.ui.tiktok.TiktokGoodsVideoActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.home.ui.poster.CardPoster.class)) {
           return new ServiceProxy<>(com.aldenix.zmjx.home.ui.poster.CardPoster.class, this, 3, -268435453, false, false, new ArrayList<>());
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.home.ui.poster.SimplePosterActivity.class)) {
           return new ServiceProxy<>(com.aldenix.zmjx.home.ui.poster.SimplePosterActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.home.ui.poster.FreeSheetPoster.class)) {
           return new ServiceProxy<>(com.aldenix.zmjx.home.ui.poster.FreeSheetPoster.class, this, 3, -268435453, false, false, new ArrayList<>());
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.location.NavActivity.class)) {
           return new ServiceProxy<>(com.aldenix.zmjx.location.NavActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.web.ui.WebActivity.class)) {
           return new ServiceProxy<>(com.aldenix.zmjx.web.ui.WebActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.mine.ui.TaoTokenRefreshActivity.class)) {
           return new ServiceProxy<>(com.aldenix.zmjx.mine.ui.TaoTokenRefreshActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.videoclip.VideoClipActivity.class)) {
           return new ServiceProxy<>(com.aldenix.zmjx.videoclip.VideoClipActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.find.ui.SelectGoodsActivity.class)) {
           return new ServiceProxy<>(com.aldenix.zmjx.find.ui.SelectGoodsActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.find.ui.MyPostActivity.class)) {
           return new ServiceProxy<>(com.aldenix.zmjx.find.ui.MyPostActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.find.ui.MaterialDetailActivity.class)) {
           return new ServiceProxy<>(com.aldenix.zmjx.find.ui.MaterialDetailActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.find.ui.ComplainActivity.class)) {
           return new ServiceProxy<>(com.aldenix.zmjx.find.ui.ComplainActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.find.ui.ChangeVideoCoverActivity.class)) {
           return new ServiceProxy<>(com.aldenix.zmjx.find.ui.ChangeVideoCoverActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.find.ui.PublishMaterialActivity.class)) {
           return new ServiceProxy<>(com.aldenix.zmjx.find.ui.PublishMaterialActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.main.MainActivity.class)) {
           // MainActivity comes late in the order, so a supertype it shares with an earlier entry
           // resolves to that earlier entry instead.
           return new ServiceProxy<>(com.aldenix.zmjx.main.MainActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.find.ui.MaterialSearchActivity.class)) {
           return new ServiceProxy<>(com.aldenix.zmjx.find.ui.MaterialSearchActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.login.ui.LoginActivity.class)) {
           return new ServiceProxy<>(com.aldenix.zmjx.login.ui.LoginActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.share.ShareLiveActivity.class)) {
           return new ServiceProxy<>(com.aldenix.zmjx.share.ShareLiveActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
        }if (clazz.isAssignableFrom(com.aldenix.zmjx.share.ShareActivity.class)) {
           return new ServiceProxy<>(com.aldenix.zmjx.share.ShareActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        // Reached only when clazz is assignable from none of the listed classes, for example an
        // unrelated interface or a subclass of a listed class. Subclasses miss because
        // Sub.isAssignableFrom(Listed) is false unless Listed is Sub.
        return null;
    }

    /**
     * Returns the same kind of result as createServiceProxy, but matches by Class identity as
     * createInstance does, so it returns a proxy only when clazz is exactly one of the listed
     * classes. For IService.class it returns null, where createServiceProxy returns the first
     * entry; for LoginActivity.class both return a proxy for LoginActivity.
     */
    @Override
    public ServiceProxy createFixedServiceProxy(Class clazz) {
       // Identity tests cannot overlap, so unlike in createServiceProxy the order of these checks
       // never changes the result. A null clazz fails every test without throwing and falls
       // through to the null return.
       if (clazz == com.aldenix.zmjx.ui.home.SuperRebateSearchActivity.class) {
   // Arguments match the corresponding entries in the other proxy methods. If they diverge, the
   // same class yields differently configured proxies depending on which lookup found it.
   return new ServiceProxy<>(com.aldenix.zmjx.ui.home.SuperRebateSearchActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
}
if (clazz == com.aldenix.zmjx.ui.LinkConvertActivity.class) {
   return new ServiceProxy<>(com.aldenix.zmjx.ui.LinkConvertActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
}
if (clazz == com.aldenix.zmjx.home.ui.CategoryActivity.class) {
   return new ServiceProxy<>(com.aldenix.zmjx.home.ui.CategoryActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
}
if (clazz == com.aldenix.zmjx.home.ui.SecondaryCategoryActivity.class) {
   return new ServiceProxy<>(com.aldenix.zmjx.home.ui.SecondaryCategoryActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
}
if (clazz == com.aldenix.zmjx.home.ui.whalevip.WhaleActiveActivity.class) {
   return new ServiceProxy<>(com.aldenix.zmjx.home.ui.whalevip.WhaleActiveActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
}
if (clazz == com.aldenix.zmjx.home.ui.tiktok.TikTokGoodsActivity.class) {
   return new ServiceProxy<>(com.aldenix.zmjx.home.ui.tiktok.TikTokGoodsActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
}
if (clazz == com.aldenix.zmjx.home.ui.poster.WhaleVIPGiftPoster.class) {
   return new ServiceProxy<>(com.aldenix.zmjx.home.ui.poster.WhaleVIPGiftPoster.class, this, 3, -268435453, false, false, new ArrayList<>());
}
if (clazz == com.aldenix.zmjx.home.ui.poster.HuaFreePoster.class) {
   return new ServiceProxy<>(com.aldenix.zmjx.home.ui.poster.HuaFreePoster.class, this, 3, -268435453, false, false, new ArrayList<>());
}
if (clazz == com.aldenix.zmjx.home.ui.tiktok.TiktokGoodsVideoActivity.class) {
   return new ServiceProxy<>(com.aldenix.zmjx.home.ui.tiktok.TiktokGoodsVideoActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
}
if (clazz == com.aldenix.zmjx.home.ui.poster.CardPoster.class) {
   return new ServiceProxy<>(com.aldenix.zmjx.home.ui.poster.CardPoster.class, this, 3, -268435453, false, false, new ArrayList<>());
}
if (clazz == com.aldenix.zmjx.home.ui.poster.SimplePosterActivity.class) {
   return new ServiceProxy<>(com.aldenix.zmjx.home.ui.poster.SimplePosterActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
}
if (clazz == com.aldenix.zmjx.home.ui.poster.FreeSheetPoster.class) {
   return new ServiceProxy<>(com.aldenix.zmjx.home.ui.poster.FreeSheetPoster.class, this, 3, -268435453, false, false, new ArrayList<>());
}
if (clazz == com.aldenix.zmjx.location.NavActivity.class) {
   return new ServiceProxy<>(com.aldenix.zmjx.location.NavActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
}
if (clazz == com.aldenix.zmjx.web.ui.WebActivity.class) {
   return new ServiceProxy<>(com.aldenix.zmjx.web.ui.WebActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
}
if (clazz == com.aldenix.zmjx.mine.ui.TaoTokenRefreshActivity.class) {
   return new ServiceProxy<>(com.aldenix.zmjx.mine.ui.TaoTokenRefreshActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
}
if (clazz == com.aldenix.zmjx.videoclip.VideoClipActivity.class) {
   return new ServiceProxy<>(com.aldenix.zmjx.videoclip.VideoClipActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
}
if (clazz == com.aldenix.zmjx.find.ui.SelectGoodsActivity.class) {
   return new ServiceProxy<>(com.aldenix.zmjx.find.ui.SelectGoodsActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
}
if (clazz == com.aldenix.zmjx.find.ui.MyPostActivity.class) {
   return new ServiceProxy<>(com.aldenix.zmjx.find.ui.MyPostActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
}
if (clazz == com.aldenix.zmjx.find.ui.MaterialDetailActivity.class) {
   return new ServiceProxy<>(com.aldenix.zmjx.find.ui.MaterialDetailActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
}
if (clazz == com.aldenix.zmjx.find.ui.ComplainActivity.class) {
   return new ServiceProxy<>(com.aldenix.zmjx.find.ui.ComplainActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
}
if (clazz == com.aldenix.zmjx.find.ui.ChangeVideoCoverActivity.class) {
   return new ServiceProxy<>(com.aldenix.zmjx.find.ui.ChangeVideoCoverActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
}
// Each branch returns at once. A class appearing here but missing from createInstance would still
// get a proxy, even though createInstance would return null for it.
if (clazz == com.aldenix.zmjx.find.ui.PublishMaterialActivity.class) {
   return new ServiceProxy<>(com.aldenix.zmjx.find.ui.PublishMaterialActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
}
if (clazz == com.aldenix.zmjx.main.MainActivity.class) {
   return new ServiceProxy<>(com.aldenix.zmjx.main.MainActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
}
if (clazz == com.aldenix.zmjx.find.ui.MaterialSearchActivity.class) {
   return new ServiceProxy<>(com.aldenix.zmjx.find.ui.MaterialSearchActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
}
if (clazz == com.aldenix.zmjx.login.ui.LoginActivity.class) {
   return new ServiceProxy<>(com.aldenix.zmjx.login.ui.LoginActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
}
if (clazz == com.aldenix.zmjx.share.ShareLiveActivity.class) {
   return new ServiceProxy<>(com.aldenix.zmjx.share.ShareLiveActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
}
if (clazz == com.aldenix.zmjx.share.ShareActivity.class) {
   return new ServiceProxy<>(com.aldenix.zmjx.share.ShareActivity.class, this, 3, -268435453, false, false, new ArrayList<>());
}
// A miss is silent, so callers relying on exact lookup must treat null as a class this factory
// does not provide.
return null;
    }
}
