package com.aldenix.zmjx.web.sonic;

import android.content.Context;

import com.tencent.sonic.sdk.SonicRuntime;

/**
 * The app's Sonic runtime, created once with the application context before the first web page.
 */
public class MCSonicRuntime extends SonicRuntime {

    public MCSonicRuntime(Context context) {
        super(context.getApplicationContext());
    }
}
