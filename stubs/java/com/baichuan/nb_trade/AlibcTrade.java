// Stand-in for Alibaba Baichuan SDK, new API (com.alibaba.alibc* / com.baichuan.nb_trade), not served by Maven
// Central: the Taobao app is not installed and no Taobao account is signed in, so every open and login reports failure.
package com.baichuan.nb_trade;

import android.app.Activity;
import android.content.Context;

import com.alibaba.alibcprotocol.param.AlibcBizParams;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.AlibcTaokeParams;
import com.baichuan.nb_trade.callback.AlibcTradeCallback;

import java.util.Map;

/**
 * Opens Taobao pages. Neither the Taobao app nor the SDK's own page container is available, so
 * each open reports failure to its callback and shows nothing.
 */
public class AlibcTrade {

    private static final int ERR_NOT_INSTALLED = -1;
    private static final String MSG_NOT_INSTALLED = "Taobao app is not installed";

    public static void openByUrl(Context context, String url, AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                 Map<String, String> trackParams, AlibcTradeCallback callback) {
        fail(callback);
    }

    public static void openByCode(Activity activity, String code, AlibcBizParams bizParams, AlibcShowParams showParams,
                                  AlibcTaokeParams taokeParams, Map<String, String> trackParams, AlibcTradeCallback callback) {
        fail(callback);
    }

    private static void fail(AlibcTradeCallback callback) {
        if (callback != null) {
            callback.onFailure(ERR_NOT_INSTALLED, MSG_NOT_INSTALLED);
        }
    }
}
