/*
 * Lets the WebView load every page itself while watching its subresource requests. When a request
 * URL contains tbUrl, intercept repeats that request from inside shouldInterceptRequest, using the
 * page's headers and the WebView's cookies for that URL, and publishes the response body through
 * LiveBus with key 11. shouldInterceptRequest always returns the default response, so the WebView
 * still loads the original request as well. The other overrides only log.
 */
package com.aldenix.thirdparty.web;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.aldenix.util.LiveBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class TWebViewClient extends WebViewClient{
    private static final String tbUrl = "https://acs.m.taobao.com/h5/mtop.trade.querybag";

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("TAG", "shouldOverrideUrlLoading 1 : "+url);
        // Returning false lets the WebView load the URL itself.
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Log.d("TAG", "shouldOverrideUrlLoading 2 : "+view.getUrl());
        return false;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (!TextUtils.isEmpty(url)) {
            // This is a substring match, so tbUrl followed by a query string or an extra path also
            // triggers the repeat.
            if (url.indexOf(tbUrl) > -1) {
                intercept(request);
            }
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        Log.d("TAG", "shouldInterceptRequest 2 : "+url);
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.d("TAG", "onPageFinished : "+url);
        super.onPageFinished(view, url);
    }

    /**
     * Runs on the thread that called shouldInterceptRequest, so that request waits until this one
     * finishes. Any exception is only printed and nothing is published.
     */
    private void intercept(WebResourceRequest request) {
        Log.d("TAG", "intercept----------------");
        HttpURLConnection connection = null;
        try{
            URL url = new URL(request.getUrl().toString());
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            // Copies the headers the WebView sent, so the repeat carries the same request headers
            // as the page's own request.
            for (Map.Entry<String, String> entry : request.getRequestHeaders().entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
            connection.setRequestMethod("GET");
            CookieManager cookieManager = CookieManager.getInstance();
            // Cookies come from the shared CookieManager, which holds the cookies set by pages in
            // the WebView; getCookie gives null when none are stored for the URL.
            String cookie = cookieManager.getCookie(request.getUrl().toString());//获取cookies值
            connection.setRequestProperty("cookie", cookie);
            connection.connect();
            // Only status 200 is read; any other code ends without publishing.
            if (connection.getResponseCode() == 200) {
                InputStream inputStream = connection.getInputStream();
                try {
                    String result = is2String(inputStream);
                    LiveBus.publish(11, result);
                } finally {
                    inputStream.close();
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Reads with the default charset, one line at a time. readLine drops line breaks, so a body
     * "a\nb" comes back as "ab".
     */
    private String is2String(InputStream inputStream) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String line = null;
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        return sb.toString();
    }

}
