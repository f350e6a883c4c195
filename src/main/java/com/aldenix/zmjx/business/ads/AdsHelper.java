/*
 * Requests ads through the ad SDK's TTAdNative and either places the rendered ads into the
 * caller's FrameLayout or plays them full screen. Banner, feed and interstitial loads share one
 * path: clear the container, build an AdSlot, take the first ad returned, register render
 * callbacks in bindAdListener, then call render so that onRenderSuccess can add the view. The
 * helper holds on to the most recent reward video until it has been shown or released.
 */
package com.aldenix.zmjx.business.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.aldenix.thirdparty.ad.AdManager;
import com.aldenix.util.DensityUtils;
import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.business.R;
import com.aldenix.zmjx.business.live.base.HJActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads banner, feed, interstitial and rewarded ads. Every bound express ad is kept until
 * releaseAds() destroys it.
 */
public class AdsHelper {
    /**
     * Holds the ad most recently passed to bindAdListener; releaseAds resets it.
     */
    private TTNativeExpressAd expressOb;
    /**
     * Ads are kept in the order they were bound, and the list only grows between releaseAds calls,
     * so a helper used for many loads keeps every one of them alive until then.
     */
    private final List<TTNativeExpressAd> boundAds = new ArrayList<>();
    /**
     * Holds the reward ad between its load callback and its cached callback.
     */
    private TTRewardVideoAd mttRewardVideoAd;

