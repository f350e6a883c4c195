package com.aldenix.zmjx.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import chao.android.tools.router.SpRouter;

/**
 * Opens a native page by route path through the service router. Two link forms are accepted:
 * "zhimajx://router?path=/app/xxx&key=value…" and a bare route "/app/xxx?key=value…". Every
 * other query parameter is passed to the page as a string extra (read with getRouterString).
 */
public class RouterHelper {

    private static final String TAG = "RouterHelper";
    private static final String KEY_PATH = "path";

    public static void parse(Context context, String route) {
        if (TextUtils.isEmpty(route)) {
            return;
        }
        parse(context, Uri.parse(route.trim()));
    }

    public static void parse(Context context, Uri uri) {
        if (uri == null) {
            return;
        }
        boolean routerLink = NewPageUtil.SCHEME.equals(uri.getScheme())
                && NewPageUtil.AUTHORITY_ROUTER.equals(uri.getAuthority());
        String path = routerLink ? uri.getQueryParameter(KEY_PATH) : uri.getPath();
        if (TextUtils.isEmpty(path)) {
            Log.w(TAG, "no route path in " + uri);
            return;
        }
        Bundle extras = new Bundle();
        if (uri.isHierarchical()) {
            for (String key : uri.getQueryParameterNames()) {
                if (routerLink && KEY_PATH.equals(key)) {
                    continue;
                }
                extras.putString(key, uri.getQueryParameter(key));
            }
        }
        SpRouter.build(path)
                .with(extras)
                .withContext(context)
                .navigation();
    }
}
