/*
 * Static wrappers that hand permissions and a PermissionListener to the AmiPermission builder and
 * start the request.
 */
package com.aldenix.baseservices.permission;

import android.app.Activity;
import android.content.Context;

public class PermissionHelper {
    public static void requestPermissions(Context context, String[] permissions, PermissionListener callback) {
        AmiPermission.builder(context)
                .setPermissions(permissions)
                .callBack(callback)
                .request();
    }
    /**
     * Takes an Activity and sets tip content on the builder before requesting; the Context form
     * sets no tip.
     */
    public static void requestPermissions(Activity activity, String[] permissions, String tipContent, PermissionListener callback) {
        AmiPermission.builder(activity)
                .setPermissions(permissions)
                .setTipContent(tipContent)
                .callBack(callback)
                .request();
    }
}
