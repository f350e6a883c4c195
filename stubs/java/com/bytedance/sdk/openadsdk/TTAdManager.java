// Stand-in for the ByteDance Pangle ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: no ad is
// ever filled, so every load answers through its error callback.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {

    /**
     * A loader for ads shown in the given context.
     */
    TTAdNative createAdNative(Context context);

    /**
     * Asks for the optional permissions ad targeting uses.
     */
    void requestPermissionIfNecessary(Context context);
}
