/*
 * Shows one web page, taken from the open_url intent extra or about:blank, in a DWebView borrowed
 * from WebViewPool, with a custom title bar, a progress bar and pull-to-refresh around it.
 * onCreate sets up a Sonic session for the URL first. initView then builds the title bar and
 * refresh header, and configWebView attaches clients, settings and the JS bridge and starts the
 * load, either through the Sonic client or directly. Requests arriving at notifyView as numeric
 * ids with a Bundle are sent to title-bar, dialog, navigation, reminder, third-party and
 * image-picking helpers. Chooser and picker results come back through onActivityResult, and
 * onDestroy strips the bridge and hands the view back to the pool.
 */
package com.aldenix.zmjx.web.ui;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.jd.jdsdk.JDManager;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.aldenix.baseservices.ENV;
import com.aldenix.baseservices.permission.PermissionHelper;
import com.aldenix.baseservices.permission.PermissionListener;
import com.aldenix.baseservices.permission.Permissions;
import com.aldenix.pulltorefresh.PtrDefaultHandler;
import com.aldenix.pulltorefresh.PtrFrameLayout;
import com.aldenix.pulltorefresh.PtrHandler;
import com.aldenix.pulltorefresh.header.MaterialHeader;
import com.aldenix.pulltorefresh.util.PtrLocalDisplay;
import com.aldenix.thirdparty.alibc.AlibcManager;
import com.aldenix.util.CalendarUtils;
import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.MCApp;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.business.http.UrlConfig;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.business.widget.CustomTitleBar;
import com.aldenix.zmjx.business.widget.TitleBarEntity;
import com.aldenix.zmjx.location.LocationHelper;
import com.aldenix.zmjx.share.ShareHelper;
import com.aldenix.zmjx.utils.APKUtils;
import com.aldenix.zmjx.utils.FileUtil;
import com.aldenix.zmjx.utils.LoginHelper;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.aldenix.zmjx.utils.UpdateManager;
import com.aldenix.zmjx.utils.UrlUtils;
import com.aldenix.zmjx.web.bridge.JsAsyncApi;
import com.aldenix.zmjx.web.bridge.JsSyncApi;
import com.aldenix.zmjx.web.sonic.MCSonicRuntime;
import com.aldenix.zmjx.web.sonic.SonicSessionClientImpl;
import com.aldenix.zmjx.web.viewmodel.WebViewModel;
import com.aldenix.zmjx.web.webview.ReportWebView;
import com.aldenix.zmjx.webview.bridge.wendu.dsbridge.CompletionHandler;
import com.aldenix.zmjx.webview.bridge.wendu.dsbridge.DWebView;
import com.aldenix.zmjx.webview.webview.WebViewPool;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

@Service(path = "/app/webview")
public class WebActivity extends ZMActivity<WebViewModel> implements IService {

    CustomTitleBar webBar;
    ProgressBar progressBar;
    FrameLayout parent;
    PtrFrameLayout mPtrFrame;

    private DWebView mWebView;
    private ReportWebView reportWebView;
    private SonicSession sonicSession;
    private SonicSessionClientImpl sonicSessionClient = null;
    private HybridWebViewClient hybridWebViewClient;
    /**
     * Page URL. After onCreate it is never empty, because a missing or empty extra falls back to
     * BLANK_URL.
     */
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.transparencyBar(this, 90);
        StatusBarUtil.StatusBarLightMode(this);
        // getStringExtra gives null when the extra is absent, and TextUtils.isEmpty below covers
        // both null and "".
        if (getIntent() != null) {
            url = getIntent().getStringExtra(WEB_OPEN_URL);
        }
        if (TextUtils.isEmpty(url)) {
            url = BLANK_URL;
        }

