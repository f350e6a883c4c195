package com.aldenix.zmjx.utils;

import android.graphics.drawable.Drawable;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import com.aldenix.zmjx.MCApp;

/**
 * Reads resources through the application context, for code that has no Context at hand
 * (adapters, decorations, static fields). MCApp.appContext must already be set.
 */
public class ResourceUtils {

    /**
     * Dimension in whole pixels, as getDimensionPixelSize rounds it.
     */
    public static int getSize(@DimenRes int resId) {
        return MCApp.appContext.getResources().getDimensionPixelSize(resId);
    }

    public static String getString(@StringRes int resId) {
        return MCApp.appContext.getString(resId);
    }

    public static String getString(@StringRes int resId, Object... formatArgs) {
        return MCApp.appContext.getString(resId, formatArgs);
    }

    public static Drawable getDrawable(@DrawableRes int resId) {
        return ContextCompat.getDrawable(MCApp.appContext, resId);
    }
}
