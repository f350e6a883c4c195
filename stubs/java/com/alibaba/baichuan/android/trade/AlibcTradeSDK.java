// Stand-in for Alibaba Baichuan trade SDK, old API (com.alibaba.baichuan), not served by Maven Central: the Taobao
// app is not installed and no Taobao account is signed in, so every open and login reports failure.
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {

    /**
     * Starts the SDK. It needs the vendor's security image and services, which are not here, so
     * init always fails.
     */
    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        if (callback != null) {
            callback.onFailure(AlibcTrade.ERR_NOT_AVAILABLE, "Baichuan trade SDK is not available on this device");
        }
    }

    public static void destory() {
    }
}
