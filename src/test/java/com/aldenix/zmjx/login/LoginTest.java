/*
 * Exercises login and account flows in Robolectric: a login screen opened by a locked tab, a route
 * or a bridge command, phone login with an SMS code, WeChat sign-in played by sending the OpenSDK
 * answer to the app's entry activity, binding a number, entering an inviter code, logging out and
 * an expired token. The helpers act as a user on whatever activity is on top of Host: type fills a
 * field, tap clicks a view and lets a second pass. SMS codes and WeChat auth codes are fetched
 * from Host.server so the test enters what the app's requests expect. Login state is read back
 * through the SPUtils keys login_stats, token and mobile.
 */
package com.aldenix.zmjx.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.BridgeHelper;
import chao.android.tools.bybirdbridge.BridgeRequestImpl;
import chao.android.tools.bybirdbridge.BridgeResult;

import com.aldenix.thirdparty.wxshare.WXEntryActivity;
import com.aldenix.util.LiveBus;
import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.Host;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.business.route.RouterDefine;
import com.aldenix.zmjx.business.widget.wheelpicker.WheelPicker;
import com.aldenix.zmjx.find.ui.MyPostActivity;
import com.aldenix.zmjx.login.ui.BindMobileActivity;
import com.aldenix.zmjx.login.ui.CountrySelectActivity;
import com.aldenix.zmjx.login.ui.InviateActivity;
import com.aldenix.zmjx.login.ui.LoginActivity;
import com.aldenix.zmjx.login.ui.PhoneLoginActivity;
import com.aldenix.zmjx.main.MainActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;

