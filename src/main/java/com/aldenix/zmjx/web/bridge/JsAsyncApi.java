/*
 * Lets web page scripts call into the app. Each method reads its arguments from a JSONObject and
 * then does one of two things. It may do the work itself through storage, location, sharing,
 * payment, ad or request helpers and answer through the CompletionHandler. Or it may pack the
 * fields into a Bundle under keys such as "extra_data" and "extra_data_ex" and pass them, with a
 * numeric code, to updateClient inherited from JsApi. All methods share the context field, and
 * many of them cast it to WebActivity, Activity, AppCompatActivity or LifecycleOwner.
 */
package com.aldenix.zmjx.web.bridge;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.BridgeHelper;
import chao.android.tools.bybirdbridge.BridgeResult;

import com.baidu.location.BDLocation;
import com.aldenix.thirdparty.alipay.Alipay;
import com.aldenix.thirdparty.baidu.location.BaiduLocation;
import com.aldenix.thirdparty.wxpay.MPayListener;
import com.aldenix.thirdparty.wxpay.WXModel;
import com.aldenix.thirdparty.wxpay.WXPay;
import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.activities.SignDialog;
import com.aldenix.zmjx.activities.model.WatchAdModel;
import com.aldenix.zmjx.activities.params.WatchADParams;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.AppConstant;
import com.aldenix.zmjx.business.ads.AdsHelper;
import com.aldenix.zmjx.business.http.ActivityHelper;
import com.aldenix.zmjx.business.http.RequestObserver;
import com.aldenix.zmjx.business.http.error.ExceptionHandle;
import com.aldenix.zmjx.business.http.model.CommonEntry;
import com.aldenix.zmjx.business.live.utils.RxLifecycleUtil;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.business.widget.TitleBarEntity;
import com.aldenix.zmjx.location.ZMLocationClient;
import com.aldenix.zmjx.share.ShareHelper;
import com.aldenix.zmjx.web.ui.WebActivity;
import com.aldenix.zmjx.webview.bridge.wendu.dsbridge.CompletionHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class JsAsyncApi extends JsApi {

    /**
     * Used for location, sharing, payments, dialogs and request lifecycles. Several methods cast
     * it to WebActivity, Activity, AppCompatActivity or LifecycleOwner, so those calls throw
     * ClassCastException unless it is an activity of that kind.
     */
    private Context context;


    /**
     * id_x is passed to JsApi unchanged. context is stored without a null check; only
     * showSignSucceedView tests it for null before use.
     */
    public JsAsyncApi(int id_x, Context context) {
        super(id_x);
        this.context = context;
    }

    /**
     * 删除存储的数据
     *
     * @param object   {"key":}
     * @param response
     */
    @JavascriptInterface
    public void deleteStorage(Object object, CompletionHandler<String> response) throws Exception {
        // The argument must be a JSONObject. If "key" is missing, getString throws JSONException
        // before SPUtils or response are reached.
        JSONObject jsonObject = (JSONObject) object;
        String key = jsonObject.getString("key");
        SPUtils.removeKey(key);
        // complete() with no argument reports that the call finished, without a value.
        response.complete();
    }

    /**
     * 读取存储的数据
     *
     * @param object   {"key":}
     * @param response
     */
    @JavascriptInterface
    public void getStorage(Object object, CompletionHandler<String> response) throws Exception {
        JSONObject jsonObject = (JSONObject) object;
        String key = jsonObject.getString("key");

        // A missing key falls back to "", so the page cannot tell an absent key from a stored
        // empty string.
        String storage = SPUtils.getData(key, "");
        response.complete(storage);
    }

    @JavascriptInterface
    public void saveStorage(Object object, CompletionHandler<Object> response) throws Exception {
        JSONObject jsonObject = (JSONObject) object;
        String key = jsonObject.getString("key");
        // get returns the raw JSON value (string, number, boolean or nested object), and that
        // value is handed to SPUtils.putData unconverted. JsSyncApi.saveStorage converts it to a
        // string first.
        Object value = jsonObject.get("value");
        SPUtils.putData(key, value);
        response.complete("OK");
    }

    @JavascriptInterface
    public void navigationPop(Object delta) throws Exception {
        JSONObject jsonObject = (JSONObject) delta;
        // getInt also accepts a numeric string, so "2" gives 2; a non-numeric value throws
        // JSONException.
        int deltaPop = jsonObject.getInt("delta");
        Bundle data = new Bundle();
        data.putInt("extra_data", deltaPop);
        updateClient(24, data);
    }

    /**
     * @param object {"url":}
     */
    @JavascriptInterface
    public void pushPage(Object object) throws Exception {
        JSONObject jsonObject = (JSONObject) object;
        String url = jsonObject.getString("url");
        Bundle data = new Bundle();
        data.putString("extra_data", url);
        // pushPage and navigationPush both send code 25 with the URL under "extra_data", so the
        // receiver gets the same thing from either call.
        updateClient(25, data);
    }

    @JavascriptInterface
    public void navigationPush(Object object) throws Exception {
        Log.d("TAG", "navigationPush-------");
        JSONObject jsonObject = (JSONObject) object;
        String url = jsonObject.getString("url");
        Bundle data = new Bundle();
        data.putString("extra_data", url);
        updateClient(25, data);
    }

    @JavascriptInterface
    public void shareDailyFreePoster(Object object) throws Exception {
        JSONObject jsonObject = (JSONObject) object;
        String qrStr = jsonObject.getString("qrStr");
        Bundle data = new Bundle();
        data.putString("extra_data", qrStr);
        updateClient(39, data);
    }

    @JavascriptInterface
    public void showJingCardPoster(Object object) throws Exception {
        JSONObject jsonObject = (JSONObject) object;
        String qrStr = jsonObject.getString("qrStr");
        // The value read from "type" is stored under "extra_data_ex", next to qrStr under
        // "extra_data", and both are sent with code 49.
        String tklStr = jsonObject.getString("type");
        Bundle data = new Bundle();
        data.putString("extra_data", qrStr);
        data.putString("extra_data_ex", tklStr);
        updateClient(49, data);
    }

    @JavascriptInterface
    public void getLocation(Object object, CompletionHandler<String> handler) throws Exception {
        // A new ZMLocationClient is created on every call. The answer reaches the page only when
        // the listener below fires.
        ZMLocationClient locationClient = new ZMLocationClient(context);
        locationClient.startLocateService(new BaiduLocation.LocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null) {
                    double latitude = bdLocation.getLatitude();
                    double longitude = bdLocation.getLongitude();
                    if (handler != null) {
                        // Longitude comes first, joined by a comma. For example, longitude 116.4
                        // and latitude 39.9 give "116.4,39.9".
                        handler.complete(longitude + "," + latitude);
                    }
                } else {
                    if (handler != null) {
                        // A null location completes with no value, so the page gets an empty
                        // result instead of coordinates.
                        handler.complete();
                    }
                }
            }
        });
    }


    @JavascriptInterface
    public void nav(Object object) throws Exception {
        JSONObject jsonObject = (JSONObject) object;
        // getString turns numeric JSON values into text, so 39.9 becomes "39.9". The coordinates
        // travel as strings under key_d_lat and key_d_lon, with key_d_name, on code 47.
        String lat = jsonObject.getString("dLat");
        String lon = jsonObject.getString("dLon");
        String dName = jsonObject.getString("dName");
        Bundle data = new Bundle();
        data.putString("key_d_lat", lat);
        data.putString("key_d_lon", lon);
        data.putString("key_d_name", dName);
        updateClient(47, data);
    }

    /**
     * 点击了x
     *
     * @param object
     * @param response
     * @throws Exception
     */
    @JavascriptInterface
    public void setTitleBarClose(Object object, CompletionHandler<Object> response) throws Exception {
        // The argument is ignored. The entity carries only the handler, so the receiver of code 38
        // holds what it needs to answer this call later.
        TitleBarEntity entity = new TitleBarEntity();
        Bundle data = new Bundle();
        entity.setHandler(response);
        // putSerializable only compiles because TitleBarEntity is Serializable. The handler set on
        // it travels inside the same Bundle.
        data.putSerializable("extra_data", entity);
        updateClient(38, data);
    }


    @JavascriptInterface
    public void setTitleBarLeft(Object object, CompletionHandler<Object> response) throws Exception {
        TitleBarEntity entity = new TitleBarEntity();
        JSONObject jsonObject = (JSONObject) object;
        // Every style field is optional: only keys that are present are copied, and the rest keep
        // TitleBarEntity's defaults. setTitleBarMiddle and setTitleBarRight parse the same way and
        // differ only in the code they send.
        if (jsonObject.has("text")) {
            String text = jsonObject.getString("text");
            entity.setText(text);
        }
        if (jsonObject.has("textSize")) {
            // A non-numeric textSize makes getInt throw, and then nothing is sent.
            int textSize = jsonObject.getInt("textSize");
            entity.setTextSize(textSize);
        }
        if (jsonObject.has("textColor")) {
            String textColor = jsonObject.getString("textColor");
            entity.setTextColor(textColor);
        }
        if (jsonObject.has("iconName")) {
            String iconName = jsonObject.getString("iconName");
            entity.setIconName(iconName);
        }
        Bundle data = new Bundle();
        entity.setHandler(response);
        data.putSerializable("extra_data", entity);
        // Code 26 is for the left slot, 27 for the middle and 28 for the right.
        updateClient(26, data);
    }

    @JavascriptInterface
    public void setTitleBarMiddle(Object object, CompletionHandler<Object> response) throws JSONException {
        TitleBarEntity entity = new TitleBarEntity();
        JSONObject jsonObject = (JSONObject) object;
        if (jsonObject.has("text")) {
            String text = jsonObject.getString("text");
            entity.setText(text);
        }
        if (jsonObject.has("textSize")) {
            int textSize = jsonObject.getInt("textSize");
            entity.setTextSize(textSize);
        }
        if (jsonObject.has("textColor")) {
            String textColor = jsonObject.getString("textColor");
            entity.setTextColor(textColor);
        }
        if (jsonObject.has("iconName")) {
            String iconName = jsonObject.getString("iconName");
            entity.setIconName(iconName);
        }
        Bundle data = new Bundle();
        entity.setHandler(response);
        data.putSerializable("extra_data", entity);
        updateClient(27, data);
    }

    @JavascriptInterface
    public void setTitleBarRight(Object object, CompletionHandler<Object> response) throws JSONException {
        TitleBarEntity entity = new TitleBarEntity();
        JSONObject jsonObject = (JSONObject) object;
        if (jsonObject.has("text")) {
            String text = jsonObject.getString("text");
            entity.setText(text);
        }
        if (jsonObject.has("textSize")) {
            int textSize = jsonObject.getInt("textSize");
            entity.setTextSize(textSize);
        }
        if (jsonObject.has("textColor")) {
            String textColor = jsonObject.getString("textColor");
            entity.setTextColor(textColor);
        }
        if (jsonObject.has("iconName")) {
            String iconName = jsonObject.getString("iconName");
            entity.setIconName(iconName);
        }
        Bundle data = new Bundle();
        entity.setHandler(response);
        data.putSerializable("extra_data", entity);
        updateClient(28, data);
    }

    @JavascriptInterface
    public void shareLinkToWx(Object object, CompletionHandler<String> response) throws Exception {
        JSONObject jsonObject = (JSONObject) object;
        Log.d("TAG", "shareLinkToWx" + jsonObject.toString());
        String webPageUrl = jsonObject.getString("url");
        String thumbPicUrl = jsonObject.getString("picUrl");
        String title = jsonObject.getString("title");
        String description = jsonObject.getString("subTitle");
        String scene = jsonObject.getString("scene");
        // Code 29 is sent with no Bundle before the share starts. JsSyncApi.showLoading sends the
        // same code. ShareHelper then gets the response handler and answers the page itself.
        updateClient(29, null);
        ShareHelper.shareWebPage(context, scene, webPageUrl, title, description, thumbPicUrl, response);

    }

    @JavascriptInterface
    public void saveGallery(Object object, CompletionHandler<String> response) throws Exception {
        JSONObject jsonObject = (JSONObject) object;
        String picUrl = jsonObject.getString("picUrl");
        // A missing picUrl throws in getString. An empty one completes at once with no value and
        // skips both code 29 and the save.
        if (TextUtils.isEmpty(picUrl)) {
            response.complete();
            return;
        }
        updateClient(29, null);
        ShareHelper.savePic2Gallery(context, picUrl, response);
    }


    @JavascriptInterface
    public void showCallChargePoster(Object object, CompletionHandler<String> response) throws Exception {
        JSONObject jsonObject = (JSONObject) object;
        String qrStr = jsonObject.getString("qrStr");
        // An empty qrStr stops here, before any Bundle is built or code 40 is sent.
        if (TextUtils.isEmpty(qrStr)) {
            return;
        }
        Bundle data = new Bundle();
        data.putString("extra_data", qrStr);
        updateClient(40, data);
    }

    @JavascriptInterface
    public void shareImageToWx(Object object, CompletionHandler<String> response) throws Exception {
        JSONObject jsonObject = (JSONObject) object;
        String picUrl = jsonObject.getString("picUrl");
        String scene = jsonObject.getString("scene");
        // Same order as shareLinkToWx: code 29 first, then ShareHelper, which receives the
        // response handler.
        updateClient(29, null);
        ShareHelper.shareImageToWx(context, scene, picUrl, response);
    }

    @JavascriptInterface
    public void showShareCaseWithDraw(Object object, CompletionHandler<String> handler) throws Exception {
        JSONObject jsonObject = (JSONObject) object;
        Bundle bundle = new Bundle();
        // Both keys are optional, and code 41 is sent even if neither is present, in which case
        // the Bundle is empty.
        if (jsonObject.has("qrStr")) {
            String qrStr = jsonObject.getString("qrStr");
            bundle.putString("extra_data", qrStr);
        }
        if (jsonObject.has("tklStr")) {
            String tklStr = jsonObject.getString("tklStr");
            bundle.putString("extra_data_ex", tklStr);
        }
        updateClient(41, bundle);
    }

    @JavascriptInterface
    public void showSignSucceedView(Object object, CompletionHandler handler) throws Exception {
        JSONObject jsonObject = (JSONObject) object;
        // Without couponNum the call does nothing at all.
        if (jsonObject.has("couponNum")) {
            String couponNum = jsonObject.getString("couponNum");
            if (context == null) return;
            WebActivity webActivity = (WebActivity) context;
            // The dialog is posted to the UI thread because JavascriptInterface methods are called
            // on a thread other than the UI thread. The handler goes to SignDialog, which answers
            // the page.
            webActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SignDialog.showSignDialog((AppCompatActivity) context, couponNum, handler);
                }
            });
        }
    }

    @JavascriptInterface
    public void openGalleryAndUpload(Object object, CompletionHandler<String> handler) throws Exception {
        JSONObject jsonObject = (JSONObject) object;
        Bundle bundle = new Bundle();
        if (jsonObject.has("maxSelectedNum")) {
            // getString turns a number into text, so 9 arrives as "9".
            String maxSelectedNum = jsonObject.getString("maxSelectedNum");
            bundle.putString("extra_data", maxSelectedNum);
        }
        //设置接收h5返回数据的回调
        ((WebActivity) context).setUploadHandler(handler);
        // The handler is registered on the activity before code 42 is sent. That way it is already
        // in place when upload data comes back.
        updateClient(42, bundle);
    }

    @JavascriptInterface
    public void showTaobaoAuthView(Object object, CompletionHandler<String> handler) throws Exception {
        // The static flag is set before the event is raised, so code that reacts to the event
        // reads true.
        AppConstant.showTBAuthDialog = true;
        ActivityHelper.notifyTbAuthEvent();
    }

    @JavascriptInterface
    public void openRewardAds(Object object, CompletionHandler<String> handler) throws Exception {
        ((WebActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Loading runs inside the UI-thread Runnable. loadRewardAd needs the context cast
                // to Activity.
                AdsHelper adsHelper = new AdsHelper();
                String codeId = "YOUR_REWARD_AD_CODE_ID";
                adsHelper.loadRewardAd((Activity) context, codeId, new AdsHelper.RewardVerifyListener() {
                    @Override
                    public void verify(boolean verify, int i, String s) {
                        // Only a verified reward leads to watchAD. If verify is false, the
                        // listener returns and does not touch the handler.
                        if (verify) {
                            watchAD(handler);
                        }
                    }
                });
            }
        });
    }

    @JavascriptInterface
    public void wxPay(Object object, CompletionHandler<String> handler) throws Exception {
        JSONObject jsonObject = (JSONObject) object;
        String orderStr = jsonObject.toString();
        // The whole argument is turned back into text and parsed by fastjson into WXModel, so the
        // page's field names must match WXModel's properties. A null result returns without
        // answering.
        WXModel wxModel = com.alibaba.fastjson.JSONObject.parseObject(orderStr, WXModel.class);
        if (wxModel == null) return;
        // The application context is passed to WXPay. The listener maps the three outcomes to
        // "OK", "ERROR" and "CANCEL" and drops errorCode and desc.
        WXPay.getInstance(context.getApplicationContext()).pay(wxModel.getAppId(),
                wxModel.getPartnerId(), wxModel.getPrepayId(), wxModel.getExtend(), wxModel.getNonceStr(),
                wxModel.getTimeStamp(), wxModel.getSign(), new MPayListener() {
                    @Override
                    public void onPaySuccess() {
                        Log.d("TAG", "onPaySuccess------");
                        handler.complete("OK");
                    }

                    @Override
                    public void onPayError(int errorCode, String desc) {
                        Log.d("TAG", "onPayError------");
                        handler.complete("ERROR");
                    }

                    @Override
                    public void onPayCancel() {
                        Log.d("TAG", "onPayCancel------");
                        handler.complete("CANCEL");
                    }
                });
    }

    @JavascriptInterface
    public void aliPay(Object object, CompletionHandler<String> handler) throws Exception {
        JSONObject jsonObject = (JSONObject) object;
        String orderStr = jsonObject.getString("orderInfo");
        // An empty orderInfo is reported as "ERROR" before any Alipay object is created. A missing
        // key throws in getString.
        if (TextUtils.isEmpty(orderStr)) {
            handler.complete("ERROR");
            return;
        }
        Alipay alipay = new Alipay((Activity) context);
        // Same mapping as wxPay: success gives "OK", error gives "ERROR" and cancel gives
        // "CANCEL".
        alipay.pay(orderStr, new MPayListener() {
            @Override
            public void onPaySuccess() {
                handler.complete("OK");
            }

            @Override
            public void onPayError(int errorCode, String desc) {
                handler.complete("ERROR");
            }

            @Override
            public void onPayCancel() {
                handler.complete("CANCEL");
            }
        });
    }

    /**
     * Reached only from openRewardAds after a verified reward. It posts adType 1 as JSON, runs the
     * request on the io scheduler and handles the result on the main thread. It binds the
     * subscription to the context's lifecycle with ON_DESTROY as the end event, which requires
     * context to be a LifecycleOwner.
     */
    private void watchAD(CompletionHandler<String> handler) {
        WatchADParams params = new WatchADParams();
        params.setAdType(1);
        RequestServer.getServer()
                .watchAD("application/json", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(((LifecycleOwner) context), Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<CommonEntry<WatchAdModel>>() {
                    @Override
                    public void onSuccess(CommonEntry<WatchAdModel> modelCommonEntry) {
                        if (handler != null) {
                            // Success completes with no value, and the returned WatchAdModel is
                            // not passed on.
                            handler.complete();
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (handler != null) {
                            // Any request failure reaches the page as "ERROR".
                            handler.complete("ERROR");
                        }
                    }
                });
    }

    @JavascriptInterface
    public void addReminder(Object object) throws Exception {
        Log.d("JsAsyncApi", "ready to addReminder");
        JSONObject jsonObject = (JSONObject) object;
        // The "msg" text goes under "extra_data" and "timestamp" under "extra_data_ex", both as
        // strings, and both are sent with code 54.
        String time = jsonObject.getString("msg");
        String timeStamp = jsonObject.getString("timestamp");
        Bundle data = new Bundle();
        data.putString("extra_data", time);
        data.putString("extra_data_ex", timeStamp);
        updateClient(54, data);
        Log.d("JsAsyncApi", "addReminder bundle " + data.toString());
    }

    @JavascriptInterface
    public void openThirdPage(Object object) throws Exception {
        JSONObject jsonObject = (JSONObject) object;
        // linkPath and platForm are required, because getString throws if either is missing;
        // appPath is optional. This matches JsSyncApi.openThirdPage, which also sends code 37.
        String linkPath = jsonObject.getString("linkPath");
        Bundle data = new Bundle();
        String platForm = jsonObject.getString("platForm");
        if (jsonObject.has("appPath")) {
            String appPath = jsonObject.getString("appPath");
            data.putString("extra_data", appPath);
        }
        data.putString("extra_data_ex", linkPath);
        data.putString("extra_data_platform", platForm);
        updateClient(37, data);
    }

    @JavascriptInterface
    public void showCommonPoster(Object object) throws Exception {
        JSONObject jsonObject = (JSONObject) object;
        String bgPicUrl = jsonObject.getString("bgPicUrl");
        String qrCode = jsonObject.getString("qrCode");
        // Opens the poster directly through AppRouter and does not go through updateClient.
        AppRouter.showCommonPoster((Activity) context, bgPicUrl, qrCode);
    }

    @JavascriptInterface
    public void messageToApp(Object object, final CompletionHandler<BridgeResult> handler) throws Exception {
        // The whole argument is passed on as JSON text.
        String json = object.toString();
        BridgeHelper.messageToApp((Activity) context, json, new BridgeCallback() {
            @Override
            public void success(BridgeResult result) {
                // Success and failure both forward the BridgeResult unchanged, so the page decides
                // which case it is.
                handler.complete(result);
            }

            @Override
            public void failed(BridgeResult result) {
                handler.complete(result);
            }

            @Override
            public void timeout(String token) {
                // On timeout the call completes with no value, and the token is not passed on.
                handler.complete();
            }
        });
    }

}
