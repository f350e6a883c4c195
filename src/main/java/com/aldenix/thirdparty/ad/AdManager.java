/*
 * Initializes the bytedance TTAdSdk at most once per process and hands out its ad manager. get()
 * runs init with the application context and debug flag from ENV when the sInit flag is still
 * false, then returns the SDK's manager. doInit checks the same flag, so a repeated init() call
 * does not call TTAdSdk.init again. buildConfig builds the SDK settings and overrides the
 * direct-download network types on devices whose manufacturer is huawei.
 */
package com.aldenix.thirdparty.ad;

import android.content.Context;
import android.os.Build;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.aldenix.baseservices.ENV;

public class AdManager {
    private static final String APP_ID = "YOUR_PANGLE_APP_ID";
    /**
     * Set only after TTAdSdk.init returns, so a failing init leaves it false and the next get()
     * tries again.
     */
    private static boolean sInit;

    public static TTAdManager get(){
        // Lets callers skip an explicit init: the first get() initializes from ENV.
        if (!sInit) init(ENV.application, ENV.debug);
        return TTAdSdk.getAdManager();
    }
    public static void init(Context context, boolean debug){
        doInit(context, debug);
    }

    private static void doInit(Context context, boolean debug){
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(debug));
            sInit = true;
        }
    }

    private static TTAdConfig buildConfig(boolean debug){
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(APP_ID)
                //TextureView模式的打开，使用请参考OpenAdSdk readme文档
                .useTextureView(false)
                .appName("惠鲸")
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(debug)
                //允许直接下载的网络状态集合
                .directDownloadNetworkType(4, 5, 3)
                //是否支持多进程，true支持
                .supportMultiProcess(false)
                .httpStack(new AdOkStack())//自定义网络库
                .needClearTaskReset();
        // 华为设备上不允许直接下载
        if (Build.MANUFACTURER.toLowerCase().equals("huawei"))
            builder.directDownloadNetworkType(-1);
        // The manufacturer check runs on the same builder before build(), so huawei devices are
        // built with the -1 network type set after the 4, 5, 3 set.
        return builder.build();
    }
}
