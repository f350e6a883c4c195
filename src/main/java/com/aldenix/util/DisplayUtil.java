/*
 * Screen width and height in pixels from the context's display metrics; the two swap when the
 * orientation changes.
 */
package com.aldenix.util;

import android.content.Context;

public class DisplayUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
