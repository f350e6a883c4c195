/*
 * Handles web page script calls that return at once, without a CompletionHandler. Storage methods
 * read, write or remove keys through SPUtils and return any value directly. The other methods
 * parse a JSONObject argument into a Bundle and pass it with a numeric code to updateClient from
 * JsApi. Unlike JsAsyncApi, this class holds no context.
 */
package com.aldenix.zmjx.web.bridge;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.aldenix.util.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsSyncApi extends JsApi {
    public JsSyncApi(int id_x) {
        super(id_x);
    }

    @JavascriptInterface
    public void showLoading(Object object) throws JSONException {
        // The argument is ignored. showLoading sends code 29 and hideLoading sends code 30, both
        // with no Bundle.
        updateClient(29, null);
    }


    @JavascriptInterface
    public void hideLoading(Object object) {
        updateClient(30, null);
    }

    @JavascriptInterface
    public void showSuccessHUD(Object object) throws JSONException {
        JSONObject jsonObject = (JSONObject) object;
        // showSuccessHUD uses code 31 and showErrorHUD uses code 32, each with the text under
        // "extra_data".
        String text = jsonObject.getString("text");
        Bundle data = new Bundle();
        data.putString("extra_data", text);
        updateClient(31, data);
    }

    @JavascriptInterface
    public void showErrorHUD(Object object) throws JSONException {
        JSONObject jsonObject = (JSONObject) object;
        String text = jsonObject.getString("text");
        Bundle data = new Bundle();
        data.putString("extra_data", text);
        updateClient(32, data);
    }

    @JavascriptInterface
    public String getStorage(Object object) throws Exception {
        JSONObject jsonObject = (JSONObject) object;
        String key = jsonObject.getString("key");
        // The value is returned straight to the page, and a missing key gives "".
        return SPUtils.getData(key, "");
    }

    @JavascriptInterface
    public void saveStorage(Object object) throws Exception {
        JSONObject jsonObject = (JSONObject) object;
        String key = jsonObject.getString("key");
        // getString converts any JSON value to text, so 5 is stored as "5". JsAsyncApi.saveStorage
        // stores the raw value instead.
        String value = jsonObject.getString("value");
        SPUtils.putData(key, value);
    }

    @JavascriptInterface
    public void deleteStorage(Object object) throws Exception {
        JSONObject jsonObject = (JSONObject) object;
        String key = jsonObject.getString("key");
        SPUtils.removeKey(key);
    }

    /**
     * 跳转拼多多
     *
     * @param object
     */
    @JavascriptInterface
    public void pinduoduoOpen(Object object) throws Exception {
        JSONObject jsonObject = (JSONObject) object;
        String appPath = jsonObject.getString("appPath");
        String linkPath = jsonObject.getString("linkPath");
        // Both paths must be non-empty; otherwise the call returns without sending code 33.
        if (TextUtils.isEmpty(appPath) || TextUtils.isEmpty(linkPath)) {
            return;
        }
        Bundle data = new Bundle();
        data.putString("extra_data", appPath);
        data.putString("extra_data_ex", linkPath);
        updateClient(33, data);
    }

    @JavascriptInterface
    public void openThirdPage(Object object) throws Exception {
        JSONObject jsonObject = (JSONObject) object;
        String linkPath = jsonObject.getString("linkPath");
        Bundle data = new Bundle();
        String platForm = jsonObject.getString("platForm");
        // appPath is optional, while linkPath and platForm are required. The same keys and code 37
        // are used as in JsAsyncApi.openThirdPage.
        if (jsonObject.has("appPath")) {
            String appPath = jsonObject.getString("appPath");
            data.putString("extra_data", appPath);
        }
        data.putString("extra_data_ex", linkPath);
        data.putString("extra_data_platform", platForm);
        updateClient(37, data);
    }
}
