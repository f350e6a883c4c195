// Stand-in for the ByteDance Pangle ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: no ad is
// ever filled, so every load answers through its error callback.
package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * A loaded template ad (never produced here: no ad is filled).
 */
public interface TTNativeExpressAd {

    void render();

    void destroy();

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
