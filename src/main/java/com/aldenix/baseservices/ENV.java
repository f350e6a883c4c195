/*
 * Shared static slots for build and app values that other code assigns and reads directly, with
 * defaults for flavor and version.
 */
package com.aldenix.baseservices;

import android.app.Application;

import chao.java.tools.servicepool.ServicePool;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.services.ILogger;

public class ENV {
    public static String flavor = "";
    public static int versionCode = 1;
    public static String versionName = "1.0";
    public static boolean debug;
    public static String buildType;
    public static String applicationId;
    public static Application application;
    public static String userAgent;
    /**
     * Looked up from ServicePool once, when ENV is first initialized.
     */
    @Service
    public static ILogger logger = ServicePool.getService(ILogger.class);
}
