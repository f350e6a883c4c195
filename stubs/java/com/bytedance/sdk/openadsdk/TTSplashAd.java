// Stand-in for the ByteDance Pangle ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: no ad is
// ever filled, so every load answers through its error callback.
package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * A loaded splash ad (never produced here: no ad is filled).
 */
public interface TTSplashAd {

    View getSplashView();

    void setSplashInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
