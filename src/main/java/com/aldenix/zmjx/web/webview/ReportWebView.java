/*
 * Adapts a DWebView to Bugly's WebViewInterface so crash reporting can drive the page. Each method
 * forwards directly to the wrapped view or its settings.
 */
package com.aldenix.zmjx.web.webview;

import com.aldenix.zmjx.webview.bridge.wendu.dsbridge.DWebView;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.bugly.crashreport.crash.h5.H5JavaScriptInterface;

public class ReportWebView implements CrashReport.WebViewInterface {
    private DWebView dWebView;
    /**
     * The wrapped view is held for this object's lifetime, and calls go to it as is.
     */
    public ReportWebView(DWebView webView){
        this.dWebView = webView;
    }
    @Override
    public String getUrl() {
        return dWebView.getUrl();
    }

    @Override
    public void setJavaScriptEnabled(boolean b) {
        dWebView.getSettings().setJavaScriptEnabled(b);
    }

    @Override
    public void loadUrl(String s) {
        dWebView.loadUrl(s);
    }

    @Override
    public void addJavascriptInterface(H5JavaScriptInterface h5JavaScriptInterface, String s) {
        dWebView.addJavascriptInterface(h5JavaScriptInterface,s);
    }

    @Override
    public CharSequence getContentDescription() {
        return dWebView.getContentDescription();
    }
}
