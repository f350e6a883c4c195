// Stand-in for the Sina Weibo SDK 4.x (com.sina.weibo.sdk), not served by Maven Central: the Weibo app is never
// installed here, so nothing is shared and no share ever reports success.
package com.sina.weibo.sdk.auth;

import android.content.Context;

/**
 * The app's Weibo registration: app key, redirect URL and requested scope.
 */
public class AuthInfo {

    private final String appKey;
    private final String redirectUrl;
    private final String scope;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }
}
