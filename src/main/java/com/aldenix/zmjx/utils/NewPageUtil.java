/*
 * Routes in-app links to screens. pushPage is the central dispatcher: it first gates a link on
 * login and authorization query flags, then chooses a handler by the authority of links on the
 * app's own scheme, and sends any other http link to pushWebPage. Those handlers open native
 * activities, web pages, third-party SDK pages, links resolved by a server request, or a React
 * Native page. pushWebPage turns relative paths into full links for the stored environment and can
 * check membership over the network first. process turns a launch intent's data into a PushForward
 * for the main screen and hands every non-home link back to pushPage.
 */
package com.aldenix.zmjx.utils;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;

import chao.java.tools.servicepool.ServicePool;

import com.jd.jdsdk.JDManager;
import com.aldenix.baseservices.ENV;
import com.aldenix.services.UITipsService;
import com.aldenix.thirdparty.QiYuManager;
import com.aldenix.thirdparty.WXManager;
import com.aldenix.thirdparty.alibc.AlibcManager;
import com.aldenix.util.SPUtils;
import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.MCApp;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.RequestObserver;
import com.aldenix.zmjx.business.http.UrlConfig;
import com.aldenix.zmjx.business.http.error.ExceptionHandle;
import com.aldenix.zmjx.business.http.model.CommonEntry;
import com.aldenix.zmjx.business.live.base.BaseActivity;
import com.aldenix.zmjx.business.live.utils.RxLifecycleUtil;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.home.entry.StringEntry;
import com.aldenix.zmjx.home.ui.FZDialog;
import com.aldenix.zmjx.home.ui.activityitem.MultiTypeActivity;
import com.aldenix.zmjx.home.ui.index.IndexActiveDialog;
import com.aldenix.zmjx.home.ui.whalevip.model.WhaleVIPInfo;
import com.aldenix.zmjx.main.PushForward;
import com.aldenix.zmjx.rn.MReactActivity;
import com.aldenix.zmjx.serviceimpl.intercepter.AlibcInterceptor;
import com.aldenix.zmjx.web.ui.WebActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Set;

public class NewPageUtil {

    /**
     * Authorities of links on the app's own scheme. Those without a branch of their own in
     * pushPage, such as search or member, reach its default branch and open as React Native pages
     * named by the authority.
     */
    public static final String AUTHORITY_SEARCH = "search";
    public static final String AUTHORITY_MEMBER = "member";
    public static final String AUTHORITY_WALLET = "wallet";
    public static final String AUTHORITY_MINI_APP = "miniProgram";
    public static final String AUTHORITY_FIND_ORDER = "findOrder";
    public static final String AUTHORITY_PRODUCT_DETAIL = "productDetail";
    public static final String AUTHORITY_RECORD = "record";
    public static final String AUTHORITY_HOME = "home";
    public static final String AUTHORITY_PROFIT = "profit";
    public static final String AUTHORITY_LOGIN = "loginPage";
    public static final String AUTHORITY_SETTING_PAGE = "settingPage";
    public static final String AUTHORITY_INFORMATION_PAGE = "informationPage";
    public static final String AUTHORITY_NOTIFY_PAGE = "notifyPage";
    public static final String AUTHORITY_MSG_PAGE = "msgPage";
    public static final String AUTHORITY_EXPECT = "expect";
    public static final String AUTHORITY_BIG_BRAND_PAGE = "bigBrandPage";
    public static final String AUTHORITY_GOOD_STUFF_PAGE = "goodStuff";
    public static final String AUTHORITY_CUSTOMER_SERVICE_PAGE = "customerServicePage";
    public static final String AUTHORITY_SHARE_PAGE = "sharePage";
    public static final String AUTHORITY_FAVORITE_PAGE = "favoritePage";
    public static final String AUTHORITY_BROAD_CAST_PAGE = "broadcast";
    public static final String AUTHORITY_INFORMATION_ITEM_PAGE = "InformationItemPage";
    public static final String AUTHORITY_WEB = "webPage";
    public static final String AUTHORITY_ACTIVITY = "activity";
    public static final String AUTHORITY_ACTIVITY_V2 = "activityV2";
    public static final String AUTHORITY_ACTIVITY_ITEMS = "activityItems";
    public static final String AUTHORITY_VIDEO_PAGE = "videoPlayer";
    public static final String AUTHORITY_THIRD_PAGE = "openWithThirdPage";
    public static final String AUTHORITY_TAOBAO_AUTH = "taobaoAuth";
    public static final String AUTHORITY_ROUTER = "router";
    public static final String AUTHORITY_MY_FANS_PAGE = "myFansPage";
    public static final String AUTHORITY_QA_PAGE = "qaPage";
    public static final String AUTHORITY_ROUTER_WITH_SCHEME = "zhimajx://router?";
    public static final String SCHEME = "zhimajx";

