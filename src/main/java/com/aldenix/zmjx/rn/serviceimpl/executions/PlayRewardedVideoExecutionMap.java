/*
 * Loads a rewarded ad for the single string argument and resolves the bridge call with whether the
 * reward was verified.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.business.ads.AdsHelper;

/**
 * 点击观看视频广告
 */
@Service(path = "/ad/playRewardedVideo")
public class PlayRewardedVideoExecutionMap extends MapStringSyncExecution implements IService {
    @Override
    protected void onExecution(String string, BridgeCallback callback) {
        // A new helper is created for each call. The listener keeps a reference to it, so this
        // same instance is released after the answer.
        AdsHelper adsHelper = new AdsHelper();
        adsHelper.loadRewardAd(getActivity(), string, new AdsHelper.RewardVerifyListener() {
            @Override
            public void verify(boolean rewardVerify, int rewardAmount, String rewardName) {
                // Both branches resolve, so a failed verification answers false instead of
                // rejecting. The amount and name are ignored.
                if (rewardVerify) {
                    resolved(true);
                } else {
                    resolved(false);
                }
                // 回调之后释放广告
                adsHelper.releaseAds();
            }
        });
    }
}
