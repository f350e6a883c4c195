/*
 * Maps a requested class onto one of 38 execution classes in this package, either by building a
 * ServiceProxy that describes the class or by constructing the class itself. The three proxy
 * methods differ only in how a request matches. createServiceProxy returns the first class, in a
 * fixed order, that the requested type can hold; createFixedServiceProxy needs the exact class;
 * createServiceProxies gathers every class the requested type can hold. createInstance calls the
 * no-argument constructor of the class named exactly. The factory keeps no state, so every call
 * builds new objects; each proxy gets this factory plus the same remaining arguments, and all four
 * methods list the classes in one order.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Creates service proxies and instances for the execution services of this package.
 */
public class gen_ServiceFactory implements IServiceFactory {

    /**
     * Tests the requested type against each listed class in order and returns a new proxy for the
     * first hit. isAssignableFrom is true when the requested type is that class itself or any
     * superclass or interface of it. Every listed class is returned from createInstance as an
     * IService, so IService.class or Object.class passes the very first test and yields the proxy
     * for ShowStepChallengeDoubleAlertExecution; the other 37 rows are never reached. A null
     * argument throws NullPointerException at the first test, because isAssignableFrom is called
     * on it.
     */
    @Override
    public ServiceProxy createServiceProxy(Class clazz) {
        // The order of these tests decides the result whenever the requested type is a common
        // supertype of several listed classes. Moving this block lower would change which proxy an
        // interface-typed lookup returns.
        if (clazz.isAssignableFrom(ShowStepChallengeDoubleAlertExecution.class)) {//ShowStepChallengeDoubleAlertExecution
            // A new proxy and a new empty list are built on every call, and this factory holds no
            // cache. Two lookups of the same class therefore get two separate proxy objects from
            // here.
            return new ServiceProxy<ShowStepChallengeDoubleAlertExecution>(ShowStepChallengeDoubleAlertExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        // A request for ClearCacheExecution.class reaches this second test only after the first
        // one failed. That first test asked whether ClearCacheExecution can hold
        // ShowStepChallengeDoubleAlertExecution, which is false unless that class extends it.
        if (clazz.isAssignableFrom(ClearCacheExecution.class)) {//ClearCacheExecution
            // Apart from the type argument and the class literal, these arguments match every
            // other row. Changing the shared numbers or flags in one row makes that class's proxy
            // differ from the other 37, and the same row in the other two proxy methods would then
            // need the same change.
            return new ServiceProxy<ClearCacheExecution>(ClearCacheExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz.isAssignableFrom(SaveToPrefsExecution.class)) {//SaveToPrefsExecution
            return new ServiceProxy<SaveToPrefsExecution>(SaveToPrefsExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz.isAssignableFrom(ShowShareExecution.class)) {//ShowShareExecution
            return new ServiceProxy<ShowShareExecution>(ShowShareExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz.isAssignableFrom(ShowBottomFloatAdExecution.class)) {//ShowBottomFloatAdExecution
            return new ServiceProxy<ShowBottomFloatAdExecution>(ShowBottomFloatAdExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz.isAssignableFrom(ShowErrorWithStatusExecution.class)) {//ShowErrorWithStatusExecution
            return new ServiceProxy<ShowErrorWithStatusExecution>(ShowErrorWithStatusExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz.isAssignableFrom(ShowTaobaoAuthViewExecution.class)) {//ShowTaobaoAuthViewExecution
            return new ServiceProxy<ShowTaobaoAuthViewExecution>(ShowTaobaoAuthViewExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        // Cost grows with position in the list. createServiceProxy(PopExecution.class) first fails
        // the seven tests above and matches on the eighth; a request for the last row makes all 38
        // tests.
        if (clazz.isAssignableFrom(PopExecution.class)) {//PopExecution
            return new ServiceProxy<PopExecution>(PopExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz.isAssignableFrom(ShowSuccessWithStatusExecution.class)) {//ShowSuccessWithStatusExecution
            return new ServiceProxy<ShowSuccessWithStatusExecution>(ShowSuccessWithStatusExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz.isAssignableFrom(WXPayExecution.class)) {//WXPayExecution
            return new ServiceProxy<WXPayExecution>(WXPayExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz.isAssignableFrom(HideLoadingExecution.class)) {//HideLoadingExecution
            return new ServiceProxy<HideLoadingExecution>(HideLoadingExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz.isAssignableFrom(ShowJoinNowViewExecution.class)) {//ShowJoinNowViewExecution
            return new ServiceProxy<ShowJoinNowViewExecution>(ShowJoinNowViewExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz.isAssignableFrom(ShowWhaleGiftPosterExecution.class)) {//ShowWhaleGiftPosterExecution
            return new ServiceProxy<ShowWhaleGiftPosterExecution>(ShowWhaleGiftPosterExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        // If a class listed above this row extended LogoutExecution,
        // createServiceProxy(LogoutExecution.class) would stop at that earlier row and return the
        // subclass's proxy. This is because isAssignableFrom accepts subtypes. Listing a supertype
        // above its subtypes, or calling createFixedServiceProxy, keeps the exact class.
        if (clazz.isAssignableFrom(LogoutExecution.class)) {//LogoutExecution
            return new ServiceProxy<LogoutExecution>(LogoutExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz.isAssignableFrom(ShowGalleryExecution.class)) {//ShowGalleryExecution
            return new ServiceProxy<ShowGalleryExecution>(ShowGalleryExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz.isAssignableFrom(ExitRNExecution.class)) {//ExitRNExecution
            return new ServiceProxy<ExitRNExecution>(ExitRNExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz.isAssignableFrom(ShareLinkToWxExecution.class)) {//ShareLinkToWxExecution
            return new ServiceProxy<ShareLinkToWxExecution>(ShareLinkToWxExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz.isAssignableFrom(ShowLoginExecution.class)) {//ShowLoginExecution
            return new ServiceProxy<ShowLoginExecution>(ShowLoginExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz.isAssignableFrom(ShowNavigationSheetExecution.class)) {//ShowNavigationSheetExecution
            return new ServiceProxy<ShowNavigationSheetExecution>(ShowNavigationSheetExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz.isAssignableFrom(ShowInfoWithStatusExecution.class)) {//ShowInfoWithStatusExecution
            return new ServiceProxy<ShowInfoWithStatusExecution>(ShowInfoWithStatusExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz.isAssignableFrom(TbOpenDetailExecution.class)) {//TbOpenDetailExecution
            return new ServiceProxy<TbOpenDetailExecution>(TbOpenDetailExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz.isAssignableFrom(ShowImgExecution.class)) {//ShowImgExecution
            return new ServiceProxy<ShowImgExecution>(ShowImgExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz.isAssignableFrom(PlayRewardedVideoExecutionMap.class)) {//PlayRewardedVideoExecutionMap
            return new ServiceProxy<PlayRewardedVideoExecutionMap>(PlayRewardedVideoExecutionMap.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz.isAssignableFrom(PDDOpenExecution.class)) {//PDDOpenExecution
            return new ServiceProxy<PDDOpenExecution>(PDDOpenExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz.isAssignableFrom(ShowLoadingExecution.class)) {//ShowLoadingExecution
            return new ServiceProxy<ShowLoadingExecution>(ShowLoadingExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz.isAssignableFrom(ShareDailyFreePosterExecution.class)) {//ShareDailyFreePosterExecution
            return new ServiceProxy<ShareDailyFreePosterExecution>(ShareDailyFreePosterExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz.isAssignableFrom(AliPayExecution.class)) {//AliPayExecution
            return new ServiceProxy<AliPayExecution>(AliPayExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz.isAssignableFrom(CacheDiskSizeExecution.class)) {//CacheDiskSizeExecution
            return new ServiceProxy<CacheDiskSizeExecution>(CacheDiskSizeExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz.isAssignableFrom(TodayStepsExecution.class)) {//TodayStepsExecution
            return new ServiceProxy<TodayStepsExecution>(TodayStepsExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        // ShowStepChallengeAlert is matched the same way as the rows named with the Execution
        // suffix. It is the thirtieth row, so a request for it passes 29 failed tests first,
        // provided none of those earlier classes is a subtype of it.
        if (clazz.isAssignableFrom(ShowStepChallengeAlert.class)) {//ShowStepChallengeAlert
            return new ServiceProxy<ShowStepChallengeAlert>(ShowStepChallengeAlert.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz.isAssignableFrom(DeleteFromPrefsExecution.class)) {//DeleteFromPrefsExecution
            return new ServiceProxy<DeleteFromPrefsExecution>(DeleteFromPrefsExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz.isAssignableFrom(PlayVideoExecution.class)) {//PlayVideoExecution
            return new ServiceProxy<PlayVideoExecution>(PlayVideoExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz.isAssignableFrom(ShowWhaleVipPayDialogExecution.class)) {//ShowWhaleVipPayDialogExecution
            return new ServiceProxy<ShowWhaleVipPayDialogExecution>(ShowWhaleVipPayDialogExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        // Same shared arguments as every other row, so nothing in the proxy singles out this class
        // beyond its class literal and type argument.
        if (clazz.isAssignableFrom(PushPageExecutionMap.class)) {//PushPageExecutionMap
            return new ServiceProxy<PushPageExecutionMap>(PushPageExecutionMap.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz.isAssignableFrom(ShowUplevelSucceedViewExecution.class)) {//ShowUplevelSucceedViewExecution
            return new ServiceProxy<ShowUplevelSucceedViewExecution>(ShowUplevelSucceedViewExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz.isAssignableFrom(GetFromPrefsExecution.class)) {//GetFromPrefsExecution
            return new ServiceProxy<GetFromPrefsExecution>(GetFromPrefsExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz.isAssignableFrom(TbOpenWebExecution.class)) {//TbOpenWebExecution
            return new ServiceProxy<TbOpenWebExecution>(TbOpenWebExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        // The last of the 38 tests. A class added to the package must get a row here and the
        // matching rows in the other three methods, or this method will not find it.
        if (clazz.isAssignableFrom(JDOpenExecution.class)) {//JDOpenExecution
            return new ServiceProxy<JDOpenExecution>(JDOpenExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        // Reached when the requested type can hold none of the 38 classes, for example
        // String.class or an unrelated class from elsewhere. Callers get null rather than an
        // exception, so they must check the result.
        return null;
    }

    /**
     * Uses the same rows and the same constructor arguments as createServiceProxy, but each test
     * compares Class objects with ==, so only the exact listed class matches. IService.class
     * returns null here, where createServiceProxy would return the first row's proxy. A null
     * argument falls through all 38 comparisons and returns null instead of throwing. At most one
     * literal can equal the argument, so row order changes only how many comparisons run, never
     * the result.
     */
    @Override
    public ServiceProxy createFixedServiceProxy(Class clazz) {
        // A subclass of ShowStepChallengeDoubleAlertExecution passed here does not match, because
        // == compares identity and ignores inheritance. A class of the same name loaded by a
        // different class loader is also a distinct Class object and does not match.
        if (clazz == ShowStepChallengeDoubleAlertExecution.class) {//ShowStepChallengeDoubleAlertExecution
            return new ServiceProxy<ShowStepChallengeDoubleAlertExecution>(ShowStepChallengeDoubleAlertExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        // createFixedServiceProxy(ClearCacheExecution.class) fails the comparison above and
        // succeeds here on the second one. It returns a proxy built exactly as the matching row of
        // createServiceProxy builds it.
        if (clazz == ClearCacheExecution.class) {//ClearCacheExecution
            return new ServiceProxy<ClearCacheExecution>(ClearCacheExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == SaveToPrefsExecution.class) {//SaveToPrefsExecution
            return new ServiceProxy<SaveToPrefsExecution>(SaveToPrefsExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == ShowShareExecution.class) {//ShowShareExecution
            return new ServiceProxy<ShowShareExecution>(ShowShareExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == ShowBottomFloatAdExecution.class) {//ShowBottomFloatAdExecution
            return new ServiceProxy<ShowBottomFloatAdExecution>(ShowBottomFloatAdExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == ShowErrorWithStatusExecution.class) {//ShowErrorWithStatusExecution
            return new ServiceProxy<ShowErrorWithStatusExecution>(ShowErrorWithStatusExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == ShowTaobaoAuthViewExecution.class) {//ShowTaobaoAuthViewExecution
            return new ServiceProxy<ShowTaobaoAuthViewExecution>(ShowTaobaoAuthViewExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        // These rows must stay in step with those of createServiceProxy. A class listed there but
        // missing here would be found by a supertype lookup but not by an exact one.
        if (clazz == PopExecution.class) {//PopExecution
            return new ServiceProxy<PopExecution>(PopExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == ShowSuccessWithStatusExecution.class) {//ShowSuccessWithStatusExecution
            return new ServiceProxy<ShowSuccessWithStatusExecution>(ShowSuccessWithStatusExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == WXPayExecution.class) {//WXPayExecution
            return new ServiceProxy<WXPayExecution>(WXPayExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == HideLoadingExecution.class) {//HideLoadingExecution
            return new ServiceProxy<HideLoadingExecution>(HideLoadingExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == ShowJoinNowViewExecution.class) {//ShowJoinNowViewExecution
            return new ServiceProxy<ShowJoinNowViewExecution>(ShowJoinNowViewExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == ShowWhaleGiftPosterExecution.class) {//ShowWhaleGiftPosterExecution
            return new ServiceProxy<ShowWhaleGiftPosterExecution>(ShowWhaleGiftPosterExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == LogoutExecution.class) {//LogoutExecution
            return new ServiceProxy<LogoutExecution>(LogoutExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == ShowGalleryExecution.class) {//ShowGalleryExecution
            return new ServiceProxy<ShowGalleryExecution>(ShowGalleryExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == ExitRNExecution.class) {//ExitRNExecution
            return new ServiceProxy<ExitRNExecution>(ExitRNExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == ShareLinkToWxExecution.class) {//ShareLinkToWxExecution
            return new ServiceProxy<ShareLinkToWxExecution>(ShareLinkToWxExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == ShowLoginExecution.class) {//ShowLoginExecution
            return new ServiceProxy<ShowLoginExecution>(ShowLoginExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == ShowNavigationSheetExecution.class) {//ShowNavigationSheetExecution
            return new ServiceProxy<ShowNavigationSheetExecution>(ShowNavigationSheetExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == ShowInfoWithStatusExecution.class) {//ShowInfoWithStatusExecution
            return new ServiceProxy<ShowInfoWithStatusExecution>(ShowInfoWithStatusExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == TbOpenDetailExecution.class) {//TbOpenDetailExecution
            return new ServiceProxy<TbOpenDetailExecution>(TbOpenDetailExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        // Each branch returns at once, so at most one proxy is built per call and the later
        // comparisons are skipped.
        if (clazz == ShowImgExecution.class) {//ShowImgExecution
            return new ServiceProxy<ShowImgExecution>(ShowImgExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == PlayRewardedVideoExecutionMap.class) {//PlayRewardedVideoExecutionMap
            return new ServiceProxy<PlayRewardedVideoExecutionMap>(PlayRewardedVideoExecutionMap.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == PDDOpenExecution.class) {//PDDOpenExecution
            return new ServiceProxy<PDDOpenExecution>(PDDOpenExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == ShowLoadingExecution.class) {//ShowLoadingExecution
            return new ServiceProxy<ShowLoadingExecution>(ShowLoadingExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == ShareDailyFreePosterExecution.class) {//ShareDailyFreePosterExecution
            return new ServiceProxy<ShareDailyFreePosterExecution>(ShareDailyFreePosterExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == AliPayExecution.class) {//AliPayExecution
            return new ServiceProxy<AliPayExecution>(AliPayExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == CacheDiskSizeExecution.class) {//CacheDiskSizeExecution
            return new ServiceProxy<CacheDiskSizeExecution>(CacheDiskSizeExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == TodayStepsExecution.class) {//TodayStepsExecution
            return new ServiceProxy<TodayStepsExecution>(TodayStepsExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == ShowStepChallengeAlert.class) {//ShowStepChallengeAlert
            return new ServiceProxy<ShowStepChallengeAlert>(ShowStepChallengeAlert.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == DeleteFromPrefsExecution.class) {//DeleteFromPrefsExecution
            return new ServiceProxy<DeleteFromPrefsExecution>(DeleteFromPrefsExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == PlayVideoExecution.class) {//PlayVideoExecution
            return new ServiceProxy<PlayVideoExecution>(PlayVideoExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == ShowWhaleVipPayDialogExecution.class) {//ShowWhaleVipPayDialogExecution
            return new ServiceProxy<ShowWhaleVipPayDialogExecution>(ShowWhaleVipPayDialogExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == PushPageExecutionMap.class) {//PushPageExecutionMap
            return new ServiceProxy<PushPageExecutionMap>(PushPageExecutionMap.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == ShowUplevelSucceedViewExecution.class) {//ShowUplevelSucceedViewExecution
            return new ServiceProxy<ShowUplevelSucceedViewExecution>(ShowUplevelSucceedViewExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == GetFromPrefsExecution.class) {//GetFromPrefsExecution
            return new ServiceProxy<GetFromPrefsExecution>(GetFromPrefsExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        if (clazz == TbOpenWebExecution.class) {//TbOpenWebExecution
            return new ServiceProxy<TbOpenWebExecution>(TbOpenWebExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        // The last comparison; an exact request for this class runs all 38 comparisons before it
        // returns.
        if (clazz == JDOpenExecution.class) {//JDOpenExecution
            return new ServiceProxy<JDOpenExecution>(JDOpenExecution.class, this, 3, -268435453, false, false, new ArrayList<>());
        }
        // Reached for null, for any class not in the list, and for supertypes such as
        // IService.class or Object.class, which an identity comparison never matches.
        return null;
    }

    /**
     * Runs the same 38 isAssignableFrom tests as createServiceProxy but never returns early, so it
     * collects a proxy for every listed class the requested type can hold. IService.class or
     * Object.class gathers proxies for all 38 classes. A listed class that no other listed class
     * extends gathers only its own proxy. An unrelated type gives an empty set, never null. Row
     * order does not change which proxies are collected, and a null argument throws
     * NullPointerException at the first test.
     */
    @Override
    public HashSet<ServiceProxy> createServiceProxies(Class clazz) {
        // The set is local to this call and handed to the caller, and the factory keeps no
        // reference to it. Adding to it or removing from it later does not affect this factory or
        // any other call's result.
        HashSet<ServiceProxy> serviceProxies = new HashSet<>();
        // Each test is a separate if with no else. A match here does not stop the later tests from
        // adding more proxies.
        if (clazz.isAssignableFrom(ShowStepChallengeDoubleAlertExecution.class)) {//ShowStepChallengeDoubleAlertExecution
            // HashSet keeps one entry per equal element, so the final size counts distinct proxies
            // as judged by ServiceProxy's own equals and hashCode. Each add here passes a newly
            // built proxy.
            serviceProxies.add(new ServiceProxy<ShowStepChallengeDoubleAlertExecution>(ShowStepChallengeDoubleAlertExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(ClearCacheExecution.class)) {//ClearCacheExecution
            serviceProxies.add(new ServiceProxy<ClearCacheExecution>(ClearCacheExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(SaveToPrefsExecution.class)) {//SaveToPrefsExecution
            serviceProxies.add(new ServiceProxy<SaveToPrefsExecution>(SaveToPrefsExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(ShowShareExecution.class)) {//ShowShareExecution
            serviceProxies.add(new ServiceProxy<ShowShareExecution>(ShowShareExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(ShowBottomFloatAdExecution.class)) {//ShowBottomFloatAdExecution
            serviceProxies.add(new ServiceProxy<ShowBottomFloatAdExecution>(ShowBottomFloatAdExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(ShowErrorWithStatusExecution.class)) {//ShowErrorWithStatusExecution
            serviceProxies.add(new ServiceProxy<ShowErrorWithStatusExecution>(ShowErrorWithStatusExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(ShowTaobaoAuthViewExecution.class)) {//ShowTaobaoAuthViewExecution
            serviceProxies.add(new ServiceProxy<ShowTaobaoAuthViewExecution>(ShowTaobaoAuthViewExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(PopExecution.class)) {//PopExecution
            serviceProxies.add(new ServiceProxy<PopExecution>(PopExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(ShowSuccessWithStatusExecution.class)) {//ShowSuccessWithStatusExecution
            serviceProxies.add(new ServiceProxy<ShowSuccessWithStatusExecution>(ShowSuccessWithStatusExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(WXPayExecution.class)) {//WXPayExecution
            serviceProxies.add(new ServiceProxy<WXPayExecution>(WXPayExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(HideLoadingExecution.class)) {//HideLoadingExecution
            serviceProxies.add(new ServiceProxy<HideLoadingExecution>(HideLoadingExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        // The same test as the matching row of createServiceProxy, but there the first hit ends
        // the search, while here this row is checked even after earlier rows have added proxies.
        if (clazz.isAssignableFrom(ShowJoinNowViewExecution.class)) {//ShowJoinNowViewExecution
            serviceProxies.add(new ServiceProxy<ShowJoinNowViewExecution>(ShowJoinNowViewExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(ShowWhaleGiftPosterExecution.class)) {//ShowWhaleGiftPosterExecution
            serviceProxies.add(new ServiceProxy<ShowWhaleGiftPosterExecution>(ShowWhaleGiftPosterExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(LogoutExecution.class)) {//LogoutExecution
            serviceProxies.add(new ServiceProxy<LogoutExecution>(LogoutExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(ShowGalleryExecution.class)) {//ShowGalleryExecution
            serviceProxies.add(new ServiceProxy<ShowGalleryExecution>(ShowGalleryExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(ExitRNExecution.class)) {//ExitRNExecution
            serviceProxies.add(new ServiceProxy<ExitRNExecution>(ExitRNExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(ShareLinkToWxExecution.class)) {//ShareLinkToWxExecution
            serviceProxies.add(new ServiceProxy<ShareLinkToWxExecution>(ShareLinkToWxExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(ShowLoginExecution.class)) {//ShowLoginExecution
            serviceProxies.add(new ServiceProxy<ShowLoginExecution>(ShowLoginExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(ShowNavigationSheetExecution.class)) {//ShowNavigationSheetExecution
            serviceProxies.add(new ServiceProxy<ShowNavigationSheetExecution>(ShowNavigationSheetExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(ShowInfoWithStatusExecution.class)) {//ShowInfoWithStatusExecution
            serviceProxies.add(new ServiceProxy<ShowInfoWithStatusExecution>(ShowInfoWithStatusExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(TbOpenDetailExecution.class)) {//TbOpenDetailExecution
            serviceProxies.add(new ServiceProxy<TbOpenDetailExecution>(TbOpenDetailExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(ShowImgExecution.class)) {//ShowImgExecution
            serviceProxies.add(new ServiceProxy<ShowImgExecution>(ShowImgExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        // Like every row, this one creates its proxy only when the test passes. A lookup for one
        // specific class allocates a single proxy, not 38.
        if (clazz.isAssignableFrom(PlayRewardedVideoExecutionMap.class)) {//PlayRewardedVideoExecutionMap
            serviceProxies.add(new ServiceProxy<PlayRewardedVideoExecutionMap>(PlayRewardedVideoExecutionMap.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(PDDOpenExecution.class)) {//PDDOpenExecution
            serviceProxies.add(new ServiceProxy<PDDOpenExecution>(PDDOpenExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(ShowLoadingExecution.class)) {//ShowLoadingExecution
            serviceProxies.add(new ServiceProxy<ShowLoadingExecution>(ShowLoadingExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(ShareDailyFreePosterExecution.class)) {//ShareDailyFreePosterExecution
            serviceProxies.add(new ServiceProxy<ShareDailyFreePosterExecution>(ShareDailyFreePosterExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(AliPayExecution.class)) {//AliPayExecution
            serviceProxies.add(new ServiceProxy<AliPayExecution>(AliPayExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(CacheDiskSizeExecution.class)) {//CacheDiskSizeExecution
            serviceProxies.add(new ServiceProxy<CacheDiskSizeExecution>(CacheDiskSizeExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(TodayStepsExecution.class)) {//TodayStepsExecution
            serviceProxies.add(new ServiceProxy<TodayStepsExecution>(TodayStepsExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        // For ShowStepChallengeAlert.class this row adds that class's proxy, plus a proxy from any
        // other row whose class is a subtype of it. That subtype rule is why this method can
        // return more than one proxy even for a concrete class.
        if (clazz.isAssignableFrom(ShowStepChallengeAlert.class)) {//ShowStepChallengeAlert
            serviceProxies.add(new ServiceProxy<ShowStepChallengeAlert>(ShowStepChallengeAlert.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(DeleteFromPrefsExecution.class)) {//DeleteFromPrefsExecution
            serviceProxies.add(new ServiceProxy<DeleteFromPrefsExecution>(DeleteFromPrefsExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(PlayVideoExecution.class)) {//PlayVideoExecution
            serviceProxies.add(new ServiceProxy<PlayVideoExecution>(PlayVideoExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(ShowWhaleVipPayDialogExecution.class)) {//ShowWhaleVipPayDialogExecution
            serviceProxies.add(new ServiceProxy<ShowWhaleVipPayDialogExecution>(ShowWhaleVipPayDialogExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(PushPageExecutionMap.class)) {//PushPageExecutionMap
            serviceProxies.add(new ServiceProxy<PushPageExecutionMap>(PushPageExecutionMap.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(ShowUplevelSucceedViewExecution.class)) {//ShowUplevelSucceedViewExecution
            serviceProxies.add(new ServiceProxy<ShowUplevelSucceedViewExecution>(ShowUplevelSucceedViewExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(GetFromPrefsExecution.class)) {//GetFromPrefsExecution
            serviceProxies.add(new ServiceProxy<GetFromPrefsExecution>(GetFromPrefsExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        if (clazz.isAssignableFrom(TbOpenWebExecution.class)) {//TbOpenWebExecution
            serviceProxies.add(new ServiceProxy<TbOpenWebExecution>(TbOpenWebExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        // A new class added to the package needs a row here as well, or supertype queries that
        // gather all proxies will silently leave it out.
        if (clazz.isAssignableFrom(JDOpenExecution.class)) {//JDOpenExecution
            serviceProxies.add(new ServiceProxy<JDOpenExecution>(JDOpenExecution.class, this, 3, -268435453, false, false, new ArrayList<>()));
        }
        // The set is returned even when empty, so callers can iterate over it without a null
        // check.
        return serviceProxies;
    }

    /**
     * Builds the service object itself by calling the no-argument constructor of the exactly
     * matching class, without reflection. Each listed class must therefore keep an accessible
     * no-argument constructor for this file to compile. Matching uses == as in
     * createFixedServiceProxy, so a supertype such as IService.class, a class not in the list, or
     * null all return null. Every call creates a new object that nothing here keeps. Any exception
     * thrown by a constructor passes straight to the caller.
     */
    @Override
    public IService createInstance(Class<?> clazz) {
        // Returning this object as IService compiles only because the class implements IService.
        // That same fact lets supertype lookups in the proxy methods match it.
        if (clazz == ShowStepChallengeDoubleAlertExecution.class) {//ShowStepChallengeDoubleAlertExecution
            return new ShowStepChallengeDoubleAlertExecution();
        }
        // createInstance(ClearCacheExecution.class) fails the first comparison and returns here.
        // No proxy is built on this path, so the proxy arguments used above play no part in
        // creating the object.
        if (clazz == ClearCacheExecution.class) {//ClearCacheExecution
            return new ClearCacheExecution();
        }
        if (clazz == SaveToPrefsExecution.class) {//SaveToPrefsExecution
            return new SaveToPrefsExecution();
        }
        if (clazz == ShowShareExecution.class) {//ShowShareExecution
            return new ShowShareExecution();
        }
        if (clazz == ShowBottomFloatAdExecution.class) {//ShowBottomFloatAdExecution
            return new ShowBottomFloatAdExecution();
        }
        if (clazz == ShowErrorWithStatusExecution.class) {//ShowErrorWithStatusExecution
            return new ShowErrorWithStatusExecution();
        }
        if (clazz == ShowTaobaoAuthViewExecution.class) {//ShowTaobaoAuthViewExecution
            return new ShowTaobaoAuthViewExecution();
        }
        if (clazz == PopExecution.class) {//PopExecution
            // Two calls with PopExecution.class return two distinct PopExecution objects, because
            // a constructor runs each time.
            return new PopExecution();
        }
        if (clazz == ShowSuccessWithStatusExecution.class) {//ShowSuccessWithStatusExecution
            return new ShowSuccessWithStatusExecution();
        }
        if (clazz == WXPayExecution.class) {//WXPayExecution
            return new WXPayExecution();
        }
        if (clazz == HideLoadingExecution.class) {//HideLoadingExecution
            return new HideLoadingExecution();
        }
        if (clazz == ShowJoinNowViewExecution.class) {//ShowJoinNowViewExecution
            return new ShowJoinNowViewExecution();
        }
        if (clazz == ShowWhaleGiftPosterExecution.class) {//ShowWhaleGiftPosterExecution
            return new ShowWhaleGiftPosterExecution();
        }
        if (clazz == LogoutExecution.class) {//LogoutExecution
            return new LogoutExecution();
        }
        if (clazz == ShowGalleryExecution.class) {//ShowGalleryExecution
            return new ShowGalleryExecution();
        }
        if (clazz == ExitRNExecution.class) {//ExitRNExecution
            return new ExitRNExecution();
        }
        if (clazz == ShareLinkToWxExecution.class) {//ShareLinkToWxExecution
            return new ShareLinkToWxExecution();
        }
        if (clazz == ShowLoginExecution.class) {//ShowLoginExecution
            return new ShowLoginExecution();
        }
        if (clazz == ShowNavigationSheetExecution.class) {//ShowNavigationSheetExecution
            return new ShowNavigationSheetExecution();
        }
        if (clazz == ShowInfoWithStatusExecution.class) {//ShowInfoWithStatusExecution
            return new ShowInfoWithStatusExecution();
        }
        if (clazz == TbOpenDetailExecution.class) {//TbOpenDetailExecution
            return new TbOpenDetailExecution();
        }
        if (clazz == ShowImgExecution.class) {//ShowImgExecution
            return new ShowImgExecution();
        }
        if (clazz == PlayRewardedVideoExecutionMap.class) {//PlayRewardedVideoExecutionMap
            // The constructor runs with no arguments, so any setup the object needs beyond its
            // constructor has to come from whoever receives it.
            return new PlayRewardedVideoExecutionMap();
        }
        if (clazz == PDDOpenExecution.class) {//PDDOpenExecution
            return new PDDOpenExecution();
        }
        if (clazz == ShowLoadingExecution.class) {//ShowLoadingExecution
            return new ShowLoadingExecution();
        }
        if (clazz == ShareDailyFreePosterExecution.class) {//ShareDailyFreePosterExecution
            return new ShareDailyFreePosterExecution();
        }
        if (clazz == AliPayExecution.class) {//AliPayExecution
            return new AliPayExecution();
        }
        if (clazz == CacheDiskSizeExecution.class) {//CacheDiskSizeExecution
            return new CacheDiskSizeExecution();
        }
        if (clazz == TodayStepsExecution.class) {//TodayStepsExecution
            return new TodayStepsExecution();
        }
        // Exact comparison again: a subclass of ShowStepChallengeAlert passed here does not reach
        // this branch and ends in null unless it has a row of its own.
        if (clazz == ShowStepChallengeAlert.class) {//ShowStepChallengeAlert
            return new ShowStepChallengeAlert();
        }
        if (clazz == DeleteFromPrefsExecution.class) {//DeleteFromPrefsExecution
            return new DeleteFromPrefsExecution();
        }
        if (clazz == PlayVideoExecution.class) {//PlayVideoExecution
            return new PlayVideoExecution();
        }
        if (clazz == ShowWhaleVipPayDialogExecution.class) {//ShowWhaleVipPayDialogExecution
            return new ShowWhaleVipPayDialogExecution();
        }
        if (clazz == PushPageExecutionMap.class) {//PushPageExecutionMap
            // As with every row, the class named in the comparison and the class constructed are
            // the same. Copying a row and changing only one of the two would return an object of a
            // different class than the one requested.
            return new PushPageExecutionMap();
        }
        if (clazz == ShowUplevelSucceedViewExecution.class) {//ShowUplevelSucceedViewExecution
            return new ShowUplevelSucceedViewExecution();
        }
        if (clazz == GetFromPrefsExecution.class) {//GetFromPrefsExecution
            return new GetFromPrefsExecution();
        }
        if (clazz == TbOpenWebExecution.class) {//TbOpenWebExecution
            return new TbOpenWebExecution();
        }
        // The last of the 38 branches. Keeping the same order as the proxy methods makes it easy
        // to check that all four methods cover the same classes.
        if (clazz == JDOpenExecution.class) {//JDOpenExecution
            return new JDOpenExecution();
        }
        // Null here means the class is not one of the 38 this factory builds. Unlike
        // createServiceProxy and createServiceProxies, there is no subtype matching to fall back
        // on.
        return null;
    }
}