    public void loadBannerAd(final FrameLayout mExpressContainer, String codeId, AdsShowListener listener) {
        //step2:创建TTAdNative对象
        TTAdNative mTTAdNative = AdManager.get().createAdNative(mExpressContainer.getContext());
        AdManager.get().requestPermissionIfNecessary(mExpressContainer.getContext());
        // Clearing first removes any earlier ad view, so if this load fails the container stays
        // empty.
        mExpressContainer.removeAllViews();
        // The banner width is the literal 600, while loadExpressAd and loadInteractionExpressAd
        // derive their widths from a dimension resource.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(600, 0)
                .setImageAcceptedSize(640, 320)
                .build();
        //step4:请求广告
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("TAG", "load error : " + code + ", " + message);
                mExpressContainer.removeAllViews();
                if(listener != null) {
                    listener.isShow(false);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.d("TAG", "onNativeExpressAdLoad ------ ");
                // An empty result also reports false; a non-empty one reports only after
                // rendering, through the callbacks set in bindAdListener.
                if (ads == null || ads.size() == 0) {
                    if(listener != null) {
                        listener.isShow(false);
                    }
                    return;
                }
                // Only the first ad is used, in line with setAdCount(1).
                TTNativeExpressAd ad = ads.get(0);
                bindAdListener(mExpressContainer, ad, listener);
                ad.render();
            }
        });
    }

    public void loadExpressAd(final FrameLayout mExpressContainer, String codeId) {
        //step2:创建TTAdNative对象
        TTAdNative mTTAdNative = AdManager.get().createAdNative(mExpressContainer.getContext());
        AdManager.get().requestPermissionIfNecessary(mExpressContainer.getContext());
        mExpressContainer.removeAllViews();
        // The width is converted from pixels to dp, because the slot takes its accepted size in
        // dp. For example, if qb_px_528 resolves to 528 px on a density-2 screen, px2dip gives 264
        // dp.
        float expressWidth = mExpressContainer.getContext().getResources().getDimension(R.dimen.qb_px_528);
        expressWidth = DensityUtils.px2dip(mExpressContainer.getContext(), expressWidth);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, 0)
                .setImageAcceptedSize(640, 320)
                .build();
        //step4:请求广告，调用信息流广告异步请求接口
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("TAG", "load error : " + code + ", " + message);
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.d("TAG", "onNativeExpressAdLoad ------ ");
                // No listener is involved here, so a failed or empty feed load just leaves the
                // container empty.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                bindAdListener(mExpressContainer, ad);
                //调用render开始渲染广告
                ad.render();
            }
        });
    }

    public void loadInteractionExpressAd(final FrameLayout mExpressContainer, String codeId) {
        // A stored ads_switch of true skips the request entirely; the default of false lets it
        // run. loadRewardAd checks the same switch.
        if(SPUtils.getData("ads_switch", false)) return;
        //step2:创建TTAdNative对象，
        TTAdNative mTTAdNative = AdManager.get().createAdNative(mExpressContainer.getContext());
        AdManager.get().requestPermissionIfNecessary(mExpressContainer.getContext());
        mExpressContainer.removeAllViews();

        //step4:创建广告请求参数AdSlot,具体参数含义参考文档
        float expressWidth = mExpressContainer.getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_528);
        // getDimensionPixelSize rounds to whole pixels, unlike getDimension in loadExpressAd, so
        // the two widths can differ by a fraction.
        expressWidth = DensityUtils.px2dip(mExpressContainer.getContext(), expressWidth);
        Log.d("TAG", "width---- : " + expressWidth);
        //step5:请求广告，调用插屏广告异步请求接口
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                //期望采用原生模板广告返回View时的宽高，单位dp
                .setExpressViewAcceptedSize(expressWidth, (expressWidth * 2 / 3f))
                .setImageAcceptedSize(640, 320)
                .build();
        // The slot asks for a height of two thirds of the width, so 264 dp wide gives 176 dp tall.
        // The first ad, if it is not null, is then bound and rendered.
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                mExpressContainer.removeAllViews();
                Log.e("TAG", "code : " + code + " msg : " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                if (ad != null) {
                    bindAdListener(mExpressContainer, ad);
                    ad.render();
                }
            }
        });
    }


    /**
     * Overload used by the feed and interstitial loads, which report nothing back to a listener.
     */
    private void bindAdListener(FrameLayout layout, TTNativeExpressAd ad) {
        bindAdListener(layout, ad, null);
    }

    /**
     * Registers render callbacks on the ad and records it for releaseAds. The container receives
     * the ad's view only when rendering succeeds, and that view replaces anything already there.
     */
    private void bindAdListener(FrameLayout mExpressContainer, TTNativeExpressAd expressOb, AdsShowListener listener) {
        // Kept with every earlier ad, so releaseAds() destroys all of them.
        this.expressOb = expressOb;
        boundAds.add(expressOb);
        expressOb.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdShow(View view, int type) {
                Log.d("TAG", "onObShow ------ ");
            }

            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d("TAG", "onRenderFail ------ ");
                // A render failure reports false and leaves the container as it is, which is empty
                // since the load began by clearing it.
                if(listener != null) {
                    listener.isShow(false);
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d("TAG", "onRenderSuccess ------ " + width + " " + height);
                //返回view的宽高 单位 dp
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
                if(listener != null) {
                    listener.isShow(true);
                }
            }
        });
    }

    /**
     * Shows a progress dialog, loads a reward video, plays it once it is cached, and passes the
     * reward check to the listener. activity must be an HJActivity, since it is cast to one for
     * the dialog and error calls.
     */
    public void loadRewardAd(Activity activity, String codeId, RewardVerifyListener listener) {
        if(SPUtils.getData("ads_switch", false)) return;
        ((HJActivity)activity).showProgressDialog();
        TTAdNative mTTAdNative = AdManager.get().createAdNative(activity);
        //step4:创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardAmount(2)
                .setUserID("")
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(1) //期望视频的播放方向
                .build();

        //step5:请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load failure is reported to the user through the activity's showError.
                Log.d("TAG", "onError : " + message);
                ((HJActivity)activity).showError("加载失败啦，请稍后再试");
            }

            //视频资源缓存完成后展示广告
            @Override
            public void onRewardVideoCached() {
                Log.d("TAG", "rewardVideoAd video cached");
                //展示广告，并传入广告展示的场景
                if(mttRewardVideoAd != null) {
                    mttRewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_video");
                }
                // The ad plays only if onRewardVideoAdLoad stored it first. Clearing the field
                // after the show call means a repeated cached callback cannot replay the same ad.
                mttRewardVideoAd = null;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        // The progress dialog shown before the request stays up until playback
                        // actually starts.
                        Log.d("TAG", "rewardVideoAd show");
                        ((HJActivity)activity).hideProgressDialog();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d("TAG", "rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Log.d("TAG", "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName);
                        // The verification flag is forwarded as given, so the listener decides
                        // what a false verification means.
                        if(listener != null) {
                            listener.verify(rewardVerify, rewardAmount,  rewardName);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }
        });
    }

    /**
     * Destroys every bound express ad and drops any rewarded ad not yet shown.
     */
    public void releaseAds() {
        // Destroys each ad in the order it was bound, then empties the list so a later call does
        // not destroy them twice; new loads start a fresh list.
        for (TTNativeExpressAd ad : boundAds) {
            ad.destroy();
        }
        boundAds.clear();
        expressOb = null;
        mttRewardVideoAd = null;
    }

    /**
     * Reports whether a banner ended up on screen: false on a load error, an empty result or a
     * render failure, and true after the view is added.
     */
    public interface AdsShowListener {
        void isShow(boolean isShow);
    }

    /**
     * Receives the SDK's reward check result, amount and name unchanged.
     */
    public interface RewardVerifyListener {
        void verify(boolean rewardVerify, int rewardAmount, String rewardName);
    }
}
