/*
 * Reads this app's version name and code from the PackageManager, falling back to "" and 0 when
 * the package info cannot be found. It can also end the app's process.
 */
package com.aldenix.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppHelper {

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionName : "";
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    /**
     * Ends the app process (used when a forced update is refused).
     */
    public static void exitApp() {
        // Kills the current process at once; activities get no further lifecycle callbacks.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
