/*
 * Keeps a small stock of pre-built DWebViews so screens can borrow one instead of constructing it
 * each time. Each view is built on a MutableContextWrapper around the application context.
 * Borrowing swaps in the caller's context. Returning swaps the application context back, detaches
 * and clears the view, then keeps it only while the spare list is below mPoolSize. Otherwise the
 * view is destroyed.
 */
package com.aldenix.zmjx.webview.webview;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.aldenix.zmjx.webview.bridge.wendu.dsbridge.DWebView;

import java.util.ArrayList;
import java.util.List;

public class WebViewPool {

    private static WebViewPool sInstance;
    private static List<DWebView> sAvailable;
    private static List<DWebView> sInUse;
    private int mPoolSize = 2;
    private Context mContext;
    private boolean init = false;

    private WebViewPool() {
        sAvailable = new ArrayList<>();
        sInUse = new ArrayList<>();
    }

    public static WebViewPool getInstance() {
        if (sInstance == null) {
            synchronized (WebViewPool.class) {
                if (sInstance == null) {
                    sInstance = new WebViewPool();
                }
            }
        }
        return sInstance;
    }

    /**
     * Affects how many views initWebViewPool creates and how many returned views are kept, so call
     * it before the first getWebView.
     */
    public void setMaxSize(int size) {
        mPoolSize = size;
    }

    /**
     * Each call adds another mPoolSize views, and getWebView calls it only while init is false.
     */
    public void initWebViewPool(Context context) {
        init = true;
        mContext = context.getApplicationContext();
        for (int i = 0; i < mPoolSize; i++) {
            DWebView webView = new DWebView(new MutableContextWrapper(mContext));
            sAvailable.add(webView);
        }
    }

    public synchronized DWebView getWebView(Context context) {
        if (!init) {
            initWebViewPool(context);
        }

        DWebView webView;
        if (sAvailable.size() > 0) {
            webView = sAvailable.get(0);
            sAvailable.remove(0);
        } else {
            // If the spare list is empty, a fresh view is built in the same wrapper, so every
            // pooled view supports the context swap below.
            webView = new DWebView(new MutableContextWrapper(mContext));
        }

        if (webView.getContext() instanceof MutableContextWrapper) {
            ((MutableContextWrapper) webView.getContext()).setBaseContext(context);
        }
        sInUse.add(webView);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Loading a blank page here and in resetWebView makes each borrower start from an empty
        // document.
        webView.loadUrl("about:blank");
        return webView;
    }

    public synchronized void resetWebView(DWebView webView) {
        ((MutableContextWrapper) webView.getContext()).setBaseContext(mContext);
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.loadUrl("about:blank");
        webView.clearHistory();
        webView.setWebViewClient(null);
        webView.setWebChromeClient(null);
        sInUse.remove(webView);
        // Example: with a pool size of 2 and 2 spare views, a third returned view is destroyed
        // instead of kept.
        if (sAvailable.size() < mPoolSize) {
            sAvailable.add(webView);
        } else {
            webView.removeAllViews();
            webView.destroy();
        }
    }
}
