// Stand-in for the Walle channel reader (com.meituan.android.walle), not served by Maven Central:
// this build writes no channel block into its APK, so every lookup answers null, as Walle does for an APK without one.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    /**
     * The value stored under key in the APK's channel block, or null when the APK has none.
     */
    public static String get(Context context, String key) {
        return null;
    }
}
