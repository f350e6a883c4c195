package com.aldenix.pulltorefresh.util;

import android.content.res.Resources;

/**
 * dp to px with the display density, for code that has no Context.
 */
public class PtrLocalDisplay {

    public static int dp2px(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
