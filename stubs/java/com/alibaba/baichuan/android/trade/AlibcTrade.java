// Stand-in for Alibaba Baichuan trade SDK, old API (com.alibaba.baichuan), not served by Maven Central: the Taobao
// app is not installed and no Taobao account is signed in, so every open and login reports failure.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;

import java.util.Map;

/**
 * Opens Taobao pages. Neither the Taobao app nor the SDK's own page container is available, so
 * each open reports failure to its callback and shows nothing.
 */
public class AlibcTrade {

    static final int ERR_NOT_AVAILABLE = -1;
    private static final String MSG_NOT_INSTALLED = "Taobao app is not installed";

    /**
     * @param taokeParams the affiliate parameters (the SDK's AlibcTaokeParams; always null here)
     */
    public static void openByBizCode(Activity activity, AlibcBasePage page, WebView webView, WebViewClient webViewClient,
                                     WebChromeClient webChromeClient, String bizCode, AlibcShowParams showParams,
                                     Object taokeParams, Map<String, String> trackParams, AlibcTradeCallback callback) {
        fail(callback);
    }

    /**
     * @param taokeParams the affiliate parameters (the SDK's AlibcTaokeParams; always null here)
     */
    public static void openByUrl(Activity activity, String identity, String url, WebView webView, WebViewClient webViewClient,
                                 WebChromeClient webChromeClient, AlibcShowParams showParams,
                                 Object taokeParams, Map<String, String> trackParams, AlibcTradeCallback callback) {
        fail(callback);
    }

    private static void fail(AlibcTradeCallback callback) {
        if (callback != null) {
            callback.onFailure(ERR_NOT_AVAILABLE, MSG_NOT_INSTALLED);
        }
    }
}
