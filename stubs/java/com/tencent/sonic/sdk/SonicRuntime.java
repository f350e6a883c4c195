// Stand-in for Tencent VasSonic (com.tencent.sonic.sdk), not served by Maven Central: a session never has a
// cached page, so when its client is ready it asks the client to load the URL itself.
package com.tencent.sonic.sdk;

import android.content.Context;

/**
 * The app's bridge to its host (subclassed by the app). The stand-in engine keeps no cache and
 * makes no requests of its own, so it asks nothing of the runtime beyond the context.
 */
public abstract class SonicRuntime {

    protected final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }
}
