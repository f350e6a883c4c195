/*
 * Entry point that starts a ShareOptions.Builder chain for a context.
 */
package com.aldenix.zmjx.share;

import android.content.Context;

public class ZMShare {


    public static ShareOptions.Builder with(Context context) {
        return new ShareOptions.Builder(context);
    }

}
