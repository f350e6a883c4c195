// Stand-in for Alibaba Baichuan SDK, new API (com.alibaba.alibc* / com.baichuan.nb_trade), not served by Maven
// Central: the Taobao app is not installed and no Taobao account is signed in, so every open and login reports failure.
package com.baichuan.nb_trade.core;

import android.app.Application;

import com.baichuan.nb_trade.callback.AlibcTradeInitCallback;

import java.util.Map;

public class AlibcTradeSDK {

    /**
     * Starts the SDK. It needs the vendor's security image and services, which are not here, so
     * init always fails.
     */
    public static void asyncInit(Application application, Map<String, Object> nativeConfig, AlibcTradeInitCallback callback) {
        if (callback != null) {
            callback.onFailure(-1, "Baichuan trade SDK is not available on this device");
        }
    }
}
