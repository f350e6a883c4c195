/*
 * Drives the app's reward, sleep, walking, step-challenge, join, sign-in, picture and float
 * dialogs as a page would: a route key and its JSON arguments go through host.bridge, then the
 * test reads the screen's texts, the topmost showing dialog and the latest toast. Each test opens
 * an activity through the shared Host and taps views inside the top dialog. It then checks both
 * what the user sees and the answer slot the page got back. That slot stays null until an answer
 * arrives, so a null in it is how a test asserts that the page heard nothing.
 */
package com.aldenix.zmjx.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import chao.android.tools.bybirdbridge.BridgeResult;

import com.aldenix.zmjx.Host;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.ui.dialog.DialogContainerActivity;
import com.aldenix.zmjx.rn.MReactActivity;
import com.aldenix.zmjx.web.ui.WebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/**
 * The ads and activity dialogs, opened by their route keys as a page sends them through
 * BridgeHelper.messageToApp; the Pangle stand-in fills no ad, so the code's no-ad paths run.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsDialogsTest {
    /**
     * The toast text every no-ad path shows. Tests compare the reward, double and rewarded-video
     * buttons' outcome against it.
     */
    private static final String NO_AD = "加载失败啦，请稍后再试";

    /**
     * JUnit builds a new instance for each test, so each test gets its own Host.
     */
    private final Host host = new Host();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeApp() {
        // Runs after every test, including failed ones, so what this test opened through the Host
        // is closed before the next test starts.
        host.close();
    }

    private Activity rnPage() {
        // The React Native activity the bridge messages are sent from, opened with "taskPage" as
        // its page extra.
        return host.show(new Intent(app, MReactActivity.class).putExtra("page", "taskPage"));
    }

    /** The page's message; the answer, or null while none came. */
    private BridgeResult[] send(Activity page, String method, String argsJson) {
        // The returned array is filled later if an answer comes after the 300 ms, which is why
        // tests read answer[0] again after their taps.
        return host.bridge(page, method, argsJson, 300);
    }

    /** The dialog on top, or null. */
    private static Dialog dialog() {
        // ShadowDialog keeps every dialog shown so far, closed ones included, in show order. The
        // last one still showing is taken as the top, so once all are closed this returns null.
        Dialog top = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) top = d;
        }
        return top;
    }

    private void tap(int id) {
        // Throws NullPointerException when no dialog is showing or the id is not in it, which
        // fails the test at the tap itself.
        dialog().findViewById(id).performClick();
        host.pass(1_000);
    }

    private static String toast() {
        // A custom toast carries a view. When that view is a group with at least two children, the
        // second child holds the message. Otherwise the plain toast text is used.
        View view = ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView();
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 1) {
            return ((TextView) ((ViewGroup) view).getChildAt(1)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void rewardDialogShowsTheRewardAndTheDoubleFindsNoAd() {
        Activity page = rnPage();
        // Every argument is sent as a JSON string, numbers and booleans included.
        BridgeResult[] answer = send(page, "/ad/showRewardView",
                "{\"num\":\"20\",\"behavior\":\"1\",\"obtainType\":\"1\",\"double\":\"true\",\"id\":\"11\"}");
        // The reward dialog answers the page as soon as it shows, before any tap.
        assertNotNull(answer[0]);
        assertTrue(Host.texts(page).contains("20"));
        assertTrue(Host.texts(page).contains("看视频翻倍"));
        // With behaviour 1 the task button's text is not shown.
        assertFalse(Host.texts(page).contains("更多"));

        // The double button finds no ad: the no-ad toast shows, and the dialog stays open with its
        // congratulation text.
        tap(R.id.ad_btn);
        assertEquals(NO_AD, toast());
        assertTrue(Host.texts(page).contains("恭喜获得"));
        tap(R.id.pop_dialog_close);
        // Once the dialog is closed, its reward number is gone from the page's texts.
        assertFalse(Host.texts(page).contains("20"));

        // without "double": no ad offer; behaviour 2 offers the task button, which closes the dialog
        send(page, "/ad/showRewardView", "{\"num\":\"5\",\"behavior\":\"2\",\"obtainType\":\"2\"}");
        assertFalse(Host.texts(page).contains("看视频翻倍"));
        // The task button closes the dialog, so no dialog is left showing.
        tap(R.id.task_more_btn);
        assertNull(dialog());
    }

    @Test
    public void rewardedVideoWithoutAnAdShowsTheErrorAndAnswersNothing() {
        Activity page = rnPage();
        // No ad means no video played, so the answer slot stays empty.
        BridgeResult[] answer = send(page, "/ad/playRewardedVideo", "{\"codeId\":\"945051664\"}");
        assertEquals(NO_AD, toast());
        assertNull(answer[0]);
    }

    @Test
    public void sleepDialogShowsItsTipAndCloses() {
        Activity page = rnPage();
        send(page, "/ad/showSleepAlertView", "{}");
        assertTrue(Host.texts(page).contains("早睡可以获得更多鲸豆哦～每晚睡觉挣的鲸豆和平台广告收入有关，会波动哟～"));
        tap(R.id.pop_dialog_close);
        assertNull(dialog());
    }

    @Test
    public void walkingBeanDialogShowsTheRouteText() {
        Activity page = rnPage();
        // The dialog shows contentTxt exactly as the route sent it.
        send(page, "/ad/showWalkingBeanAlert", "{\"contentTxt\":\"今天走了8000步，明天再来领鲸豆\"}");
        assertTrue(Host.texts(page).contains("今天走了8000步，明天再来领鲸豆"));
        tap(R.id.pop_dialog_close);
        assertNull(dialog());
    }

    @Test
    public void stepChallengeDialogsAnswerThePage() {
        Activity page = rnPage();
        BridgeResult[] answer = send(page, "/step/showStepChallengeAlert", "{\"beanTxt\":\"+30鲸豆\",\"detiTxt\":\"挑战成功\"}");
        assertTrue(Host.texts(page).containsAll(java.util.Arrays.asList("+30鲸豆", "挑战成功")));
        tap(R.id.pop_dialog_close);
        assertNull(dialog());
        // the dialog's own dismiss listener is replaced by DialogFragment's when it attaches: the page hears nothing
        assertNull(answer[0]);

        // the double: its video finds no ad, the page hears nothing and the dialog stays; abandoning closes it
        answer = send(page, "/step/showStepChallengeDoubleAlert",
                "{\"titleTxt\":\"连续3天\",\"beanTxt\":\"+10鲸豆\",\"videoBtnTxt\":\"看视频翻3倍\"}");
        assertTrue(Host.texts(page).containsAll(java.util.Arrays.asList("连续3天", "+10鲸豆", "看视频翻3倍")));
        tap(R.id.step_sustained_dialog_ad_btn);
        assertEquals(NO_AD, toast());
        assertNull(answer[0]);
        assertTrue(Host.texts(page).contains("+10鲸豆"));
        tap(R.id.abandon);
        assertNull(dialog());
        assertNull(answer[0]);
    }

    /**
     * Shared arguments: 2 coupons, 120 beans, at most 3 joins, product 1.
     */
    private static final String JOIN = "{\"beansNum\":\"120\",\"couponNum\":\"2\",\"maxJoinNum\":\"3\",\"productId\":\"1\"}";

    @Test
    public void joiningAChallengeSpendsSeizeCoupons() {
        // Logged in, so the join request is accepted or refused on the coupon count alone.
        host.loginByPhone("13800000001");
        Activity page = rnPage();
        BridgeResult[] answer = send(page, "/app/showJoinNowView", JOIN);
        assertTrue(Host.texts(page).contains("你当前有2张夺宝券和120鲸豆"));
        assertTrue(Host.texts(page).contains("本次最多可参与3次"));
        // The count starts at 1, so two taps reach the maximum of 3, where the add button stops
        // being clickable.
        tap(R.id.add_btn);
        tap(R.id.add_btn);
        assertEquals("3", ((TextView) dialog().findViewById(R.id.join_count_txt)).getText().toString());
        assertFalse(dialog().findViewById(R.id.add_btn).isClickable());

        // three times cost three coupons: the user has two
        tap(R.id.join_btn);
        assertEquals("夺宝券不足", toast());
        // The page hears false, and the dialog closes even though joining failed.
        assertEquals(Boolean.FALSE, answer[0].getArgs());
        assertNull(dialog());

        answer = send(page, "/app/showJoinNowView", JOIN);
        // One tap makes the count 2, which matches the user's two coupons, so this join succeeds.
        tap(R.id.add_btn);
        tap(R.id.join_btn);
        assertEquals("参与成功", toast());
        assertEquals(Boolean.TRUE, answer[0].getArgs());
        assertNull(dialog());
    }

    @Test
    public void joinRules() {
        Activity page = rnPage();
        // nothing left to join: the button is off
        send(page, "/app/showJoinNowView", "{\"beansNum\":\"0\",\"couponNum\":\"0\",\"maxJoinNum\":\"0\",\"productId\":\"1\"}");
        // With maxJoinNum 0, the join button cannot be clicked.
        assertFalse(dialog().findViewById(R.id.join_btn).isClickable());
        // A second dialog opens over the first. Closing it answers the page with false.
        BridgeResult[] answer = send(page, "/app/showJoinNowView", "{\"beansNum\":\"0\",\"couponNum\":\"0\",\"maxJoinNum\":\"0\",\"productId\":\"1\"}");
        tap(R.id.pop_dialog_close);
        assertEquals(Boolean.FALSE, answer[0].getArgs());

        // no product: joining asks nothing
        answer = send(page, "/app/showJoinNowView", "{\"beansNum\":\"0\",\"couponNum\":\"1\",\"maxJoinNum\":\"1\",\"productId\":\"\"}");
        tap(R.id.join_btn);
        assertNull(answer[0]);
        tap(R.id.pop_dialog_close);

        // not logged in: the backend refuses, the app logs out and the page hears nothing
        answer = send(page, "/app/showJoinNowView", JOIN);
        tap(R.id.join_btn);
        assertNull(answer[0]);
    }

    @Test
    public void signInSucceededDialogFromTheWebPage() throws Exception {
        WebActivity web = (WebActivity) host.show(new Intent(app, WebActivity.class)
                .putExtra("open_url", Host.server.baseUrl() + "h5/rules.html"));
        host.pass(500);
        WebView view = findWebView(web.getWindow().getDecorView());
        // The page script's bridge object is fetched by its registered name and its call method is
        // invoked reflectively. _dscbstub names the JavaScript callback that the answer is
        // evaluated into.
        Object bridge = shadowOf(view).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, "async.showSignSucceedView", "{\"data\":{\"couponNum\":\"3\"},\"_dscbstub\":\"signCb\"}");
        host.pass(500);
        assertTrue(Host.texts(web).contains("3张"));

        tap(R.id.ad_btn);
        assertEquals(NO_AD, toast());
        tap(R.id.pop_dialog_close);
        assertNull(dialog());
        // Closing the dialog answers through evaluated JavaScript that calls the named callback.
        assertTrue(shadowOf(view).getLastEvaluatedJavascript().contains("signCb("));
    }

    private static WebView findWebView(View v) {
        // Depth-first search that returns the first WebView found, or null if there is none.
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void bottomFloatAdWithoutAnAdShowsNothing() {
        Activity page = rnPage();
        send(page, "/ad/showBottomFloatAd", "{}");
        host.pass(500);
        // With no ad, no float with a close label appears, and the page is not finished.
        assertFalse(Host.texts(page).contains("关闭"));
        assertFalse(page.isFinishing());
    }

    @Test
    public void singlePictureAdvertOpensItsLink() {
        Activity page = rnPage();
        String link = Host.server.baseUrl() + "h5/rules.html";
        send(page, "/dialog/singlePic", "{\"imgUrl\":\"" + Host.server.baseUrl() + "img/ffd54f.png\",\"jumpUrl\":\"" + link + "\"}");
        assertNotNull(dialog());
        tapPicture();
        assertNull(dialog());
        // The picture's tap starts a new top activity that carries jumpUrl as its open_url extra.
        assertEquals(link, host.top().getIntent().getStringExtra("open_url"));
        host.top().finish();

        // without a picture the treasure-hunt page's advert shows and leads there
        send(page, "/dialog/singlePic", "{\"imgUrl\":\"\",\"jumpUrl\":\"\"}");
        tapPicture();
        assertTrue(host.top() instanceof WebActivity);
        assertEquals("https://h5.shop-web.example/NASA/ttdb/index.html", host.top().getIntent().getStringExtra("open_url"));
    }

    private void tapPicture() {
        // The picture is taken to be the first child of the close button's parent, so this depends
        // on that layout.
        ViewGroup parent = (ViewGroup) dialog().findViewById(R.id.pop_dialog_close).getParent();
        parent.getChildAt(0).performClick();
        host.pass(1_000);
    }

    @Test
    public void aPageThatHostsNoFragmentsGetsTheDialogInAContainer() {
        // A plain Activity, not a support FragmentActivity, so the dialog is shown inside a
        // DialogContainerActivity started on top of it.
        Activity plain = host.show(new Intent(app, Activity.class));
        send(plain, "/ad/showSleepAlertView", "{}");
        host.pass(500);
        Activity container = host.top();
        assertTrue(container instanceof DialogContainerActivity);
        assertTrue(Host.texts(container).contains("早睡可以获得更多鲸豆哦～每晚睡觉挣的鲸豆和平台广告收入有关，会波动哟～"));
        tap(R.id.pop_dialog_close);
        // Closing the dialog also finishes its container.
        assertTrue(container.isFinishing());
    }
}
