/*
 * Wraps the Alibaba Baichuan trade SDK in static helpers. init starts SDK setup asynchronously,
 * login and checkLogin go through the AlibcLogin singleton, and the show methods open item, shop,
 * coupon or arbitrary URL pages through AlibcTrade. Each page opener builds an AlibcShowParams
 * with the same back URL and a fallback mode for when the native open fails. Of the page openers,
 * only showWebPage reports results to its caller; the others pass trade callbacks with empty
 * bodies. onActivityResult relays the host Activity's results to the SDK, and destroy is the
 * counterpart of init.
 */
package com.aldenix.thirdparty;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcShopPage;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.aldenix.thirdparty.web.TWebChromeClient;
import com.aldenix.thirdparty.web.TradeCallback;

/**
 * 淘宝联盟SDK的管理者
 *
 */

public class AlibcManager {

    /**
     * 初始化AlibcSDK
     * 初始化完成后方可直接调用各模块代码
     *
     * @param application application
     */
    public static void init(Application application) {
        // Setup runs asynchronously and its outcome is only logged, so init returns before the SDK
        // is ready and callers get no signal of failure.
        AlibcTradeSDK.asyncInit(application, new AlibcTradeInitCallback() {

            @Override
            public void onSuccess() {
                Log.d("TAG", "AlibcTradeSDK onSuccess------");
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("TAG", "AlibcTradeSDK onFailure code : " + code + " msg : " + msg);
            }
        });
    }

    /**
     * Result of login: onSuccess receives the session's topAuthCode, and onFailure receives the
     * SDK's error code and message unchanged.
     */
    public interface TBLoginCallback {
        void onSuccess(String topAuthCode);

        void onFailure(int code, String msg);
    }

    /**
     * Reads the login state from the AlibcLogin singleton; it does not start a login.
     */
    public static boolean checkLogin() {
        return AlibcLogin.getInstance().isLogin();
    }

    public static void login(TBLoginCallback callback) {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // Shows the SDK login UI; a null callback is allowed, and then results are only logged.
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i, String s, String s1) {
                Log.d("TAG", "session");
                // The auth code is read from the singleton's session after success; the callback's
                // own arguments are ignored.
                String session = AlibcLogin.getInstance().getSession().topAuthCode;
                if (null != callback) {
                    callback.onSuccess(session);
                }
            }

            @Override
            public void onFailure(int i, String s) {
                Log.d("TAG", "alilogin onFailure s : " + s);
                if (null != callback) {
                    callback.onFailure(i, s);
                }
            }
        });
    }

    public static void showDetailPage(Activity activity, String itemID) {
        AlibcDetailPage detailPage = new AlibcDetailPage(itemID);
        AlibcShowParams showParams = new AlibcShowParams(OpenType.Native);
        showParams.setBackUrl("alisdk://");
        showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        // Opens the item by biz code "detail", preferring the native client with H5 as fallback;
        // the trade callback does nothing, so the caller learns of neither success nor failure.
        AlibcTrade.openByBizCode(activity, detailPage, null, new WebViewClient(), new WebChromeClient(), "detail", showParams, null, null, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {

            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }  //打开淘宝详情页的方式

    public static void showCouponPage(Activity activity, String coupon_url) {
        // A null or empty URL is ignored without any callback.
        if (TextUtils.isEmpty(coupon_url))
            return;
        AlibcShowParams showParams = new AlibcShowParams(OpenType.Native);
        showParams.setBackUrl("alisdk://");
        // Unlike the other openers, a failed native open falls back to the download mode instead
        // of H5.
        showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD);
        AlibcTrade.openByUrl(activity, "trade", coupon_url, null, new WebViewClient(), new WebChromeClient(), showParams, null, null, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {

            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }   // 打开淘宝优惠券页面的方式

    public static void showPage(Activity activity, String page_url) {
        if (TextUtils.isEmpty(page_url)) {
            return;
        }
        AlibcShowParams showParams = new AlibcShowParams(OpenType.Native);
        showParams.setBackUrl("alisdk://");
        // Same flow as showCouponPage, except that a failed native open falls back to H5.
        showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        AlibcTrade.openByUrl(activity, "trade", page_url, null, new WebViewClient(), new WebChromeClient(), showParams, null, null, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {

            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    } //打开自定义页面的方式

    public static void showShopPage(Activity activity, String shopId) {
        AlibcShopPage shopPage = new AlibcShopPage(shopId);
        AlibcShowParams showParams = new AlibcShowParams(OpenType.Native);
        showParams.setBackUrl("alisdk://");
        showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);

        // Passes no WebView or clients, unlike showDetailPage, which supplies new default ones;
        // results are discarded.
        AlibcTrade.openByBizCode(activity, shopPage, null, null, null, "shop", showParams, null, null, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {

            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    } //打开淘宝店铺的方式

    public static void showCart(Activity activity, WebView webView, TradeCallback tradeCallback) {
    }

    public static void showWebPage(Activity activity, String detailUrl, WebView webView, WebViewClient webViewClient,
                                   TradeCallback callback) {
        // Delegates with a null WebChromeClient, so the full overload substitutes a
        // TWebChromeClient.
        showWebPage(activity, detailUrl, webView, webViewClient, null, callback);
    }

    public static void showWebPage(Activity activity, String detailUrl, WebView webView, WebViewClient webViewClient,
                                   WebChromeClient webChromeClient, final TradeCallback callback) {
        // Returns without invoking the callback when the URL is null or empty.
        if (TextUtils.isEmpty(detailUrl)) {
            return;
        }
        // Uses OpenType.Auto rather than Native, with H5 fallback; the given WebView and
        // WebViewClient go straight to the SDK.
        AlibcShowParams showParams = new AlibcShowParams(OpenType.Auto);
        showParams.setBackUrl("alisdk://");
        showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        AlibcTrade.openByUrl(activity, "trade", detailUrl, webView, webViewClient,
                webChromeClient == null ? new TWebChromeClient() : webChromeClient, showParams, null, null, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                // Success and failure are forwarded to the TradeCallback, failure as onError with
                // the SDK code and message; with a null callback both are dropped.
                if (null != callback) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(int i, String s) {
                if (null != callback) {
                    callback.onError(i, s);
                }
            }
        });
    }  //打开h5页面的方式

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hosts call this from their own onActivityResult so the SDK's CallbackContext receives
        // the result.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    public static void destroy() {
        // Tears down the SDK through AlibcTradeSDK.destory(), the counterpart of init.
        AlibcTradeSDK.destory();
    }
}