/** Login and account: WeChat login, phone + SMS login, bind mobile, inviter code, log out, the login gates. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Shared by all tests to make fresh WeChat ids and phone numbers, so a first sign-in is
     * unlikely to meet an account from an earlier run.
     */
    private static final Random RANDOM = new Random();
    private final Host host = new Host();

    @After
    public void closeApp() {
        host.close();
    }

    // ------------------------------------------------------------------ what a user does

    private MainActivity startApp() {
        host.launch();
        // Unlike the other test classes, no time passes after the main screen appears; callers let
        // time pass after their first tap.
        return host.waitFor(MainActivity.class, 10_000);
    }

    /**
     * Sets the whole text at once, as typing would end; it takes the activity as a parameter so a
     * screen captured earlier can be filled while another is on top.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Looks up the top activity at each call, so after a tap that opens a new screen the next tap
     * reaches that screen; the one second that follows lets requests and screen changes finish.
     */
    private void tap(int id) {
        host.top().findViewById(id).performClick();
        host.pass(1_000);
    }

    /** From the login screen on top: phone login, the number, a code by SMS, that code. */
    private void logInByPhone(String mobile) {
        tap(R.id.phone_login_btn);
        type(host.top(), R.id.phone_edt, mobile);
        tap(R.id.get_sms_btn);
        // The code is fetched from Host.server only after get_sms_btn was tapped, since that tap
        // is what asked for it.
        type(host.top(), R.id.sms_code_edt, Host.server.lastSmsCode(mobile));
        tap(R.id.login_btn);
        // The extra second lets the screen that follows a successful login open before the caller
        // checks the top activity.
        host.pass(1_000);
    }

    /**
     * Plays the WeChat app after its user agreed to sign in: it starts the app's WeChat entry with its
     * answer (the OpenSDK's message channel), carrying a one-time code for the WeChat account.
     */
    private void weChatSignsIn(String unionid) {
        // ERR_OK marks the user's consent, and the code is issued by Host.server for the given
        // unionid.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = Host.server.wxAuthCode(unionid);
        Bundle answer = new Bundle();
        // toBundle writes the response's fields into the Bundle the channel carries; the
        // wx_token_key entry is put next to them so the bundle has the shape the OpenSDK channel
        // sends.
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = answer;
        // The target is the app's own WXEntryActivity; a false return from send fails the test,
        // and two seconds then pass for the entry to hand the answer on.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        host.pass(2_000);
    }

    /** Lets time pass until the check holds (the inviter lookup waits for a pause in typing, in real time). */
    private void passUntil(BooleanSupplier check) {
        // At most 50 rounds of 200 ms, about 10 s of simulated time; it stops as soon as the check
        // holds and returns quietly if it never does, so the caller asserts afterwards.
        for (int i = 0; i < 50 && !check.getAsBoolean(); i++) {
            host.pass(200);
        }
    }

    /** The text of the toast shown last (plain or with a success / error mark). */
    private static String toast() {
        // Returns null when no toast was shown.
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast with its own layout keeps its text in a TextView; only direct children of the
        // root are searched and the first TextView wins, so a deeper one falls through to the
        // shadow's text.
        if (toast.getView() instanceof ViewGroup) {
            ViewGroup layout = (ViewGroup) toast.getView();
            for (int i = 0; i < layout.getChildCount(); i++) {
                if (layout.getChildAt(i) instanceof TextView) {
                    return ((TextView) layout.getChildAt(i)).getText().toString();
                }
            }
        }
        // Used for plain toasts and for layouts with no TextView directly under the root.
        return ShadowToast.getTextOfLatestToast();
    }

    /** What the system does when a screen started for a result finishes: the result goes back to the caller. */
    private static void deliverResult(Activity finished, Activity caller) {
        // The finished screen's own intent is passed as the request, together with its result code
        // and data, so the caller gets the result as for the request that started it.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int tab(Activity main) {
        // The ViewPager's current page stands for the selected bottom tab in the assertions below.
        return ((ViewPager) main.findViewById(R.id.main_vp)).getCurrentItem();
    }

    private static String newMobile() {
        // "139" plus eight zero-padded digits, always 11 characters: nextInt giving 4567 yields
        // "13900004567".
        return "139" + String.format("%08d", RANDOM.nextInt(100_000_000));
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void fromALockedTabAUserLogsInByCodeLandsOnTheTabAndLogsOutAgain() {
        MainActivity main = startApp();
        // menu_material leads to a tab that needs login, so tapping it while logged out brings
        // LoginActivity on top.
        main.findViewById(R.id.menu_material).performClick();
        host.pass(1_000);
        assertTrue(host.top() instanceof LoginActivity);
        tap(R.id.phone_login_btn);
        Activity phone = host.top();
        type(phone, R.id.phone_edt, "13800000002");
        tap(R.id.get_sms_btn);
        assertEquals("发送成功", toast());
        // After a send the button shows the countdown as digits followed by s, and it stays
        // disabled while counting.
        assertTrue(text(phone, R.id.get_sms_btn).matches("\\d+s"));
        assertFalse(phone.findViewById(R.id.get_sms_btn).isEnabled());
        type(phone, R.id.sms_code_edt, Host.server.lastSmsCode("13800000002"));
        tap(R.id.login_btn);
        host.pass(1_000);

        // the same main screen, on the tab, with the tab's guide for the first visit
        assertSame(main, host.top());
        // Page 3 is the tab whose menu item was tapped before login, so the gate brings the user
        // back to where they were headed.
        assertEquals(3, tab(host.top()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.material_guide_view).getVisibility());
        assertTrue(SPUtils.getData("login_stats", false));

        // Logout runs through its route key as any screen would trigger it; it must clear
        // login_stats, empty token and bring LoginActivity up.
        RouterDefine.instance("logout").newRouter().navigator(host.top());
        host.pass(1_000);
        assertTrue(host.top() instanceof LoginActivity);
        assertFalse(SPUtils.getData("login_stats", false));
        assertEquals("", SPUtils.getData("token", ""));
    }

    @Test
    public void weChatLoginSaysWeChatIsNotInstalled() {
        // Robolectric's package manager has no WeChat app installed, so the WeChat button only
        // shows the install prompt and login stays on top.
        AppRouter.startLogin();
        host.pass(500);
        tap(R.id.wx_login_btn);
        assertEquals("请您安装微信客户端", toast());
        assertTrue(host.top() instanceof LoginActivity);
    }

    @Test
    public void aFirstWeChatSignInBindsAPhoneNumberAndAnInviterThenOpensTheTab() {
        MainActivity main = startApp();
        // menu_me opens login while logged out; the WeChat answer is then sent directly, since no
        // WeChat app is present to start.
        main.findViewById(R.id.menu_me).performClick();
        host.pass(1_000);
        // A random unionid makes this a first sign-in, which must lead to BindMobileActivity
        // rather than into the app.
        weChatSignsIn("wxu-test-" + RANDOM.nextInt(1_000_000));
        Activity bind = host.top();
        assertTrue(bind instanceof BindMobileActivity);

        String mobile = newMobile();
        type(bind, R.id.phone_edt, mobile);
        tap(R.id.get_sms_btn);
        assertTrue(text(bind, R.id.get_sms_btn).matches("\\d+s"));
        type(bind, R.id.sms_code_edt, Host.server.lastSmsCode(mobile));
        tap(R.id.login_btn);
        Activity invite = host.top();
        assertTrue(invite instanceof InviateActivity);
        // Once the code is accepted, the bound number is stored under mobile before the inviter
        // step.
        assertEquals(mobile, SPUtils.getData("mobile", ""));

        // The inviter lookup runs only after a pause in typing, so time passes until the inviter
        // view appears, and then its nickname is checked.
        type(invite, R.id.inviter_code_edt, "E4H6K8");
        passUntil(() -> invite.findViewById(R.id.inviter_view).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, invite.findViewById(R.id.inviter_view).getVisibility());
        assertEquals("老用户小林", text(invite, R.id.nick_name));
        tap(R.id.login_btn);
        host.pass(1_000);

        assertTrue(host.top() instanceof MainActivity);
        // After the inviter step the main screen opens on page 4, the page of the menu_me tab
        // tapped at the start.
        assertEquals(4, tab(host.top()));
        assertTrue(SPUtils.getData("login_stats", false));
    }

    @Test
    public void theShowLoginCommandOpensLoginAndAnswersOnceLoggedIn() {
        MainActivity main = startApp();
        List<Object> answers = new ArrayList<>();
        // The request has empty args; every answer or failed/timeout mark is added to the list, so
        // its size shows how many answers came.
        BridgeHelper.messageToApp(main, new BridgeRequestImpl("/user/showLogin", new JsonObject()), new BridgeCallback() {
            @Override
            public void success(BridgeResult message) {
                answers.add(message.getArgs());
            }

            @Override
            public void failed(BridgeResult message) {
                answers.add("failed");
            }

            @Override
            public void timeout(String msg) {
                answers.add("timeout");
            }
        });
        host.pass(1_000);
        assertTrue(host.top() instanceof LoginActivity);
        // Nothing is answered while login is open; the answer waits until the login succeeds.
        assertTrue(answers.isEmpty());
        logInByPhone("13800000001");
        assertEquals(1, answers.size());
        // The success args are the Boolean true, compared here as an Object.
        assertEquals(true, answers.get(0));
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void phoneLoginChecksTheNumberAndTheCodeAndTheCountdownEnds() {
        AppRouter.startLogin();
        host.pass(500);
        tap(R.id.phone_login_btn);
        Activity phone = host.top();
        // Both buttons are tried with an empty number, and each shows the empty-number toast.
        tap(R.id.get_sms_btn);
        assertEquals("手机号不能为空", toast());
        tap(R.id.login_btn);
        assertEquals("手机号不能为空", toast());

        type(phone, R.id.phone_edt, "13800000004");
        tap(R.id.login_btn);
        assertEquals("验证码不能为空", toast());
        tap(R.id.get_sms_btn);
        String code = Host.server.lastSmsCode("13800000004");
        // Makes a wrong code by raising the sixth digit by one modulo 10: "123459" becomes
        // "123450"; it expects a code of at least six characters whose sixth is a digit.
        String wrong = code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10);
        type(phone, R.id.sms_code_edt, wrong);
        tap(R.id.login_btn);
        assertEquals("验证码错误", toast());
        assertTrue(host.top() instanceof PhoneLoginActivity);
        assertFalse(SPUtils.getData("login_stats", false));

        // 60 s of main-looper time let the countdown run out; the button then shows its first
        // label and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", text(phone, R.id.get_sms_btn));
        assertTrue(phone.findViewById(R.id.get_sms_btn).isEnabled());
    }

    @Test
    public void aNumberWithNoAccountInTheChosenCountryIsSentToWeChat() {
        AppRouter.startLogin();
        host.pass(500);
        tap(R.id.phone_login_btn);
        // phone_login_country opens the country picker for a result.
        tap(R.id.phone_login_country);
        Activity countries = host.top();
        assertTrue(countries instanceof CountrySelectActivity);
        ((WheelPicker) countries.findViewById(R.id.country_select_picker)).setSelectedItemPosition(1, false);
        // Done finishes the picker; deliverResult hands its result to the phone screen, which is
        // on top again once the picker has finished.
        tap(R.id.country_select_done);
        deliverResult(countries, host.top());
        Activity phone = host.top();
        assertTrue(phone instanceof PhoneLoginActivity);
        // Wheel position 1 is the +852 entry, now shown on the country button.
        assertEquals("+852", text(phone, R.id.phone_login_country));

        // the number has an account under +86, none under +852
        type(phone, R.id.phone_edt, "13800000001");
        tap(R.id.get_sms_btn);
        // With no account for the number under the chosen code, the send step shows a dialog
        // instead of sending; its positive button leads to WeChat login, which ends in the install
        // prompt here.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Host.texts(phone).contains("该手机号尚未注册，请先使用微信登录完成绑定"));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.pass(500);
        assertEquals("请您安装微信客户端", toast());
    }

    @Test
    public void aPhoneAccountWithoutWeChatIsSentToWeChatAndStaysLoggedOut() {
        AppRouter.startLogin();
        host.pass(500);
        logInByPhone("13800000005");
        // This number logs in but has no WeChat link, so the flow ends in the install prompt, the
        // phone screen stays on top and login_stats stays false.
        assertEquals("请您安装微信客户端", toast());
        assertTrue(host.top() instanceof PhoneLoginActivity);
        assertFalse(SPUtils.getData("login_stats", false));
    }

    @Test
    public void aWrongInviterCodeIsRefused() {
        AppRouter.startLogin();
        host.pass(500);
        // After phone login this account lands on InviateActivity, so it still needs an inviter.
        logInByPhone("13800000003");
        Activity invite = host.top();
        assertTrue(invite instanceof InviateActivity);
        type(invite, R.id.inviter_code_edt, "ZZZZ99");
        // Five seconds are more than passUntil needed for a known code; the inviter view stays
        // hidden, confirming shows the not-found toast and the invite screen stays.
        host.pass(5_000);
        assertEquals(View.GONE, invite.findViewById(R.id.inviter_view).getVisibility());
        tap(R.id.login_btn);
        assertEquals("邀请码不存在，请核对后输入", toast());
        assertTrue(host.top() instanceof InviateActivity);
        assertFalse(SPUtils.getData("login_stats", false));
    }

    @Test
    public void aRouteThatNeedsLoginOpensLoginFirst() {
        startApp();
        Application app = RuntimeEnvironment.getApplication();
        // showMyPost needs login; while logged out it opens LoginActivity instead of
        // MyPostActivity.
        AppRouter.showMyPost();
        host.pass(1_000);
        assertTrue(host.top() instanceof LoginActivity);
        logInByPhone("13800000001");

        AppRouter.showMyPost();
        // After login the same route starts MyPostActivity, whose class name is read from the
        // started intent's component.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MyPostActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void anExpiredLoginLogsTheUserOutToLogin() {
        AppRouter.startLogin();
        host.pass(500);
        logInByPhone("13800000001");
        assertTrue(SPUtils.getData("login_stats", false));
        // Storing a token the server refuses makes the next request report an expired login;
        // opening menu_me after a relaunch must then log out and show login.
        SPUtils.putData("token", "expired");
        MainActivity main = startApp();
        main.findViewById(R.id.menu_me).performClick();
        host.pass(2_000);
        assertTrue(host.top() instanceof LoginActivity);
        assertFalse(SPUtils.getData("login_stats", false));
    }
}
