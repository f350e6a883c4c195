package com.aldenix.zmjx.web.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.aldenix.zmjx.utils.NewPageUtil;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.sonic.sdk.SonicSession;

/**
 * WebViewClient of the in-app web page. http(s), file, about and javascript URLs load in the
 * page itself; the app's own "zhimajx://" links open the native page they name (NewPageUtil);
 * any other scheme (other apps, tel:, mailto:, …) is handed to the system, and ignored when no
 * app can take it.
 */
public class HybridWebViewClient extends WebViewClient {

    private static final String TAG = "HybridWebViewClient";

    private final SonicSession sonicSession;
    private final String originalUrl;

    /**
     * sonicSession may be null (the page then loads without Sonic); originalUrl is the page the
     * screen was opened with.
     */
    public HybridWebViewClient(SonicSession sonicSession, String originalUrl) {
        this.sonicSession = sonicSession;
        this.originalUrl = originalUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        switch (scheme) {
            case "http":
            case "https":
            case "file":
            case "about":
            case "javascript":
            case "data":
                return false;
            default:
                break;
        }
        Context context = view.getContext();
        if (NewPageUtil.SCHEME.equals(scheme)) {
            NewPageUtil.pushPage(context, url);
            return true;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.w(TAG, "no app for " + url);
        }
        return true;
    }
}
