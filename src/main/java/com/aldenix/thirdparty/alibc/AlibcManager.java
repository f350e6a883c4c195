package com.aldenix.thirdparty.alibc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.alibclogin.AlibcLogin;
import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;
import com.alibaba.alibcprotocol.param.AlibcBizParams;
import com.alibaba.alibcprotocol.param.AlibcDegradeType;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.AlibcTaokeParams;
import com.alibaba.alibcprotocol.param.OpenType;
import com.alibaba.alibctriver.AlibcNavigateCenter;
import com.alibaba.baichuan.trade.common.AlibcTradeCommon;
import com.baichuan.nb_trade.AlibcTrade;
import com.baichuan.nb_trade.callback.AlibcTradeCallback;
import com.baichuan.nb_trade.callback.AlibcTradeInitCallback;
import com.baichuan.nb_trade.core.AlibcTradeSDK;
import com.aldenix.baseservices.ENV;
import com.aldenix.thirdparty.web.TWebChromeClient;
import com.aldenix.thirdparty.web.TradeCallback;
import com.aldenix.util.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class AlibcManager {
    public static final String CODE_LIVE_LIST = "suite://bc.suite.live/bc.template.live.list";
    public static final String CODE_LIVE_ROOM = "suite://bc.suite.live/baichuan.liveroom.template";

    private static final String PID = "YOUR_TAOKE_PID";
    /**
     * Default for getTbAuthorUrl when no "tbAuthUrl" value is stored; that method appends the code
     * and token straight after it, with no separator.
     */
    private static final String TB_AUTHOR_URL_PREFIX = "https://oauth.taobao.com/authorize?response_type=code&client_id=YOUR_TAOBAO_APP_KEY&state=1212&view=wap";
    private static final String TAG = AlibcManager.class.getSimpleName();
    
    /**
     * Registers ShareImpl before starting the trade SDK, whose init is asynchronous and reports
     * only to the log. setIsvVersion runs at once without waiting for onSuccess, so callers can
     * reach the open methods before the SDK has finished starting.
     */
    public static void init(Application application){
	    AlibcNavigateCenter.registerNavigateUrl(new ShareImpl());
	    Map<String,Object>  nativeConfig = new HashMap<>();
	    nativeConfig.put("open4GDownload",true);
	    AlibcTradeSDK.asyncInit(application, nativeConfig, new AlibcTradeInitCallback() {
		    @Override
		    public void onSuccess() {
			    // Logs under the literal tag "TAG", not the TAG field.
			    Log.d("TAG", "AlibcTradeSDK onSuccess------");
		    }

		    @Override
		    public void onFailure(int code, String msg) {
			    Log.e("TAG", "AlibcTradeSDK onFailure code : " + code + " msg : " + msg);
		    }
	    });
		AlibcTradeCommon.setIsvVersion(ENV.versionName);
    }
    /**
     * Returns silently on a null or empty url; both success and failure codes go only to
     * ENV.logger.
     */
    public static void openByUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)){
            return;
        }
        AlibcShowParams showParams = new AlibcShowParams();
        showParams.setOpenType(OpenType.Native);
        showParams.setBackUrl("alisdk://");
        showParams.setDegradeType(AlibcDegradeType.Download);
        AlibcTrade.openByUrl(context, url,  showParams, null, null, new AlibcTradeCallback(){
        	@Override
            public void onSuccess(int code){
				ENV.logger.log(code);
			}
            @Override
            public void onFailure(int code, String message){
				ENV.logger.log(code + " + " + message);
			}
        });
    }
    /**
     * Ignores the logout result both ways, so callers get no signal that it finished.
     */
    public static void logout(){
    	AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
    		@Override
			public void onSuccess(String s, String s1) {
			}
    		@Override
			public void onFailure(int i, String s) {
			}
		});
    }
    /**
     * Opens a live page by suite code. meta becomes the taoke relationId alongside the fixed PID,
     * extParam travels in the biz params, and the track map is sent empty.
     */
    public static void openLiveByCode(Activity activity, String code,  Map<String, String> extParam, String meta){
	    AlibcShowParams alibcShowParams = new AlibcShowParams();
	    alibcShowParams.setBackUrl("alisdk://");
	    alibcShowParams.setOpenType(OpenType.Native);
	    alibcShowParams.setDegradeType(AlibcDegradeType.Download);
        //指定淘客参数
	    AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams(PID);
	    alibcTaokeParams.relationId = meta;
        //预留扩展点
        HashMap<String, String> trackParam = new HashMap<>(16);
        AlibcBizParams alibcBizParams = new AlibcBizParams();
        alibcBizParams.setExtParams(extParam);
        AlibcTrade.openByCode(activity, code, alibcBizParams, alibcShowParams, alibcTaokeParams, trackParam, new AlibcTradeCallback() {
            @Override
            public void onSuccess(int type) {
                // Success is logged at error level too, so both outcomes show up in error logs.
                Log.e(TAG, "open success: code = " + type);
            }
            
            @Override
            public void onFailure(int code, String msg) {
                Log.e(TAG, "open fail: code = " + code + ", msg = " + msg);
            }
        });
    }
    /**
     * Reports the SDK's current login state without showing any UI.
     */
    public static boolean checkLogin(){
    	return AlibcLogin.getInstance().isLogin();
    }

    /**
     * If already logged in, calls back at once; otherwise shows the login UI and calls back only
     * on success. A failed login is only logged and the callback is never invoked, and a null
     * callback is allowed in both paths.
     */
    public static void checkLogin2(LoginCallback callback){
	    if (AlibcLogin.getInstance().isLogin()) {
		    if (callback!=null) callback.onAlibcLogon();
	    } else {
		    AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
			    @Override
			    public void onSuccess(String s, String s1) {
				    if (callback!=null)     callback.onAlibcLogon();
			    }

			    @Override
			    public void onFailure(int i, String s) {
				    ENV.logger.e(TAG,"alibc login failed: " + s);
			    }
		    });

	    }
    }
    private interface LoginCallback{
    	void onAlibcLogon();
    }
    /**
     * Always shows the login UI, even when a session exists, and forwards both outcomes to the
     * callback when it is non-null.
     */
    public static void login(TBLoginCallback callback){
    	AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
		    @Override
		    public void onSuccess(String s, String s1) {
			    Log.d("TAG","session");

			    if (callback!=null) callback.onSuccess();
		    }

		    @Override
		    public void onFailure(int i, String s) {
			    Log.d("TAG","alilogin onFailure s : " + s);
			    if (callback!=null) callback.onFailure(i,s);
		    }
	    });
    }
    public static void  destroy(){}
	public static void showCart(Activity activity, WebView view, TradeCallback callback) {
	}

	public interface TBLoginCallback{
    	void onSuccess();
    	void onFailure(int code, String msg);
    }
	/**
	 * Opens the basic detail template for itemId; only failures are logged, and an empty itemId is
	 * passed on unchecked.
	 */
	public static void showDetailPage(Activity activity, String itemId){
		AlibcShowParams alibcShowParams = new AlibcShowParams();
		alibcShowParams.setOpenType(OpenType.Native);
		alibcShowParams.setBackUrl("alisdk://");
		alibcShowParams.setDegradeType(AlibcDegradeType.Download);
		AlibcBizParams alibcBizParams = new AlibcBizParams();
		alibcBizParams.setId(itemId);
		AlibcTrade.openByCode(activity, "suite://bc.suite.basic/bc.template.detail", alibcBizParams, alibcShowParams, null, null, new AlibcTradeCallback() {
			@Override
			public void onSuccess(int i) {

			}

			@Override
			public void onFailure(int i, String s) {
				ENV.logger.e(TAG, i + ": " + s);
			}
		});
	}
	/**
	 * Returns on a null or empty url; the SDK's result is ignored both ways.
	 */
	public static void showCouponPage(Activity activity, String url){

		if (TextUtils.isEmpty(url)) return;
		AlibcShowParams alibcShowParams = new AlibcShowParams();
		alibcShowParams.setOpenType(OpenType.Native);
		alibcShowParams.setBackUrl("alisdk://");
		alibcShowParams.setDegradeType(AlibcDegradeType.Download);
		AlibcTrade.openByUrl(activity, url,  alibcShowParams, null, null, new AlibcTradeCallback() {
			@Override
			public void onSuccess(int i) {

			}

			@Override
			public void onFailure(int i, String s) {

			}
		});
	}
	/**
	 * Returns on an empty shopId, then passes shopId itself to openByUrl as the URL to open; the
	 * result is ignored.
	 */
	public static void  showPage(Activity activity, String shopId){

		if (TextUtils.isEmpty(shopId)) return;
		AlibcShowParams alibcShowParams = new AlibcShowParams();
		alibcShowParams.setOpenType(OpenType.Native);
		alibcShowParams.setBackUrl("alisdk://");
		alibcShowParams.setDegradeType(AlibcDegradeType.Download);
		AlibcTrade.openByUrl(activity, shopId,  alibcShowParams, null, null, new AlibcTradeCallback() {
			@Override
			public void onSuccess(int i) {

			}

			@Override
			public void onFailure(int i, String s) {

			}
		});
	}
	/**
	 * Opens by the "shop" code with shopId in the biz params; unlike showPage there is no empty
	 * check.
	 */
	public static  void showShopPage(Activity activity, String shopId){
		AlibcShowParams alibcShowParams = new AlibcShowParams();
		alibcShowParams.setOpenType(OpenType.Native);
		alibcShowParams.setBackUrl("alisdk://");
		alibcShowParams.setDegradeType(AlibcDegradeType.Download);
		AlibcBizParams alibcBizParams = new AlibcBizParams();
		alibcBizParams.setShopId(shopId);
		AlibcTrade.openByCode(activity, "shop", alibcBizParams, alibcShowParams, null, null, new AlibcTradeCallback() {
			@Override
			public void onSuccess(int i) {

			}

			@Override
			public void onFailure(int i, String s) {

			}
		});
	}
	/**
	 * Delegates with a null chrome client.
	 */
	public static  void showWebPage(Activity activity, String url,
	                                WebView webView, WebViewClient webViewClient,
	                                TradeCallback callback){
		showWebPage(activity, url, webView, webViewClient, null,  callback);
	}
	/**
	 * Uses OpenType.Auto, unlike the other openers. It returns without calling the callback when
	 * url is null or empty.
	 */
	public static void showWebPage(Activity activity, String url
			, WebView webView, WebViewClient webViewClient, WebChromeClient chromeClient, TradeCallback callback){
        if (TextUtils.isEmpty(url)) return;
		AlibcShowParams alibcShowParams = new AlibcShowParams();
		alibcShowParams.setOpenType(OpenType.Auto);
		alibcShowParams.setBackUrl("alisdk://");
		alibcShowParams.setDegradeType(AlibcDegradeType.Download);
		if (chromeClient ==null ){
			chromeClient = new TWebChromeClient();
		}

        AlibcTrade.openByUrl(activity,url,
        		alibcShowParams, null,
				null, new AlibcTradeCallback() {
					@Override
					public void onSuccess(int i) {
						// Success and failure reach the TradeCallback as onSuccess and
						// onError(code, message); a null callback just drops them.
						if (callback!=null)  callback.onSuccess();
					}

					@Override
					public void onFailure(int i, String s) {
						if (callback!=null)            callback.onError(i,s);
					}
				});
	}
    /**
     * The host activity's results have to be passed here for CallbackContext to receive them.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    	CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

	/**
	 * Concatenates the stored "tbAuthUrl" (or the default prefix), taobaoCode and the stored
	 * "token" (or ""). For example, with nothing stored and code "abc", the result is the prefix
	 * followed by "abc". A stored value that is not a String makes its cast throw
	 * ClassCastException.
	 */
	public static String getTbAuthorUrl(String taobaoCode){
		String res = ((String)SPUtils.getData("tbAuthUrl",TB_AUTHOR_URL_PREFIX)) + taobaoCode + (String) SPUtils.getData("token", "");

		return res;
	}
}
