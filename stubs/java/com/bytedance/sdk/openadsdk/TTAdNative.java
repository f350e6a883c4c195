// Stand-in for the ByteDance Pangle ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: no ad is
// ever filled, so every load answers through its error callback.
package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * Loads ads. Results arrive later on the main thread through the listener.
 */
public interface TTAdNative {

    void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

    void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

    void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

    void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener);

    /**
     * @param timeoutMillis how long the splash request may take before onTimeout
     */
    void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeoutMillis);

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
