// Stand-in for the Sina Weibo SDK 4.x (com.sina.weibo.sdk), not served by Maven Central: the Weibo app is never
// installed here, so nothing is shared and no share ever reports success.
package com.sina.weibo.sdk;

import android.app.Activity;
import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {

    /**
     * Registers the app with the Weibo app; there is none, so nothing is done.
     */
    public static void install(Context context, AuthInfo info) {
    }

    public static boolean isWbInstall(Activity activity) {
        return false;
    }

    /**
     * Multi-image share needs a recent Weibo app, and there is none.
     */
    public static boolean supportMultiImage(Activity activity) {
        return false;
    }
}
