// Stand-in for the ByteDance Pangle ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: no ad is
// ever filled, so every load answers through its error callback.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * SDK entry: init once, then get the manager to create ad loaders. Every load here ends in its
 * listener's onError with the no-fill code, posted to the main thread as the SDK does.
 */
public final class TTAdSdk {

    /** Pangle's "no ad returned" error. */
    static final int ERROR_NO_AD = 20001;
    static final String MESSAGE_NO_AD = "no ad filled";

    private static final TTAdManager MANAGER = new NoFillAdManager();

    private TTAdSdk() {
    }

    /**
     * Nothing to set up: no ad is ever served here.
     */
    public static TTAdManager init(Context context, TTAdConfig config) {
        return MANAGER;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    private static final class NoFillAdManager implements TTAdManager {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new NoFillAdNative();
        }

        /**
         * No ad is ever targeted, so no permission is asked for.
         */
        @Override
        public void requestPermissionIfNecessary(Context context) {
        }
    }

    private static final class NoFillAdNative implements TTAdNative {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            noFill(listener);
        }

        @Override
        public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            noFill(listener);
        }

        @Override
        public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            noFill(listener);
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            if (listener != null) {
                mainHandler.post(() -> listener.onError(ERROR_NO_AD, MESSAGE_NO_AD));
            }
        }

        @Override
        public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeoutMillis) {
            if (listener != null) {
                mainHandler.post(() -> listener.onError(ERROR_NO_AD, MESSAGE_NO_AD));
            }
        }

        private void noFill(NativeExpressAdListener listener) {
            if (listener != null) {
                mainHandler.post(() -> listener.onError(ERROR_NO_AD, MESSAGE_NO_AD));
            }
        }
    }
}