    /**
     * Same as the three-argument form with showLoginCheck true, so a checkMember=true link
     * triggers the membership request.
     */
    public static void pushWebPage(Context context, String aurl) {
        pushWebPage(context, aurl, true);
    }

    /**
     * A link not starting with "http" (which also matches "https") is treated as a path relative
     * to the html base of the stored environment. Unknown environments use the release base. For
     * example, "act/index.html" with environment "daily" becomes UrlConfig.dailyhtml +
     * "act/index.html". An empty link does nothing.
     */
    public static void pushWebPage(Context context, String aurl, boolean showLoginCheck) {
        if (TextUtils.isEmpty(aurl)) {
            return;
        }
        Log.d("TAG", "push web page url : " + aurl);

        String url = aurl;
        if (!url.startsWith("http")) {
            switch (SPUtils.getData("environment", "release")) {
                case "dev": {
                    url = UrlConfig.devhtml + aurl;
                    break;
                }
                case "daily": {
                    url = UrlConfig.dailyhtml + aurl;
                    break;
                }
                case "gray": {
                    url = UrlConfig.grayhtml + aurl;
                    break;
                }
                case "release": {
                    url = UrlConfig.releasehtml + aurl;
                    break;
                }
                default: {
                    url = UrlConfig.releasehtml + aurl;
                    break;
                }
            }
        }


        // Only a link encoded whole (its "://" encoded too) is decoded; decoding a plain link
        // would turn its encoded parameters into separators, plus signs into spaces, and throw
        // on a stray percent sign.
        if (!url.contains("://")) {
            try {
                url = URLDecoder.decode(url, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        Uri uri = Uri.parse(url);
        // getBooleanQueryParameter treats "false" and "0" as false and any other present value as
        // true. A missing checkMember parameter means the page opens directly.
        boolean check = uri.getBooleanQueryParameter("checkMember", false);


        // getVipInfo calls back here with showLoginCheck false once the card check passes, which
        // stops a second membership request for the same link.
        if (showLoginCheck && check) {
            getVipInfo(context, url);
        } else {
            Intent intent = new Intent();
            intent.setClass(context, WebActivity.class);
            intent.putExtra("open_url", url);
            context.startActivity(intent);
        }
    }

    public static void pushRN(Context context, String url) {
        pushRN(context, url, null);
    }

    /**
     * Only the authority of the link reaches the React Native screen, as the "page" extra. Its
     * query values arrive only through the bundle, which pushPage fills for its default branch.
     */
    public static void pushRN(Context context, String url, Bundle bundle) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Log.d("TAG", "pushRN url : " + url);
        String newUrl = url;
        if (!newUrl.startsWith("zhimajx")) {
            newUrl = "zhimajx://" + newUrl;
        }
        Intent intent = new Intent(context, MReactActivity.class);
        // When another installed package resolves the remote host activity, it replaces the local
        // MReactActivity. Bundle and page extras are added afterwards, so both targets receive the
        // same extras.
        boolean rn = checkRemoteRN(context);
        if (rn) {
            ComponentName localComponentName = new ComponentName("com.aldenix.example.rn", "com.aldenix.example.rn.RemoteReactActivity");
            intent = new Intent();
            intent.setComponent(localComponentName);
            intent.setAction("android.intent.action.MAIN");
        }

        if (bundle != null) intent.putExtras(bundle);
        intent.putExtra("page", Uri.parse(newUrl).getAuthority());
        context.startActivity(intent);
    }

    /**
     * Builds the same component intent as pushRN and reports true when the package manager
     * resolves at least one activity for it (query flags 0).
     */
    private static boolean checkRemoteRN(Context context) {
        ComponentName localComponentName = new ComponentName("com.aldenix.example.rn", "com.aldenix.example.rn.RemoteReactActivity");
        Intent intent = new Intent();
        intent.setComponent(localComponentName);
        intent.setAction("android.intent.action.MAIN");

        final PackageManager packageManager = context.getPackageManager();

        List<ResolveInfo> resolveInfoList =
                packageManager.queryIntentActivities(intent, 0);

        if (resolveInfoList.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 格式化链接后进入页面
     *
     * @param url
     * @param args
     */
    public static void pushPage(Context context, String url, Object... args) {
        pushPage(context, String.format(url, args));
    }

    /**
     * @param url
     * @return 链接已被处理（包括弹出登录）返回 true，否则返回 false
     */
    public static boolean pushPage(Context context, String url) {

        // Checks run in a fixed order: the needLogin gate, then the needTbAuth interceptor, then
        // scheme dispatch. A link stopped by either gate is reported as handled without being
        // opened. An empty link returns false.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        ENV.logger.log("pushPage: " + url);
        Uri uri = Uri.parse(url);
        // Read once and reused by the loginPage branch below.
        boolean hasLogin = LoginHelper.hasLogin();


        //是否需要登陆,未登录
        if (!hasLogin && uri.getBooleanQueryParameter("needLogin",
                false)) {
            Log.d("TAG", "start login----");
            // The whole link goes to the login flow, so it can be opened again after login
            // succeeds.
            AppRouter.startLogin(url);
            return true;
        }
        // The interceptor is asked only when the stored authorization flag is false and the link
        // asks for authorization. If it declines, dispatch goes on normally.
        if (!LoginHelper.hasTbAuth()
                && uri.getBooleanQueryParameter("needTbAuth", false)
                && ServicePool.getService(AlibcInterceptor.class).shouldIntercept(context, url)) {
            return true;
        }
        if (SCHEME.equals(uri.getScheme())) {
            final String authority = uri.getAuthority();
            // For a logged-in user, "loginPage" matches none of the branches and reaches the
            // default branch, which opens it as a React Native page.
            if (AUTHORITY_HOME.equals(authority)) {
                AppRouter.startMain(context, uri);
            } else if (AUTHORITY_LOGIN.equals(authority) && !hasLogin) {
                AppRouter.startLogin();
            } else if (AUTHORITY_TAOBAO_AUTH.equals(authority)) {
                // The stored authorization flag is cleared before the authorization page opens. If
                // the SDK session is not logged in, the page opens only from the login success
                // callback.
                SPUtils.putData("hasTaoBaoAuth", false);
                final String tbUrl = AlibcManager.getTbAuthorUrl(MCApp.TB_AUTHOR_URL_SUFFIX);
                // With a non-Activity context nothing opens, although the flag has already been
                // cleared.
                if (context instanceof Activity) {
                    if (AlibcManager.checkLogin()) {
                        AlibcManager.openByUrl(context, tbUrl);
                    } else {
                        AlibcManager.login(new AlibcManager.TBLoginCallback() {
                            @Override
                            public void onSuccess() {
                                AlibcManager.openByUrl(context, tbUrl);
                            }

                            @Override
                            public void onFailure(int i, String s) {

                            }
                        });
                    }
                }
            } else if (AUTHORITY_ACTIVITY_ITEMS.equals(authority)) {
                // Every query parameter is copied as a string extra, so MultiTypeActivity receives
                // the link's arguments under their own names.
                Intent intent = new Intent();
                Set<String> names = uri.getQueryParameterNames();
                if (names.size() > 0) {
                    Bundle bundle = new Bundle();
                    for (String key : names) {
                        String value = uri.getQueryParameter(key);
                        Log.d("TAG", "key : " + key);
                        Log.d("TAG", "value : " + value);
                        bundle.putString(key, value);
                    }
                    intent.putExtras(bundle);
                }
                intent.setClass(context, MultiTypeActivity.class);
                context.startActivity(intent);

            } else if (AUTHORITY_WEB.equals(authority)) {
                String targetUrl;
                Set<String> names = uri.getQueryParameterNames();
                boolean needJoint = names.contains("allowRedirectToThirdApp");
                String param = "";
                if (needJoint) {
                    param = "&allowRedirectToThirdApp=" + uri.getBooleanQueryParameter("allowRedirectToThirdApp", true);
                }
                if (needJoint) {
                    String webUrl = uri.getQueryParameter("webUrl");
                    targetUrl = webUrl == null ? null : webUrl + (webUrl.contains("?") ? param : param.replaceFirst("&", "?"));
                } else {
                    targetUrl = uri.getQueryParameter("webUrl");
                }


                // openWay chooses the opener. "tb" and "tbWeb" need an Activity context. "jd"
                // falls back to the in-app web page when the SDK reports no app. The remaining
                // named value goes to gotoPddPage. Anything else, or no openWay, goes to
                // pushWebPage.
                String open = uri.getQueryParameter("openWay");
                if ("tb".equals(open) || "tbWeb".equals(open)) {
                    AlibcManager.showPage((Activity) context, targetUrl);
                } else if ("jd".equals(open)) {
                    final String webUrl = targetUrl;
                    JDManager.showWebPage(context, targetUrl, new JDManager.LinkListener() {

                        @Override
                        public void noApp(String s) {
                            pushWebPage(context, webUrl);
                        }
                    });
                } else if ("pinduoduo".equals(open)) {
                    gotoPddPage(context, targetUrl);
                } else {
                    pushWebPage(context, targetUrl);
                }

            } else if (AUTHORITY_ACTIVITY.equals(authority)) {

                // The url parameter is sent to the server, and the link that comes back is either
                // shown in FZDialog, when pageType is "fz", or dispatched again through pushPage.
                String pushUrl = uri.getQueryParameter("url");
                Log.d("TAG", "activity url : " + pushUrl);
                String pageType = uri.getQueryParameter("pageType");

                if (!TextUtils.isEmpty(pushUrl))
                    getActivityUrl(context, pushUrl, "fz".equals(pageType));
            } else if (AUTHORITY_ACTIVITY_V2.equals(authority)) {
                // Same as the activity branch but uses the V2 request. Here the progress dialog
                // depends only on the context implementing UITipsService.
                String pushUrl = uri.getQueryParameter("url");
                Log.d("TAG", "activity url : " + pushUrl);
                String pageType = uri.getQueryParameter("pageType");

                if (!TextUtils.isEmpty(pushUrl))
                    getActivityUrlV2(context, pushUrl, "fz".equals(pageType));
            } else if (AUTHORITY_MINI_APP.equals(authority)) {
                String name = uri.getQueryParameter("userName");
                String path = uri.getQueryParameter("path");
                WXManager.getInstance(context).openThirdMiniApp(name, path);
            } else if (AUTHORITY_VIDEO_PAGE.equals(authority)) {
                String videoUrl = uri.getQueryParameter("videoUrl");
                if (!TextUtils.isEmpty(videoUrl)) {
                    AppRouter.startVideoPlayer(videoUrl);
                }
            } else if (AUTHORITY_EXPECT.equals(authority)) {
                showExpectDialog(context);
            } else if (AUTHORITY_CUSTOMER_SERVICE_PAGE.equals(authority)) {
                QiYuManager.openService(context, "惠鲸");
            } else if (AUTHORITY_THIRD_PAGE.equals(authority)) {
                // ACTION_VIEW lets the system pick an external handler. NEW_TASK allows starting
                // from a non-activity context. A missing url or a link no app can handle throws,
                // and the exception is caught and printed.
                String thirdUrl = uri.getQueryParameter("url");
                Log.d("TAG", "third link : " + thirdUrl);
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(thirdUrl));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (AUTHORITY_QA_PAGE.equals(authority)) {
                pushRN(context, NewPageUtil.AUTHORITY_QA_PAGE);
            } else if (AUTHORITY_ROUTER.equals(authority)) {
                RouterHelper.parse(context, Uri.parse(url));
            } else {

                // Any other authority opens as a React Native page. With query parameters present,
                // each one is passed as a string extra in the bundle.
                Set<String> names = uri.getQueryParameterNames();
                Log.d("TAG", "set size : " + names.size());
                if (names.size() > 0) {
                    Bundle bundle = new Bundle();
                    for (String key : names) {
                        String value = uri.getQueryParameter(key);
                        Log.d("TAG", "key : " + key);
                        Log.d("TAG", "value : " + value);
                        bundle.putString(key, value);
                    }
                    pushRN(context, url, bundle);
                } else {
                    pushRN(context, url);
                }
            }
            // Every link on the app's own scheme counts as handled, even when the chosen branch
            // opened nothing, such as an empty activity url or a missing videoUrl.
            return true;
        } else if (url.startsWith("http")) {
            pushWebPage(context, url);
            return true;
        } else {
            // Links on other schemes are left to the caller. For example, LoginHelper.finish
            // ignores this result.
            return false;
        }
    }

    private static void showExpectDialog(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setPositiveButton("我等", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setCancelable(false)
                .setMessage("即将开放，敬请期待！")
                .show();
    }

    /**
     * Always returns a PushForward. tab and subTab are set to 0 only after a data uri is found, so
     * a missing uri returns the object with its default values. A home link fills the numeric
     * fields from its query. A parse failure keeps the fields parsed before it, so
     * "tab=2&subTab=x" gives tab 2 and subTab 0 and skips goBuy, missionsTab and toPosition. Every
     * other link with an authority is handed to pushPage, and the returned forward keeps tabs 0.
     */
    public static PushForward process(Context context, Intent intent) {
        PushForward forward = new PushForward();
        Uri uri = intent.getData();
        Log.d("TAG", "process uri null : " + (uri == null));
        if (uri == null) return forward;
        Log.d("TAG", "process uri : " + uri.toString());
        String scheme = uri.getScheme();
        String authority = uri.getAuthority();
        forward.tab = 0;
        forward.subTab = 0;
        if (TextUtils.isEmpty(authority)) return forward;
        if (SCHEME.equals(scheme)) {

            switch (authority) {
                case AUTHORITY_HOME: {
                    String tab = uri.getQueryParameter("tab");
                    // A home link without a tab keeps the main screen at tab 0 and ignores the
                    // other parameters.
                    if (TextUtils.isEmpty(tab)) return forward;
                    try {
                        forward.tab = Integer.parseInt(tab);
                        if (!TextUtils.isEmpty(uri.getQueryParameter("subTab"))) {
                            forward.subTab = Integer.parseInt(uri.getQueryParameter("subTab"));
                        }
                        if (!TextUtils.isEmpty(uri.getQueryParameter("goBuy"))) {
                            forward.goBuy = Integer.parseInt(uri.getQueryParameter("goBuy"));
                        }
                        if (!TextUtils.isEmpty(uri.getQueryParameter("missionsTab"))) {
                            forward.missionsTab = Integer.parseInt(uri.getQueryParameter("missionsTab"));
                        }
                        if (!TextUtils.isEmpty(uri.getQueryParameter("toPosition"))) {
                            forward.toPosition = Integer.parseInt(uri.getQueryParameter("toPosition"));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    return forward;
                }
                default: {
                    pushPage(context, uri.toString());
                    return forward;
                }
            }
        } else {
            pushPage(context, uri.toString());
        }
        return forward;
    }

    /**
     * The context must be a LifecycleOwner, because the subscription is bound to its lifecycle
     * through a cast. The request runs on the io scheduler, and results arrive on the main thread.
     * Progress and error tips appear only when the context implements UITipsService.
     */
    private static void getActivityUrlV2(Context context, String url, boolean isFZ) {
        if (context instanceof UITipsService) {
            ((UITipsService) context).showProgressDialog();
        }
        RequestServer.getServer().getActivityV2(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle((LifecycleOwner) context))
                .subscribe(new RequestObserver<StringEntry>() {
                    @Override
                    public void onSuccess(StringEntry entry) {
                        if (context instanceof UITipsService) {
                            ((UITipsService) context).hideProgressDialog();
                        }
                        if (isFZ)
                            new FZDialog(context, entry.getEntry()).show();
                        else NewPageUtil.pushPage(context, entry.getEntry());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (context instanceof UITipsService) {
                            ((UITipsService) context).showError(e.message);
                        }
                    }
                });
    }

    /**
     * Progress is shown and hidden only for BaseActivity and MReactActivity contexts. The resolved
     * link is handled the same way as in getActivityUrlV2.
     */
    private static void getActivityUrl(Context context, String url, boolean isFZ) {
        if (context instanceof BaseActivity) {
            ((UITipsService) context).showProgressDialog();
        } else if (context instanceof MReactActivity) {
            ((MReactActivity) context).showProgressDialog();
        }
        RequestServer.getServer().getActivityEntry(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle((LifecycleOwner) context))
                .subscribe(new RequestObserver<StringEntry>() {
                    @Override
                    public void onSuccess(StringEntry entry) {
                        if (context instanceof BaseActivity) {
                            ((UITipsService) context).hideProgressDialog();
                        } else if (context instanceof MReactActivity) {
                            ((MReactActivity) context).hideProgressDialog();
                        }

                        if (isFZ)
                            new FZDialog(context, entry.getEntry()).show();
                        else NewPageUtil.pushPage(context, entry.getEntry());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (context instanceof BaseActivity) {
                            ((UITipsService) context).hideProgressDialog();
                        } else if (context instanceof MReactActivity) {
                            ((UITipsService) context).hideProgressDialog();
                        }
                    }
                });
    }


    /**
     * When the target app is installed, the link is rebuilt on that app's own scheme and host,
     * keeping the original path and raw encoded query. For example, path "/goods.html" with query
     * "id=5" keeps "/goods.html?id=5" after the app prefix. Otherwise the link opens in the in-app
     * web page. Any exception, such as no handler for the rebuilt link, is caught and printed.
     */
    private static void gotoPddPage(Context context, String url) {
        try {
            if (TextUtils.isEmpty(url)) return;
            if (APKUtils.checkHasInstalledApp(context, "com.xunmeng.pinduoduo")) {
                Uri uri = Uri.parse(url);
                Log.d("TAG", "path : " + uri.getPath());
                String appPath = "pinduoduo://com.xunmeng.pinduoduo" + uri.getPath() + "?" + uri.getEncodedQuery();
                Log.d("TAG", "appPath : " + appPath);
                Intent intent = new Intent();
                intent.setData(Uri.parse(appPath));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                pushWebPage(context, url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A bound card opens the page with showLoginCheck false, so the checkMember flag is not acted
     * on a second time. Without one, the activation dialog is shown, which requires a
     * FragmentActivity context. A request error is shown as a toast.
     */
    private static void getVipInfo(Context context, String url) {
        RequestServer.getServer().getVipInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle((LifecycleOwner) context))
                .subscribe(new RequestObserver<CommonEntry<WhaleVIPInfo>>() {
                    @Override
                    public void onSuccess(CommonEntry<WhaleVIPInfo> entry) {
                        if (entry.getEntry().isBindCard()) {
                            pushWebPage(context, url, false);
                        } else {
                            IndexActiveDialog.showActiveDialog((FragmentActivity) context);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        ToastUtil.show(context, e.message);
                    }
                });
    }
}
