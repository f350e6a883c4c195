package com.aldenix.thirdparty.web;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.aldenix.util.LiveBus;

public class TBAuthWebViewClient extends WebViewClient{
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Log.d("TAG", "TBAuthWebViewClient url : "+url);
		// Returning true below stops the WebView from loading the loopback address, even when no
		// code is present; every other URL goes to the default handling.
		if (url.startsWith("http://127.0.0.1")) {
			Uri uri = Uri.parse(url); //必须是URL字符串才能被Uri解析
			if (uri != null) {
				String code = uri.getQueryParameter("code");
				// A missing or empty code publishes nothing, but the navigation is still blocked.
				if (!TextUtils.isEmpty(code)) {
					LiveBus.publish(16, code);
				}
			}
			return true;
		}
		return super.shouldOverrideUrlLoading(view, url);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
		String url = request.getUrl().toString();
		Log.d("TAG", "TBWebViewClient2 url : "+url);
		if (url.startsWith("http://127.0.0.1")) {
			Uri uri = Uri.parse(url); //必须是URL字符串才能被Uri解析
			if (uri != null) {
				String code = uri.getQueryParameter("code");
				if (!TextUtils.isEmpty(code)) {
					LiveBus.publish(16, code);
				}
			}
			
			return true;
		}
		return super.shouldOverrideUrlLoading(view, request);
	}
}