        // SonicEngine is a process-wide singleton. It is created only when getInstance is not yet
        // allowed, so later activities reuse the first engine.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new MCSonicRuntime(getApplication()), new SonicConfig.Builder().build());
        }

        SonicSessionConfig.Builder sessionConfigBuilder = new SonicSessionConfig.Builder();
        sessionConfigBuilder.setSupportLocalServer(true);
        // createSession can return null. In that case sonicSessionClient stays null and
        // configWebView loads the URL itself instead of going through Sonic.
        sonicSession = SonicEngine.getInstance().createSession(url, sessionConfigBuilder.setSessionMode(0).build());
        if (null != sonicSession) {
            sonicSessionClient = new SonicSessionClientImpl();
            sonicSession.bindClient(sonicSessionClient);
        } else {
            Log.d("TAG", "session is null");
        }
        // Must run after the session exists, because configWebView passes sonicSession to
        // HybridWebViewClient and picks the load path from sonicSessionClient.
        initView();
    }

    private void initView() {
        // The view is borrowed from the pool and goes back through resetWebView in onDestroy.
        mWebView = WebViewPool.getInstance().getWebView(this);
        reportWebView = new ReportWebView(mWebView);
        parent.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // History is copied before goBack, so getCurrentIndex still points at the page being left
        // and index minus one is where goBack lands. Example: with history [about:blank, A] at
        // index 1, goBack lands on the blank entry at index 0, so the activity closes as well
        // instead of showing an empty page.
        webBar.setLeftClickListener(v -> {
            if (mWebView.canGoBack()) {
                WebBackForwardList history = mWebView.copyBackForwardList();
                mWebView.goBack();
                if (BLANK_URL.equals(history.getItemAtIndex(history.getCurrentIndex() - 1).getOriginalUrl())) {
                    onBackPressed();
                }
            } else {
                onBackPressed();
            }
        });

        // Pages whose URL lacks the app's domain text get a refresh button, since pull-to-refresh
        // below is limited to pages that have it. The javascript: URL reloads the current
        // document.
        if (!url.contains("zmjx.com")) {
            TitleBarEntity entity = new TitleBarEntity();
            entity.setIconId(R.drawable.ic_titlebar_refresh);
            entity.setHandler(new CompletionHandler.HandlerAdapter() {
                @Override
                public void complete() {
                    mWebView.loadUrl("javascript:window.location.reload( true )");
                }
            });
            webBar.setRightBtn(entity);
        }
        // The close button leaves the activity whatever the history holds. refreshTitleBarClose
        // can later replace this action.
        webBar.setLeftExtra(R.drawable.ic_titlebar_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.this.onBackPressed();
            }
        });

        // header
        final MaterialHeader header = new MaterialHeader(this);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the width and takes its
        // own height.
        final PtrFrameLayout.LayoutParams lp = new PtrFrameLayout.LayoutParams(-1, -2);
        header.setLayoutParams(lp);
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, PtrLocalDisplay.dp2px(10));
        header.setPtrFrameLayout(mPtrFrame);

        Uri uri = Uri.parse(url);

        // getBooleanQueryParameter reads "false" or "0" as false and any other value as true, so
        // needLogin=1 counts. Returning here skips configWebView, so the page is never loaded when
        // the login screen takes over.
        if (!LoginHelper.hasLogin() && uri.getBooleanQueryParameter("needLogin", false)) {
            AppRouter.startLoginAndFinish(WebActivity.this, url);
            return;
        }

        // Only the exact value "true" disables refresh. "1" or "TRUE" leave it on.
        final boolean disableRefresh = "true".equals(uri.getQueryParameter("disablePullToRefresh"));

        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull is allowed only when the web view is scrolled to the top, the URL holds the
                // app's domain text and the page did not opt out.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mWebView, header)
                        && !TextUtils.isEmpty(url) && url.contains("zmjx.com") && !disableRefresh;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The header stays up until onProgressChanged reaches 100 and calls
                // refreshComplete.
                mWebView.loadUrl("javascript:window.location.reload( true )");
            }
        });

        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.6f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(600);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);

        mPtrFrame.setHeaderView(header);
        mPtrFrame.addPtrUIHandler(header);

        mPtrFrame.disableWhenHorizontalMove(true);
        mPtrFrame.setEnabled(true);
        configWebView();
    }

    private void configWebView() {
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // Titles that UrlUtils.isUrl accepts are skipped, so the bar keeps its previous
                // title rather than showing a raw address.
                if (null != s && !UrlUtils.isUrl(s)) {
                    webBar.setTitle(s);
                }
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                // reportWebView is registered with UpdateManager again on every progress tick, not
                // once.
                UpdateManager.setJavascriptMonitor(reportWebView);
                super.onProgressChanged(webView, i);
                progressBar.setProgress(i);
                // At 100 the bar hides and any pull-to-refresh ends. Any lower value shows the bar
                // again, so a new navigation after a finished one brings it back.
                if (100 == i) {
                    progressBar.setVisibility(View.GONE);
                    mPtrFrame.refreshComplete();
                } else {
                    if (View.GONE == progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The callback is held until onActivityResultAboveL answers it. Returning true
                // tells the web view the app will deliver the result.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }
        };

        hybridWebViewClient = new HybridWebViewClient(sonicSession, url);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        }
        mWebView.setWebViewClient(hybridWebViewClient);
        // Only the app's own pages get the native bridge; a page from any other host gets none.
        if (isAppPage(url)) {
            // Both bridge objects are keyed by viewModel.hashCode(). The sync one uses the default
            // (null) namespace and the async one "async", the same names onDestroy removes.
            mWebView.addJavascriptObject(new JsSyncApi(viewModel.hashCode()), null);
            mWebView.addJavascriptObject(new JsAsyncApi(viewModel.hashCode(), this), "async");
        }
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebView.getSettings().setUseWideViewPort(true);

        // 使用localStorage则必须打开
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setLoadWithOverviewMode(false);
        mWebView.getSettings().setGeolocationEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSavePassword(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        // With a Sonic session, the client drives the load once bound and ready. Otherwise the URL
        // is loaded directly.
        if (null != sonicSessionClient) {
            sonicSessionClient.bindWebView(mWebView);
            sonicSessionClient.clientReady();
        } else { // default mode
            mWebView.loadUrl(url);
        }

        // The lambda's url is the download's address, which shadows the page URL field.
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            FileUtil.download(this, url, contentDisposition, mimetype);
        });

        // 设置waView是否可以被调试
        WebView.setWebContentsDebuggingEnabled(ENV.debug);
        mWebView.setLongClickable(true);
        // Only image hits are handled. A web URL opens the share dialog with that single link. A
        // PNG data URI has its prefix stripped and is Base64-decoded and saved to the gallery,
        // with any decode failure caught and printed. Other sources, such as a JPEG data URI,
        // match neither branch. Returning false lets the default long-press handling continue.
        mWebView.setOnLongClickListener(v -> {
            WebView.HitTestResult result = mWebView.getHitTestResult();
            if (null == result) {
                return false;
            }

            if (result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                String extra = result.getExtra();
                if (!TextUtils.isEmpty(extra)) {
                    if (Patterns.WEB_URL.matcher(extra).matches()) {
                        AppRouter.openShareDialog(this, Collections.singletonList(extra), extra);
                    } else if (extra.startsWith(BASE64_FLAG)) {
                        try {
                            byte[] bytes = Base64.decode(extra.substring(BASE64_FLAG.length()), Base64.DEFAULT);
                            ShareHelper.savePic2Gallery(this, BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            return false;
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mWebView) {
            // On each resume the page's onResume handler is called through the bridge with no
            // arguments and no reply callback.
            mWebView.callHandler("onResume", new Object[]{}, null);
        }
    }

    @Override
    public void notifyView(int id, Bundle bundle) {
        // Unlisted ids fall to default and do nothing. Most cases read "extra_data", and some also
        // read "extra_data_ex" or "extra_data_platform".
        switch (id) {
            case 24: // close
                onBackPressed();
                break;
            case 25: // open page
                String newUrl = bundle.getString("extra_data");
                NewPageUtil.pushPage(this, newUrl);
                break;
            case 26:
                refreshTitleBarLeft(bundle);
                break;
            case 27:
                refreshTitleBarMiddle(bundle);
                break;
            case 28:
                refreshTitleBarRight(bundle);
                break;
            case 38:
                refreshTitleBarClose(bundle);
                break;
            case 39:
                // 免费海报
                showFreePosterDialog(bundle);
                break;
            case 40:
                // 付费海报
                showChargePosterDialog(bundle);
                break;
            case 49:
                // 会员卡
                showCardPosterDialog(bundle);
                break;
            case 29:
                // 显示Loading框
                showLoading(bundle);
                break;
            case 30:
                hideProgressDialog();
                break;
            case 31:
                showSuccess(bundle.getString("extra_data"));
                break;
            case 32:
                showError(bundle.getString("extra_data"));
                break;
            case 41:
                openSharePane(bundle);
                break;
            case 33:
                pddOpen(bundle.getString("extra_data"), bundle.getString("extra_data_ex"));
                break;
            case 37:
                String appUrl = bundle.getString("extra_data");
                String webUrl = bundle.getString("extra_data_ex");
                openThirdPage(bundle.getString("extra_data_platform"), appUrl, webUrl);
                break;
            case 47:
                openNav(bundle);
                break;
            case 54:
                addReminder(bundle);
                break;
            case 42: // pick images
                Intent intent = new Intent(this, ImageGridActivity.class);
                // For "3", multi mode is switched on and the limit becomes 3. For "0", the limit
                // becomes 0 and multi mode keeps whatever the ImagePicker singleton already had.
                // If the value is empty, the singleton's earlier settings stay as they were. A
                // non-numeric value throws NumberFormatException out of notifyView.
                String limitCount = bundle.getString("extra_data");
                if (!TextUtils.isEmpty(limitCount)) {
                    if (Integer.parseInt(limitCount) > 0) {
                        ImagePicker.getInstance().setMultiMode(true);
                    }
                    ImagePicker.getInstance().setSelectLimit(Integer.parseInt(limitCount));
                }
                startActivityForResult(intent, IMAGE_PICKER_REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    private void addReminder(Bundle bundle) {
        final String title = bundle.getString("extra_data");
        // requireNonNull throws if "extra_data_ex" is missing. The end time is the start plus
        // 60,000, so 1,000,000 gives 1,060,000. The title is passed as both title and description.
        final long startTime = Long.parseLong(Objects.requireNonNull(bundle.getString("extra_data_ex")));
        final long endTime = startTime + 60 * 1000;
        // The event is added only after the calendar permission passes. Failure is only logged,
        // and success shows a toast.
        PermissionHelper.requestPermissions(this, Permissions.PERMISSIONS_CALENDAR, new PermissionListener() {
            @Override
            public void onPassed() {
                CalendarUtils.addCalendarEventRemind(MCApp.appContext, title, title, startTime, endTime, 10, new CalendarUtils.onCalendarRemindListener() {
                    @Override
                    public void onFailed(Status status) {
                        ENV.logger.log("add calender event failed: " + status);
                    }

                    @Override
                    public void onSuccess() {
                        ToastUtil.show(WebActivity.this, "已添加到日历提醒");
                    }
                });
            }
        });
    }

    private void openNav(Bundle bundle) {
        String latStr = bundle.getString("key_d_lat");
        String lonStr = bundle.getString("key_d_lon");
        String addrStr = bundle.getString("key_d_name");
        // All three values must be present, or nothing happens. parseDouble throws on non-numeric
        // coordinates.
        if (!TextUtils.isEmpty(latStr) && !TextUtils.isEmpty(lonStr) && !TextUtils.isEmpty(addrStr)) {
            // The navigation dialog shows only when neither map app is installed. Otherwise
            // AppRouter.showNav gets the parsed coordinates.
            if (!LocationHelper.isGdMapInstalled() && !LocationHelper.isBaiduMapInstalled()) {
                LocationHelper.showNavDialog(this);
            } else {
                AppRouter.showNav(this, Double.parseDouble(latStr), Double.parseDouble(lonStr), addrStr);
            }
        }

    }

    private void openSharePane(Bundle bundle) {
        AppRouter.openShareLocalDialog(this, bundle.getString("extra_data"), bundle.getString("extra_data_ex"));
    }

    private void openThirdPage(String platform, String appUrl, String webUrl) {
        // TB and SUNING use only webUrl. JD falls back, through noApp, to pushing the link it
        // hands back. PDD uses appUrl only when the package is installed and appUrl is non-empty.
        // Any other code does nothing.
        if (TB.equals(platform)) {
            AlibcManager.showCouponPage(this, webUrl);
        } else if (JD.equals(platform)) {
            JDManager.showWebPage(this, webUrl, new JDManager.LinkListener() {
                @Override
                public void noApp(String s) {
                    NewPageUtil.pushWebPage(WebActivity.this, s);
                }
            });
        } else if (PDD.equals(platform)) {
            try {
                if (APKUtils.checkHasInstalledApp(this, "com.xunmeng.pinduoduo") && !TextUtils.isEmpty(appUrl)) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(appUrl));
                    // FLAG_ACTIVITY_NEW_TASK starts the target in its own task rather than on top
                    // of this one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    NewPageUtil.pushWebPage(this, webUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (SUNING.equals(platform)) {
            NewPageUtil.pushWebPage(this, webUrl);
        }
    }

    private void pddOpen(String appUrl, String webUrl) {
        // Unlike the PDD branch of openThirdPage, this does not check appUrl for emptiness.
        // Exceptions from parsing or launching are caught and printed, so the page stays open.
        try {
            if (APKUtils.checkHasInstalledApp(this, "com.xunmeng.pinduoduo")) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(appUrl));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                NewPageUtil.pushWebPage(this, webUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showLoading(Bundle bundle) {
        // The bundle is ignored and a plain progress dialog is shown.
        showProgressDialog();
    }

    private void showCardPosterDialog(Bundle bundle) {
        String id = bundle.getString("extra_data");
        String page = bundle.getString("extra_data_ex");
        AppRouter.openCardPoster(id, page);
    }

    private void showChargePosterDialog(Bundle bundle) {
        AppRouter.openChargePoster(bundle.getString("extra_data"));
    }

    private void showFreePosterDialog(Bundle bundle) {
        AppRouter.openFreePoster(bundle.getString("extra_data"));
    }

    /**
     * 刷新顶部关闭按钮事件
     */
    private void refreshTitleBarClose(Bundle bundle) {
        if (webBar != null) {
            final TitleBarEntity entity = (TitleBarEntity) bundle.getSerializable("extra_data");
            // The tap no longer closes the activity. It calls setProgressData(null) on the
            // entity's handler. The serializable under "extra_data" must be a TitleBarEntity, or
            // the cast throws.
            webBar.setLeftExtra(R.drawable.ic_titlebar_close, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    entity.getHandler().setProgressData(null);
                }
            });
        }
    }

    private void refreshTitleBarLeft(Bundle bundle) {
        if (webBar != null) {
            // The left, right and middle updates each cast the serializable under "extra_data" to
            // TitleBarEntity and hand it to the bar. Each is a no-op while webBar is null.
            TitleBarEntity entity = (TitleBarEntity) bundle.getSerializable("extra_data");
            webBar.setLeftBtn(entity);
        }
    }

    private void refreshTitleBarRight(Bundle bundle) {
        if (webBar != null) {
            TitleBarEntity entity = (TitleBarEntity) bundle.getSerializable("extra_data");
            webBar.setRightBtn(entity);
        }
    }

    private void refreshTitleBarMiddle(Bundle bundle) {
        if (webBar != null) {
            TitleBarEntity entity = (TitleBarEntity) bundle.getSerializable("extra_data");
            webBar.setTitle(entity);
        }
    }

    private void openImageChooserActivity() {
        // Only openable image content is offered. The result returns under
        // FILE_CHOOSER_RESULT_CODE to onActivityResultAboveL.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Set through setUploadHandler. It gets the upload's success data, or null on failure. The raw
     * CompletionHandler parameter is stored in this String-typed field.
     */
    private CompletionHandler<String> uploadHandler;

    public void setUploadHandler(CompletionHandler uploadHandler) {
        this.uploadHandler = uploadHandler;
    }

    private void uploadImages(ArrayList<ImageItem> images) {
        // A null or empty list does nothing, and null items are skipped. Without an uploadHandler,
        // no upload starts at all.
        if (null == images || images.size() < 1) {
            return;
        }
        ArrayList<String> imgs = new ArrayList<>(images.size());
        for (ImageItem item : images) {
            if (null != item) {
                imgs.add(item.path);
            }
        }
        if (null != uploadHandler) {
            FileUtil.uploadImages(WebActivity.this, imgs, new FileUtil.UploadListener() {
                @Override
                public void onSuccess(String data) {
                    uploadHandler.complete(data);
                }

                @Override
                public void onFail() {
                    uploadHandler.complete(null);
                }
            });
        }
    }

    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * The two request codes differ so that onActivityResult can tell the web file chooser's result
     * from the image picker's.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    private static final int IMAGE_PICKER_REQUEST_CODE = 1000;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The chooser branch runs only while a callback is pending. The picker branch needs
        // ImagePicker.RESULT_CODE_ITEMS, a non-null intent and the picker's request code.
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == uploadMessageAboveL) return;
            onActivityResultAboveL(requestCode, resultCode, intent);
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS
                && null != intent && requestCode == IMAGE_PICKER_REQUEST_CODE) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) intent.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            uploadImages(images);
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || null == uploadMessageAboveL) {
            return;
        }
        // results stays null on cancel or with no intent, and null then goes to the callback. Clip
        // data fills an array, and a data string, when present, replaces it. Example: three picks
        // with clip data and no data string give three Uris, while one pick with a data string
        // gives one.
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The callback is answered once and then cleared, so the next chooser starts fresh and a
        // stray result is dropped by the null check.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    @Override
    protected void onDestroy() {
        // Listeners holding the activity are cleared before the view returns to the pool.
        if (null != webBar) {
            webBar.setLeftClickListener(null);
        }
        mWebView.setOnLongClickListener(null);
        try {
            if (mWebView != null) {
                // The view is detached first, because a view can have only one parent and the pool
                // hands it to another layout.
                ViewParent parent = mWebView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(mWebView);
                }

                // The default, "async" and "_dsb" namespaces are removed. JavaScript is disabled
                // and the download listener cleared, so the reused view carries none of this
                // page's hooks.
                mWebView.removeJavascriptObject(null);
                mWebView.removeJavascriptObject("async");
                mWebView.removeJavascriptObject("_dsb");
                mWebView.getSettings().setJavaScriptEnabled(false);
                mWebView.setDownloadListener(null);

                if (mWebView != null) {
                    WebViewPool.getInstance().resetWebView(mWebView);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // In finally, so the session is destroyed even if the web view cleanup throws.
            if (null != sonicSession) {
                sonicSession.destroy();
                sonicSession = null;
            }
        }

        super.onDestroy();
    }

    /**
     * A page of the app's own: on the host of one of its H5 bases, or on zmjx.com, which the title
     * bar and pull-to-refresh rules above also read as the app's own.
     */
    private static boolean isAppPage(String url) {
        // Only the host is compared, so the bases' schemes, ports and paths do not matter.
        // about:blank has no host, so the blank page gets no bridge.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String base : new String[]{UrlConfig.devhtml, UrlConfig.dailyhtml, UrlConfig.grayhtml, UrlConfig.releasehtml}) {
            if (host.equals(Uri.parse(base).getHost())) {
                return true;
            }
        }
        return host.equals("zmjx.com") || host.endsWith(".zmjx.com");
    }

    /**
     * Fallback when no URL is given. Also the history entry that makes the back button close the
     * activity.
     */
    private static final String BLANK_URL = "about:blank";
    /**
     * Intent extra key under which callers pass the page URL.
     */
    public static final String WEB_OPEN_URL = "open_url";
    // platform codes for third-party pages
    private static final String TB = "1";
    private static final String JD = "2";
    private static final String PDD = "3";
    private static final String SUNING = "5";

    /**
     * Only this PNG data-URI prefix is recognised by the long-press save.
     */
    private static final String BASE64_FLAG = "data:image/png;base64,";
    @Override
    public int initLayoutId() {
        return R.layout.web_page;
    }
}
