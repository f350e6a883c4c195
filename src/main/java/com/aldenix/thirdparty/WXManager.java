package com.aldenix.thirdparty;

import android.content.Context;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Holds the app's WeChat OpenSDK api, registered with the app id once per process.
 */
public class WXManager {

    /**
     * WeChat open-platform app id of this app (a build setting, like the keys in BuildConfig).
     */
    public static final String APP_ID = "YOUR_WX_APP_ID";

    private static volatile WXManager instance;
    private final IWXAPI wxApi;

    private WXManager(Context context) {
        wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        wxApi.registerApp(APP_ID);
    }

    public static WXManager getInstance(Context context) {
        if (instance == null) {
            synchronized (WXManager.class) {
                if (instance == null) {
                    instance = new WXManager(context);
                }
            }
        }
        return instance;
    }

    public IWXAPI getWXApi() {
        return wxApi;
    }

    public boolean isInstalledWX() {
        return wxApi.isWXAppInstalled();
    }

    /**
     * True when the installed WeChat can share to the timeline.
     */
    public boolean isSupportTimeLine() {
        return isInstalledWX() && wxApi.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT;
    }

    /**
     * True when WeChat is installed and new enough to pay.
     */
    public boolean checkWX() {
        return isInstalledWX() && wxApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }

    /**
     * Opens a WeChat mini program (release version) by its original id and page path. Returns
     * false when WeChat is missing or the request could not be sent.
     */
    public boolean openThirdMiniApp(String userName, String path) {
        if (!isInstalledWX()) {
            return false;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        return wxApi.sendReq(req);
    }
}
