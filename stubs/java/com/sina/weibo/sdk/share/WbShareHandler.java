// Stand-in for the Sina Weibo SDK 4.x (com.sina.weibo.sdk), not served by Maven Central: the Weibo app is never
// installed here, so nothing is shared and no share ever reports success.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

/**
 * Sends a message to the Weibo app and reads its answer. With no Weibo app, a client-only share
 * goes nowhere, and any result handed back here cannot be a Weibo success.
 */
public class WbShareHandler {

    public WbShareHandler(Activity activity) {
    }

    /**
     * Registers with the Weibo app; there is none, so there is nothing to register with.
     */
    public boolean registerApp() {
        return false;
    }

    /**
     * clientOnly=true shares only through the Weibo app, which is not installed, so nothing is
     * sent (as the SDK does in that case).
     */
    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
    }

    /**
     * Reads a result intent. The Weibo app never answers here, so a result that arrives is
     * reported as a failed share; a null intent carries no result and is ignored.
     */
    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (intent == null || callback == null) {
            return;
        }
        callback.onWbShareFail();
    }
}
