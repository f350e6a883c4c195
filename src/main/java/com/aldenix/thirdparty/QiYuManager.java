package com.aldenix.thirdparty;

import android.content.Context;

import com.aldenix.widget.toast.ToastUtil;

/**
 * Customer-service entry point. The QiYu customer-service SDK is not part of this build, so no
 * service session can be opened: init and the user calls only keep the app context and the
 * signed-in user id, and openService tells the user the service is unavailable.
 */
public class QiYuManager {

    private static Context appContext;
    private static String userId;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Remembers the signed-in user for the customer-service session.
     */
    public static void setUser(String id) {
        userId = id;
    }

    /**
     * Forgets the user, on sign-out.
     */
    public static void logout() {
        userId = null;
    }

    /**
     * Would open the customer-service chat titled title; without the SDK the user is told the
     * service is not available.
     */
    public static void openService(Context context, String title) {
        Context target = context != null ? context : appContext;
        if (target != null) {
            ToastUtil.show(target, "在线客服暂不可用");
        }
    }
}
