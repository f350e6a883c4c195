// Stand-in for Xiaomi MiPush (com.xiaomi.mipush.sdk), not served by Maven Central: there is no MiPush service
// here, so nothing is registered and no message or command result is ever delivered.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    /**
     * Registers the app for push; with no MiPush service nothing is registered and no
     * registration result follows.
     */
    public static void registerPush(Context context, String appId, String appKey) {
    }

    /**
     * Binds the account to this device's push registration; there is none, so nothing is bound.
     */
    public static void setUserAccount(Context context, String userAccount, String category) {
    }

    public static void unsetUserAccount(Context context, String userAccount, String category) {
    }
}
