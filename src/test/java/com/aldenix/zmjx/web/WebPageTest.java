/*
 * Opens test-backend pages under h5/ in WebActivity and exercises the JS bridge handlers: storage,
 * loading and tips, title bar, page navigation, posters and dialogs, payments and shares without
 * their apps, route-table messages, shop links, calendar reminders and picture upload. open routes
 * a URL and wraps the resulting activity in Page. Page calls the bridge's call method by
 * reflection and reads callback answers from the last script the web view evaluated. Two content
 * providers are registered for the device's calendar and media store: DeviceCalendar, defined here
 * over an in-memory SQLite database, and DeviceGallery, which gets one generated picture. Tests
 * move between screens with host.top() and back(), so each assertion looks at whatever is on top
 * after the last step.
 */
package com.aldenix.zmjx.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.aldenix.pulltorefresh.PtrFrameLayout;
import com.aldenix.pulltorefresh.PtrUIHandler;
import com.aldenix.pulltorefresh.indicator.PtrIndicator;
import com.aldenix.zmjx.DeviceGallery;
import com.aldenix.zmjx.Host;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.business.route.RouterDefine;
import com.aldenix.zmjx.home.ui.poster.CardPoster;
import com.aldenix.zmjx.home.ui.poster.CommonPosterActivity;
import com.aldenix.zmjx.home.ui.poster.FreeSheetPoster;
import com.aldenix.zmjx.home.ui.poster.HuaFreePoster;
import com.aldenix.zmjx.login.ui.LoginActivity;
import com.aldenix.zmjx.main.MainActivity;
import com.aldenix.zmjx.share.ShareActivity;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.aldenix.zmjx.web.ui.WebActivity;
import com.aldenix.zmjx.webview.bridge.wendu.dsbridge.DWebView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The in-app web page and its JS bridge. No page script runs here, so each test plays the page's
 * part: it calls the handlers the way dsbridge.js does (method name and JSON argument through the
 * web view's "_dsbridge" interface) and reads what the app answers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebPageTest {

    private final Host host = new Host();

    @After
    public void closeApp() {
        host.close();
    }

    /**
     * Shared by all Page objects and all tests in the JVM, so each callback name cb1, cb2, … is
     * new, and a script left from an earlier call cannot match the current name.
     */
    private static int callbacks;

    /** The page loaded in a WebActivity, seen from its script. */
    private final class Page {
        final WebActivity activity;
        final android.webkit.WebView view;
        private final Object bridge;
        private final Method call;
        /** The page's name for the callback of the last asynchronous call (unique in the JVM). */
        String lastCallback;

        Page(Activity activity) throws Exception {
            this.activity = (WebActivity) activity;
            // The DWebView is the first child of the activity's web container; getView gives the
            // platform WebView whose shadow holds the registered JavaScript interfaces.
            DWebView web = (DWebView) ((ViewGroup) activity.findViewById(R.id.parent_for_web_view)).getChildAt(0);
            view = (android.webkit.WebView) web.getView();
            // "_dsbridge" is the name the bridge object is registered under; its call(String,
            // String) is the entry the page script uses.
            bridge = shadowOf(view).getJavascriptInterface("_dsbridge");
            call = bridge.getClass().getMethod("call", String.class, String.class);
            // setAccessible lets the reflective call go through even when the interface's class is
            // not public.
            call.setAccessible(true);
        }

        /** A handler called without callback: the answer object ({"code", "data"}) it returns at once. */
        JSONObject call(String method, String arg) throws Exception {
            // Wraps the argument as {"data": arg}, so arg must already be JSON text such as an
            // object, a quoted string or the word null. The half-second pass lets UI work posted
            // by the handler happen before the caller checks.
            JSONObject answer = new JSONObject((String) call.invoke(bridge, method, "{\"data\":" + arg + "}"));
            host.pass(500);
            return answer;
        }

        /** An asynchronous handler: what it hands to the page's callback within 3 s (null when it calls none). */
        Object callBack(String method, String arg) throws Exception {
            // Names the callback cbN from the shared counter and keeps the name, so a test can
            // read later values sent to the same callback, such as title bar taps.
            String cb = "cb" + (++callbacks);
            lastCallback = cb;
            JSONObject answer = new JSONObject((String) call.invoke(bridge, method, "{\"data\":" + arg + ",\"_dscbstub\":\"" + cb + "\"}"));
            // A synchronous code of 0 only says that the handler was found and took the call; the
            // real answer comes later through the callback.
            assertEquals(method + " not called", 0, answer.getInt("code"));
            host.pass(250);
            // Polls in 250 ms steps, one pass before the loop and up to eleven in it, so at most
            // 12 × 250 = 3,000 ms pass before null is returned.
            for (int waited = 250; waited < 3_000 && callbackValue(cb) == null; waited += 250) {
                host.pass(250);
            }
            return callbackValue(cb);
        }

        /** The value the app passed to the page's callback cb, or null when it has not called it. */
        Object callbackValue(String cb) throws Exception {
            // Only the last evaluated script is looked at, so when another script runs after the
            // callback, the callback reads as not called.
            String script = shadowOf(view).getLastEvaluatedJavascript();
            String start = "try{" + cb + "(";
            if (script == null || !script.startsWith(start)) {
                return null;
            }
            // The script starts with "try{cb3(" followed by the answer object and ".data);", so
            // the text in between is parsed and its "data" returned. That is JSONObject.NULL when
            // the app passed null, as opposed to Java null when it made no call.
            return new JSONObject(script.substring(start.length(), script.indexOf(".data);"))).get("data");
        }
    }

    private Page open(String url) throws Exception {
        // Opens the URL through the app's router, then expects a WebActivity within a second and
        // wraps it.
        AppRouter.openUrl(url);
        host.pass(1_000);
        return new Page(host.waitFor(WebActivity.class, 1_000));
    }

    private static String page(String path) {
        // Every test page lives under the backend's h5/ path, so page("tasks") is the base URL
        // followed by "h5/tasks".
        return Host.server.baseUrl() + "h5/" + path;
    }

    /** The user closes the screen on top and is back on the page under it. */
    private void back() {
        // Finishing the top activity plays the user leaving it; the pass lets the one below
        // resume, so host.top() points at it afterwards.
        host.top().finish();
        host.pass(300);
    }

    /** The text of the last toast, also of one with its own view. */
    private static String toastText() {
        View view = ShadowToast.getLatestToast().getView();
        // When the toast has a view, the texts of its TextViews are joined; otherwise the text
        // recorded for the toast is used.
        return view == null ? ShadowToast.getTextOfLatestToast() : textsOf(view);
    }

    private static String textsOf(View view) {
        // A TextView's own text ends the walk, and groups join their children with a space each,
        // so labels "A" and "B" give "A B " and callers match with contains.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(textsOf(((ViewGroup) view).getChildAt(i))).append(' ');
        }
        return texts.toString();
    }

    private static String loadedUrl(Activity activity) {
        DWebView web = (DWebView) ((ViewGroup) activity.findViewById(R.id.parent_for_web_view)).getChildAt(0);
        // The last URL loaded into the web view, as its shadow recorded it, is how the tests tell
        // which page a WebActivity opened.
        return shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl();
    }


    @Test
    public void theRouteOpensThePageWithItsTitleBar() {
        host.launch();
        MainActivity main = host.waitFor(MainActivity.class, 10_000);
        Bundle args = new Bundle();
        args.putString("open_url", page("activity"));
        // Opens through the route key with the URL in the "open_url" argument, instead of through
        // openUrl.
        RouterDefine.instance("/app/webview").newRouter().with(args).navigator(main);
        host.pass(1_000);

        Activity web = host.top();
        assertTrue(web instanceof WebActivity);
        assertEquals(page("activity"), loadedUrl(web));
        assertTrue(web.findViewById(R.id.web_bar).isShown());
        assertTrue(web.findViewById(R.id.iv_left_extra).isShown());
        assertTrue(web.findViewById(R.id.right_btn).isShown()); // reload, for pages not of the app's own site
        // The left button must finish the page and bring the same main screen back on top.
        web.findViewById(R.id.left_btn).performClick();
        host.pass(500);
        assertTrue(web.isFinishing());
        assertSame(main, host.top());
    }

    @Test
    public void aLinkKeepsTheEncodedPartsOfItsQuery() {
        host.launch();
        MainActivity main = host.waitFor(MainActivity.class, 10_000);
        // The %26 and + in the query must reach the web view unchanged; decoded, the & would split
        // the title into a second query parameter.
        NewPageUtil.pushPage(main, page("activity?title=Q%26A+%E9%97%AE%E7%AD%94"));
        host.pass(1_000);
        assertEquals(page("activity?title=Q%26A+%E9%97%AE%E7%AD%94"), loadedUrl(host.top()));
    }

    @Test
    public void aRefreshEndingWhileTheFingerHoldsThePageAtTheTopLetsTheNextPullRefresh() throws Exception {
        // a page of the app's own site, the pages that pull to refresh
        Page page = open(page("tasks?site=zmjx.com"));
        PtrFrameLayout frame = page.activity.findViewById(R.id.ptr_view);
        // A one-element array lets the anonymous handler count refresh starts.
        int[] refreshes = new int[1];
        frame.addPtrUIHandler(new PtrUIHandler() {
            @Override public void onUIReset(PtrFrameLayout f) { }
            @Override public void onUIRefreshPrepare(PtrFrameLayout f) { }
            @Override public void onUIRefreshBegin(PtrFrameLayout f) { refreshes[0]++; }
            @Override public void onUIRefreshComplete(PtrFrameLayout f) { }
            @Override public void onUIPositionChange(PtrFrameLayout f, boolean touch, byte status, PtrIndicator indicator) { }
        });
        // A 600-pixel pull from y 100 to 700, followed by a lift, must start exactly one refresh.
        drag(frame, 100, 700, true);
        assertEquals(1, refreshes[0]);
        // the finger pushes the header back up and stays while the reload ends, then lifts
        drag(frame, 700, 100, false);
        // The refresh completes while the finger still holds the page after pushing the header up,
        // and the lift follows. The next pull must still start a refresh, bringing the count to 2.
        frame.refreshComplete();
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
        drag(frame, 100, 700, true);
        assertEquals(2, refreshes[0]);
    }

    /** A finger down at y moves to toY, and lifts there when lift. */
    private void drag(View view, float y, float toY, boolean lift) {
        // A down at y, a move to toY 50 ms later and, when lift is set, an up there at 100 ms, all
        // at x 100. The 700 ms pass lets the header animation and refresh callbacks run.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, toY, 0));
        if (lift) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100, toY, 0));
        }
        host.pass(700);
    }

    @Test
    public void theTitleBarBackOnTheFirstPageClosesIt() throws Exception {
        Page page = open(page("activity"));
        // the pooled view's about:blank comes first in the history; going back is asynchronous, so the
        // view is still on the page when the tap is handled
        shadowOf(page.view).pushEntryToHistory("about:blank");
        shadowOf(page.view).pushEntryToHistory(page("activity"));
        // The only entry before the page is the blank one, yet canGoBack is true; the back tap
        // must still close the activity rather than go back to the blank page.
        shadowOf(page.view).setCanGoBack(true);
        page.activity.findViewById(R.id.left_btn).performClick();
        host.pass(500);
        assertTrue(page.activity.isFinishing());
    }

    @Test
    public void aPageThatNeedsLoginSendsAGuestToLogin() {
        AppRouter.openUrl(page("orders?needLogin=true"));
        host.pass(1_500);
        assertTrue(host.top() instanceof LoginActivity);
        // No WebActivity may be left running; any that was shown must already be finishing.
        for (Activity shown : host.shown) {
            assertFalse(shown instanceof WebActivity && !shown.isFinishing());
        }
    }


    @Test
    public void theSyncNamespaceKeepsValuesAndShowsTipsForThePage() throws Exception {
        Page page = open(page("tasks"));
        assertEquals(0, page.call("saveStorage", "{\"key\":\"city\",\"value\":\"Hangzhou\"}").getInt("code"));
        // A value saved under a key reads back, and after deleteStorage the same read gives an
        // empty string rather than an error.
        assertEquals("Hangzhou", page.call("getStorage", "{\"key\":\"city\"}").getString("data"));
        page.call("deleteStorage", "{\"key\":\"city\"}");
        assertEquals("", page.call("getStorage", "{\"key\":\"city\"}").getString("data"));

        page.call("showLoading", "null");
        // showLoading and hideLoading toggle the latest dialog; the two tip calls each leave a
        // toast containing their text.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        page.call("hideLoading", "null");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        page.call("showSuccessHUD", "{\"text\":\"领取成功\"}");
        assertTrue(toastText().contains("领取成功"));
        page.call("showErrorHUD", "{\"text\":\"活动已结束\"}");
        assertTrue(toastText().contains("活动已结束"));
    }

    @Test
    public void aHandlerThatFailsAnswersTheCallWithAnError() throws Exception {
        Page page = open(page("tasks"));
        // A call without "key" and a method that does not exist both answer code -1 synchronously
        // instead of throwing into the page.
        assertEquals(-1, page.call("getStorage", "{}").getInt("code")); // no "key"
        assertEquals(-1, page.call("noSuchMethod", "{}").getInt("code"));
    }

    @Test
    public void aPageFromAnotherHostGetsNoBridge() throws Exception {
        Page page = open("https://www.example.com/offer.html");
        // The same storage call that works for the test site answers -1 for a page from another
        // host.
        assertEquals(-1, page.call("getStorage", "{\"key\":\"city\"}").getInt("code"));
    }


    @Test
    public void theAsyncNamespaceAnswersThroughCallbacksAndDrivesTheTitleBar() throws Exception {
        Page page = open(page("tasks"));
        // The number 3 saved here reads back as the string "3". Delete answers JSON null through
        // its callback, and a read after it gives "".
        assertEquals("OK", page.callBack("async.saveStorage", "{\"key\":\"step\",\"value\":3}"));
        assertEquals("3", page.callBack("async.getStorage", "{\"key\":\"step\"}"));
        assertEquals(JSONObject.NULL, page.callBack("async.deleteStorage", "{\"key\":\"step\"}"));
        assertEquals("", page.callBack("async.getStorage", "{\"key\":\"step\"}"));

        WebActivity web = page.activity;
        page.callBack("async.setTitleBarMiddle", "{\"text\":\"每日任务\",\"textColor\":\"#222222\"}");
        assertEquals("每日任务", ((TextView) web.findViewById(R.id.tv_title_text)).getText().toString());
        page.callBack("async.setTitleBarRight", "{\"text\":\"规则\"}");
        // The callbacks given to setTitleBarRight and setTitleBarClose stay bound, and a later tap
        // on the bar sends null to the same name, which is why their names are kept.
        String rightTapped = page.lastCallback;
        assertEquals("规则", ((TextView) web.findViewById(R.id.tv_right_text)).getText().toString());
        page.callBack("async.setTitleBarLeft", "{\"text\":\"返回\"}");
        page.callBack("async.setTitleBarClose", "{}");
        String closeTapped = page.lastCallback;
        web.findViewById(R.id.right_btn).performClick(); // a tap is reported to the page's handler
        host.pass(200);
        assertEquals(JSONObject.NULL, page.callbackValue(rightTapped));
        web.findViewById(R.id.iv_left_extra).performClick();
        host.pass(200);
        assertEquals(JSONObject.NULL, page.callbackValue(closeTapped));
        // The close button only reports to the page; the activity keeps running.
        assertFalse(web.isFinishing());

        // pushPage opens a second WebActivity on the new URL; navigationPop with delta 1, called
        // from that page, finishes only that one.
        page.call("async.pushPage", "{\"url\":\"" + page("rules") + "\"}");
        Activity rules = host.top();
        assertNotSame(web, rules);
        assertEquals(page("rules"), loadedUrl(rules));
        new Page(rules).call("async.navigationPop", "{\"delta\":1}");
        assertTrue(rules.isFinishing());
        assertSame(web, host.top());
    }

    @Test
    public void theAsyncNamespaceOpensTheScreensThePageAsksFor() throws Exception {
        Page page = open(page("invite"));
        page.callBack("async.showSignSucceedView", "{\"couponNum\":\"5\"}");
        // The sign and auth views are dialog fragments found by their tags in the page activity.
        assertTrue(page.activity.getSupportFragmentManager().findFragmentByTag("sign dialog").isAdded());
        page.callBack("async.showTaobaoAuthView", "{}");
        assertTrue(page.activity.getSupportFragmentManager().findFragmentByTag("taobao auth").isAdded());
        // showCommonPoster answers 0 synchronously. Each poster or share screen is closed with
        // back() before the next call, so host.top() always shows the newest screen.
        assertEquals(0, page.call("async.showCommonPoster", "{\"bgPicUrl\":\"" + page("bg.png") + "\",\"qrCode\":\"u1\"}").getInt("code"));
        assertTrue(host.top() instanceof CommonPosterActivity);
        back();
        page.call("async.shareDailyFreePoster", "{\"qrStr\":\"https://invite.example/u1\"}");
        assertTrue(host.top() instanceof FreeSheetPoster);
        back();
        page.call("async.showJingCardPoster", "{\"qrStr\":\"https://invite.example/u1\",\"type\":\"1\"}");
        assertTrue(host.top() instanceof CardPoster);
        back();
        page.call("async.showCallChargePoster", "{\"qrStr\":\"https://invite.example/u1\"}");
        assertTrue(host.top() instanceof HuaFreePoster);
        back();
        page.call("async.showShareCaseWithDraw", "{\"qrStr\":\"https://invite.example/u1\",\"tklStr\":\"一起来领券\"}");
        assertTrue(host.top() instanceof ShareActivity);
        back();
        page.call("async.navigationPush", "{\"url\":\"" + page("more") + "\"}");
        assertEquals(page("more"), loadedUrl(host.top()));
        back();

        // no map app is installed: the user is told so
        page.call("async.nav", "{\"dLat\":\"30.25\",\"dLon\":\"120.16\",\"dName\":\"西湖\"}");
        assertTrue(Host.texts(host.top()).toString().contains("未安装百度地图或高德地图"));
    }

    @Test
    public void outsideServicesThatAreMissingAnswerThePageWithoutSuccess() throws Exception {
        Page page = open(page("pay"));
        // no location fix, no WeChat, no Alipay here
        assertEquals(JSONObject.NULL, page.callBack("async.getLocation", "{}"));
        assertEquals("ERROR", page.callBack("async.wxPay", "{\"appId\":\"wx1\",\"partnerId\":\"p1\",\"prepayId\":\"pp1\","
                + "\"extend\":\"Sign=WXPay\",\"nonceStr\":\"n1\",\"timeStamp\":\"1700000000\",\"sign\":\"s1\"}"));
        assertEquals("ERROR", page.callBack("async.aliPay", "{\"orderInfo\":\"biz_content=1\"}"));
        // no advert is filled, so nothing is rewarded
        assertEquals(null, page.callBack("async.openRewardAds", "{}"));
        // the link share needs the picture first; the page is not told of a success
        String picture = Host.server.baseUrl() + "img/ff0000.png";
        assertEquals(null, page.callBack("async.shareLinkToWx", "{\"url\":\"" + page("invite") + "\",\"picUrl\":\"" + picture
                + "\",\"title\":\"领券\",\"subTitle\":\"天天领\",\"scene\":\"0\"}"));
        // a picture shared to WeChat reaches WeChat, which is not installed; one saved to the gallery is saved
        assertEquals(JSONObject.NULL, page.callBack("async.shareImageToWx", "{\"picUrl\":\"" + picture + "\",\"scene\":\"1\"}"));
        assertEquals("未安装微信或者微信版本过低", toastText());
        assertEquals(JSONObject.NULL, page.callBack("async.saveGallery", "{\"picUrl\":\"" + picture + "\"}"));
    }


    @Test
    public void messageToAppRunsARouteTableExecutionAndAnswersThePage() throws Exception {
        Page page = open(page("settings"));
        // A route-table answer arrives as an object with code, args and message: saving answers
        // "OK" in args, and reading answers the stored value.
        JSONObject saved = (JSONObject) page.callBack("async.messageToApp",
                "{\"method\":\"/storage/saveToPrefs\",\"args\":{\"key\":\"city\",\"value\":\"Hangzhou\"}}");
        assertEquals(0, saved.getInt("code"));
        assertEquals("OK", saved.getString("args"));
        JSONObject read = (JSONObject) page.callBack("async.messageToApp", "{\"method\":\"/storage/getFromPrefs\",\"args\":{\"key\":\"city\"}}");
        assertEquals("Hangzhou", read.getString("args"));

        JSONObject unknown = (JSONObject) page.callBack("async.messageToApp", "{\"method\":\"/no/such/path\"}");
        // An unknown path is answered with a message instead of leaving the page without a
        // callback.
        assertEquals("unknown path", unknown.getString("message"));
    }


    @Test
    public void shopPagesOpenInTheAppWhenTheShopAppsAreMissing() throws Exception {
        Page page = open(page("deals"));
        // With no shop app installed, each call opens its linkPath in a new WebActivity, and
        // back() returns to the deals page before the next.
        page.call("pinduoduoOpen", "{\"appPath\":\"pinduoduo://goods?id=1\",\"linkPath\":\"" + page("pdd") + "\"}");
        assertEquals(page("pdd"), loadedUrl(host.top()));
        back();
        page.call("openThirdPage", "{\"platForm\":\"2\",\"linkPath\":\"" + page("jd") + "\"}");
        assertEquals(page("jd"), loadedUrl(host.top()));
        back();
        page.call("async.openThirdPage", "{\"platForm\":\"5\",\"linkPath\":\"" + page("suning") + "\"}");
        assertEquals(page("suning"), loadedUrl(host.top()));
        back();
        page.callBack("async.messageToApp", "{\"method\":\"/thirdparty/jdOpen\",\"args\":{\"url\":\"" + page("jd2") + "\"}}");
        assertEquals(page("jd2"), loadedUrl(host.top()));
        back();
        page.callBack("async.messageToApp", "{\"method\":\"/thirdparty/pinduoduoOpen\",\"args\":{\"linkPath\":\"" + page("pdd2") + "\"}}");
        assertEquals(page("pdd2"), loadedUrl(host.top()));
        back();

        // Taobao pages open only in the Taobao app, which is missing: nothing opens
        Activity top = host.top();
        // The top activity and the count of shown screens are noted, so the Taobao calls below are
        // seen to open nothing at all.
        int shown = host.shown.size();
        page.call("openThirdPage", "{\"platForm\":\"1\",\"linkPath\":\"https://s.click.taobao.com/x\"}");
        page.callBack("async.messageToApp", "{\"method\":\"/thirdparty/tbOpenDetail\",\"args\":{\"itemId\":\"1001\"}}");
        page.callBack("async.messageToApp", "{\"method\":\"/thirdparty/tbOpenWeb\",\"args\":{\"url\":\"https://s.click.taobao.com/x\"}}");
        page.callBack("async.messageToApp", "{\"method\":\"/alibc/openByCode\"}");
        assertSame(top, host.top());
        assertEquals(shown, host.shown.size());
    }

    @Test
    public void aTaobaoLiveAsksAGuestToLogInFirst() throws Exception {
        Page page = open(page("live"));
        page.callBack("async.messageToApp", "{\"method\":\"/alibc/liveRoom\",\"args\":{\"roomId\":\"7\"}}");
        // As a guest, opening a live room leads to the login screen first.
        assertTrue(host.top() instanceof LoginActivity);
    }

    @Test
    public void aPinduoduoLinkWithoutItsAppPathIsIgnored() throws Exception {
        Page page = open(page("deals"));
        // With an empty appPath the call is ignored even though a linkPath is given, so the deals
        // page stays on top.
        page.call("pinduoduoOpen", "{\"appPath\":\"\",\"linkPath\":\"" + page("pdd") + "\"}");
        assertSame(page.activity, host.top());
    }


    /** The device's calendar (the calendar provider): calendars, events and reminders kept in a database. */
    public static class DeviceCalendar extends ContentProvider {
        /**
         * Created in onCreate, which runs when Robolectric sets the provider up.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // SQLiteDatabase.create(null) opens a database in memory, so each test that registers
            // the provider starts with an empty calendar.
            db = SQLiteDatabase.create(null);
            // The columns have no declared types, so SQLite keeps whatever values the app inserts.
            db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, name, account_name, account_type, calendar_displayName,"
                    + " visible, calendar_access_level, ownerAccount, sync_events, calendar_timezone, canOrganizerRespond)");
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, calendar_id, title, description, dtstart, dtend, hasAlarm, eventTimezone)");
            db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY, event_id, minutes, method)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The URI's first path segment names the table, so an events URI queries events. The
            // projection goes to SQLite unchanged, which lets calendarEvents pass a subquery as a
            // column.
            return db.query(uri.getPathSegments().get(0), projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            long id = db.insert(uri.getPathSegments().get(0), null, values);
            // SQLite's insert returns -1 on failure, answered here as a null Uri; otherwise the
            // new row id is appended to the caller's URI.
            return id < 0 ? null : ContentUris.withAppendedId(uri, id);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Delete and update change nothing and report 0 rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static List<String> calendarEvents() {
        List<String> events = new ArrayList<>();
        // The fifth column is a subquery for the minutes of the event's reminder; rows come in
        // insertion order by _id.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{"title", "description", "dtstart", "dtend",
                        "(SELECT minutes FROM reminders WHERE event_id = events._id)"}, null, null, "_id")) {
            while (c.moveToNext()) {
                // Each event is flattened to title|description|dtstart|dtend|minutes, so a whole
                // row is checked with one string comparison.
                events.add(c.getString(0) + "|" + c.getString(1) + "|" + c.getLong(2) + "|" + c.getLong(3) + "|" + c.getInt(4));
            }
        }
        return events;
    }

    @Test
    public void aReminderThePageAsksForLandsInTheCalendar() throws Exception {
        // Registers the provider under the calendar authority and grants calendar read and write
        // before the page asks.
        Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        Page page = open(page("seckill"));
        page.call("async.addReminder", "{\"msg\":\"秒杀开始\",\"timestamp\":\"1900000000000\"}");
        // Timestamp 1900000000000 ms gives that start, an end 60,000 ms later at 1900000060000,
        // and a 10-minute reminder; msg serves as both title and description.
        assertEquals("[秒杀开始|秒杀开始|1900000000000|1900000060000|10]", calendarEvents().toString());
        assertTrue(toastText().contains("已添加到日历提醒"));

        // the same through the route table: the time in seconds, the answer back to the page
        JSONObject answer = (JSONObject) page.callBack("async.messageToApp",
                "{\"method\":\"/calendar/addReminder\",\"args\":{\"title\":\"直播\",\"msg\":\"今晚八点\",\"timestamp\":1900003600}}");
        assertEquals("OK", answer.getString("args"));
        // The route takes seconds: 1900003600 × 1000 = 1900003600000 for the start, plus 60,000 ms
        // for the end. Title and message are kept apart, and the reminder is 1 minute.
        assertEquals("直播|今晚八点|1900003600000|1900003660000|1", calendarEvents().get(1));
    }


    /**
     * Puts one picture into the device's media store and returns its file. The picker shows no
     * thumbnails here: Fresco reads a local file through its native library, which a desktop JVM
     * lacks, and its failure on a background thread would end the process through the crash reporter.
     */
    private static File pictureInGallery() throws Exception {
        ImagePicker.getInstance().setImageLoader(null);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sunset.png");
        // A small 40 × 30 bitmap, compressed to PNG at full quality, gives a real file whose
        // length the upload test compares with what the server returns.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xffff8800);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picture's absolute path goes into the list of the gallery provider, registered under
        // the media store authority.
        Robolectric.setupContentProvider(DeviceGallery.class, MediaStore.AUTHORITY).pictures.add(file.getAbsolutePath());
        return file;
    }

    /** The user ticks the first picture and taps done; the system hands the pick back to the page. */
    private void pickFirstPicture(WebActivity web) {
        Activity grid = host.top();
        assertTrue(grid instanceof ImageGridActivity);
        // Indexes into the picker's layout: the content root's first child holds the top bar at
        // index 0 and the grid at index 1, and the done button is the bar's second child.
        GridView pictures = (GridView) ((ViewGroup) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // Clicking the adapter's view at position 0 ticks the first picture.
        pictures.performItemClick(pictures.getAdapter().getView(0, null, pictures), 0, 0);
        ((ViewGroup) ((ViewGroup) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getChildAt(1).performClick();
        assertTrue(grid.isFinishing());
        // Robolectric does not hand a finished activity's result to its caller by itself, so the
        // request the web activity started is matched and the grid's result code and intent are
        // delivered through receiveResult. The three-second pass covers the upload.
        Intent request = shadowOf(web).getNextStartedActivityForResult().intent;
        shadowOf(web).receiveResult(request, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        host.pass(3_000);
    }

    @Test
    public void picturesPickedForThePageAreUploadedAndTheirAddressesReturned() throws Exception {
        File picture = pictureInGallery();
        host.loginByPhone("13800000001");
        Page page = open(page("feedback"));
        page.callBack("async.openGalleryAndUpload", "{\"maxSelectedNum\":\"3\"}");
        pickFirstPicture(page.activity);

        // The callback value is the uploaded file's address under upload/, and reading it back
        // must give the same byte count as the file.
        String url = (String) page.callbackValue(page.lastCallback);
        assertTrue(url, url.startsWith(Host.server.baseUrl() + "upload/"));
        try (InputStream in = new URL(url).openStream()) {
            assertEquals(picture.length(), in.readAllBytes().length);
        }
    }

    @Test
    public void aGuestsUploadIsRefusedAndLeadsToLogin() throws Exception {
        pictureInGallery();
        Page page = open(page("feedback"));
        page.callBack("async.openGalleryAndUpload", "{\"maxSelectedNum\":\"1\"}");
        pickFirstPicture(page.activity);
        assertTrue(host.top() instanceof LoginActivity);
        // The guest lands on the login screen, and the page's callback has not been called.
        assertTrue(page.callbackValue(page.lastCallback) == null);
    }
}
