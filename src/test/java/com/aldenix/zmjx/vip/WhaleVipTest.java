/*
 * Drives the whale VIP tab of the main screen against the test backend. It covers the member card
 * and its sections, the buy sheet, card activation in WhaleActiveActivity and the level-up dialog,
 * plus one standalone check of the upgrade progress bar. vipTab signs a user in, shows the main
 * screen and taps the VIP tab, leaving the screen in the main field that later steps read. texts
 * and withText look only at shown views, scrollTo swipes the list until a text appears, and tap
 * clicks the nearest view that handles clicks and then waits a second. Activities the app asks to
 * start are read back one at a time through askedToStart.
 */
package com.aldenix.zmjx.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.Host;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.business.route.RouterDefine;
import com.aldenix.zmjx.home.model.VipUpgradeInfoGet;
import com.aldenix.zmjx.home.ui.vip.VipStrategy;
import com.aldenix.zmjx.home.ui.vip.VipUpgradeDialog;
import com.aldenix.zmjx.home.ui.whalevip.WhaleActiveActivity;
import com.aldenix.zmjx.home.ui.whalevip.WhaleVIPFragment;
import com.aldenix.zmjx.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.BridgeHelper;
import chao.android.tools.bybirdbridge.BridgeResult;

/** The whale VIP tab and membership: card and sections, the buy sheet, card activation, the level-up dialog. */
@RunWith(RobolectricTestRunner.class)
public class WhaleVipTest {

    private final Host host = new Host();
    /**
     * Set by vipTab and by the level-up test; assertions that read Host.texts(main) need it set
     * first.
     */
    private MainActivity main;

    @After
    public void closeApp() {
        host.close();
    }

    /** Logs in, opens the main screen and taps the VIP tab; answers the tab's page. */
    private View vipTab(String mobile) {
        // Signs in before the main screen is created, so the tab's first load already runs for
        // that user.
        host.loginByPhone(mobile);
        main = (MainActivity) host.show(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.pass(1_000);
        main.findViewById(R.id.menu_vip).performClick();
        // The long pass gives the tab's page time to load; the fragment is then found by type
        // among the support fragments, and the test fails when none is there.
        host.pass(3_000);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WhaleVIPFragment) return f.getView();
        }
        throw new AssertionError("no VIP tab");
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view adds nothing and neither do its children, because isShown is false for any
        // view under a hidden ancestor.
        if (!view.isShown()) return texts;
        // Empty TextViews are skipped, so the list holds only words a user sees.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /**
     * Depth first, returns the first shown TextView whose whole text equals the given one. A text
     * that only contains it does not match, and null means that no shown view carries it.
     */
    private static View withText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view as a finger would: the nearest view that takes the tap gets it. */
    private void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // The loop above climbs from the view to the first ancestor-or-self with a click listener,
        // as a finger's tap on a label reaches its row. The one-second pass lets the app react
        // before the caller reads the screen.
        view.performClick();
        host.pass(1_000);
    }

    /** Swipes the VIP list up until the text shows. */
    private View scrollTo(View page, String text) {
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Makes up to 30 checks with a 300-pixel scroll after each, so a text up to 29 × 300 =
        // 8,700 pixels further down is found. Each check searches the whole page, not just the
        // list.
        for (int i = 0; i < 30; i++) {
            View found = withText(page, text);
            if (found != null) return found;
            list.scrollBy(0, 300);
            host.pass(200);
        }
        throw new AssertionError(text + " not on the VIP tab: " + texts(page));
    }

    /**
     * Sets the field's text directly; no key events are sent.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private Intent askedToStart() {
        // Takes the oldest not yet read activity start from the application's record and removes
        // it, so each call sees the next one; null when nothing more was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theVipTabShowsCardPrivilegesGiftsAndMoviesFromTheBackend() {
        View page = vipTab("13800000001");
        // contains on this list compares whole strings, so each expected text must be the exact
        // text of one TextView.
        List<String> shown = texts(page);
        assertTrue(shown.toString(), shown.contains("小鹿同学") && shown.contains("开通VIP会员,可享更低折扣权益!"));
        assertTrue(shown.toString(), shown.contains("已省¥32.00") && shown.contains("购物返利"));
        assertTrue(shown.toString(), shown.contains("开通会员免费享好礼") && shown.contains("立即开通"));
        // the seize item with 32 of 50 coupons in: 18 still missing
        scrollTo(page, "还差18张夺宝券可开奖");
        scrollTo(page, "会员礼包·便携榨汁杯");
        scrollTo(page, "山海远行");
        // every privilege of a category, not only its first
        scrollTo(page, "咖啡饮品");
        scrollTo(page, "电影票");
        scrollTo(page, "视频会员");
    }

    @Test
    public void aPrivilegeOfAnUnactivatedCardShowsWhatItGives() {
        View page = vipTab("13800000001");
        // The tapped privilege belongs to a card this user has not activated, so its description
        // is expected on the main screen.
        tap(scrollTo(page, "咖啡饮品"));
        assertTrue(Host.texts(main).contains("指定饮品门店会员价七折，每日限用一次。"));
    }

    @Test
    public void theSavingsOnTheCardOpenTheirBreakdown() {
        View page = vipTab("13800000001");
        // The savings label is tapped through its clickable ancestor, and the breakdown with its
        // two amounts is read from the main screen.
        tap(withText(page, "已省¥32.00"));
        List<String> shown = Host.texts(main);
        assertTrue(shown.toString(), shown.contains("开通会员以来已为您节省¥32.00"));
        assertTrue(shown.toString(), shown.contains("超级返利") && shown.contains("¥10.80") && shown.contains("¥21.20"));
    }

    @Test
    public void theBuySheetOpensTheOrderForTheChosenGiftAndNothingIsPaid() {
        View page = vipTab("13800000001");
        tap(withText(page, "立即开通"));
        // The sheet is a view inside the main screen found by id, so texts and withText below
        // search only inside it.
        View sheet = main.findViewById(R.id.whale_vip_pay_fragment);
        assertTrue(texts(sheet).contains("会员礼9选1"));
        tap(withText(sheet, "会员礼包·无线充电宝"));
        ((CheckBox) sheet.findViewById(R.id.whale_vip_pay_protocol)).setChecked(true);
        // The protocol checkbox is ticked before confirming; the next test shows that without it
        // the sheet stops at a toast.
        sheet.findViewById(R.id.whale_pay_confirm).performClick();
        // the order page is a React Native page, which can't run here: it is asked for, not started
        Intent order = askedToStart();
        // The start request carries the page name and the item id of the gift tapped above.
        assertEquals("confirmationOrders", order.getStringExtra("page"));
        assertEquals("g002", order.getStringExtra("itemId"));
        host.pass(1_000);
        // After the wait, the stored member level reads "40" and the tab still offers to open, so
        // choosing a gift alone changes no membership.
        assertEquals("40", SPUtils.getData("memberLevel", ""));
        assertTrue(texts(page).contains("立即开通"));
    }

    @Test
    public void withoutAgreeingToTheTermsTheBuySheetGoesNoFurther() {
        View page = vipTab("13800000001");
        tap(withText(page, "立即开通"));
        main.findViewById(R.id.whale_pay_confirm).performClick();
        // Confirming without the ticked checkbox only raises the toast, and askedToStart being
        // null shows that no order page was asked for.
        assertEquals("你还没有同意惠鲸APP会员服务协议", ShadowToast.getTextOfLatestToast());
        assertNull(askedToStart());
    }

    @Test
    public void aCardActivationWithTheRightCodesActivatesTheCard() {
        View page = vipTab("13800000004");
        // This user's card is not active, so the tab shows the activation offer.
        assertTrue(texts(page).contains("激活小鲸卡免费享受特权"));
        tap(withText(page, "立即激活"));
        Activity active = host.waitFor(WhaleActiveActivity.class, 2_000);
        // The SMS code is requested before anything is typed, so the server has codes for this
        // phone that the test then reads back.
        active.findViewById(R.id.whale_active_verify_sms_get).performClick();
        host.pass(1_000);
        type(active, R.id.whale_active_card, "8800100020003001");
        type(active, R.id.whale_active_code, "635201");
        type(active, R.id.whale_active_verify_pic, Host.server.lastImageCode("13800000004"));
        type(active, R.id.whale_active_verify_sms, Host.server.lastSmsCode("13800000004"));
        active.findViewById(R.id.whale_active_submit).performClick();
        host.pass(1_000);
        assertTrue(Host.texts(active).contains("激活成功"));
        // Confirming the success dialog finishes the activation screen; two seconds later the tab
        // is expected to hide its open section.
        tap(dialogButton("确定"));
        assertTrue(active.isFinishing());
        host.pass(2_000);
        assertEquals(View.GONE, page.findViewById(R.id.whale_vip_open_layout).getVisibility());
    }

    private static View dialogButton(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Skips dialogs that were shown but are closed now, and returns the first matching
            // view; with none, the test fails and names the text.
            View found = d.isShowing() ? withText(d.getWindow().getDecorView(), text) : null;
            if (found != null) return found;
        }
        throw new AssertionError("no dialog button " + text);
    }

    @Test
    public void wrongCodesShowTheBackendsErrorAndActivateNothing() {
        vipTab("13800000001");
        // Opens activation through the router instead of the tab's button.
        AppRouter.showWhaleActive(main);
        Activity active = host.waitFor(WhaleActiveActivity.class, 2_000);
        active.findViewById(R.id.whale_active_verify_sms_get).performClick();
        host.pass(1_000);
        type(active, R.id.whale_active_card, "8800100020003002");
        type(active, R.id.whale_active_code, "418867");
        type(active, R.id.whale_active_verify_sms, Host.server.lastSmsCode("13800000001"));
        // The "x" prefix makes only the picture code wrong, so the first toast must name that
        // check.
        type(active, R.id.whale_active_verify_pic, "x" + Host.server.lastImageCode("13800000001"));
        active.findViewById(R.id.whale_active_submit).performClick();
        host.pass(1_000);
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());

        type(active, R.id.whale_active_verify_pic, Host.server.lastImageCode("13800000001"));
        // Now the picture code is right and the activation code wrong; after that only the SMS
        // code is wrong. Each toast is thus tied to one field.
        type(active, R.id.whale_active_code, "000000");
        active.findViewById(R.id.whale_active_submit).performClick();
        host.pass(1_000);
        assertEquals("卡号或激活码错误", ShadowToast.getTextOfLatestToast());

        type(active, R.id.whale_active_code, "418867");
        String sms = Host.server.lastSmsCode("13800000001");
        // Picks a value sure to differ from the real SMS code: 111111 when the code happens to be
        // 000000, otherwise 000000.
        type(active, R.id.whale_active_verify_sms, sms.equals("000000") ? "111111" : "000000");
        active.findViewById(R.id.whale_active_submit).performClick();
        host.pass(1_000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(Host.texts(active).contains("激活成功"));
    }

    @Test
    public void theLevelUpDialogOpensByItsRouteKeyAndThroughTheBridge() {
        // a member who has just levelled up (the dialog's event reloads the VIP tab, which needs the login)
        host.loginByPhone("13800000001");
        main = (MainActivity) host.show(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.pass(1_000);
        // Navigates by the route key alone; the dialog must show, and tapping its button must
        // close it.
        RouterDefine.instance("/vip/showUplevelSucceedView").newRouter().navigator(main);
        host.pass(500);
        assertTrue(Host.texts(main).contains("VIP会员"));
        tap(dialogButton("VIP会员"));
        assertFalse(Host.texts(main).contains("VIP会员"));

        // Sends the same key as a bridge message. A failed answer throws so the test reports the
        // bridge's message, while success and timeout are ignored and the dialog's presence
        // decides.
        BridgeHelper.messageToApp(main, "{\"method\":\"/vip/showUplevelSucceedView\"}", new BridgeCallback() {
            @Override public void success(BridgeResult message) { }
            @Override public void failed(BridgeResult message) { throw new AssertionError(message.getMessage()); }
            @Override public void timeout(String msg) { }
        });
        host.pass(500);
        assertTrue(Host.texts(main).contains("VIP会员"));
    }

    @Test
    public void theUpgradeBarShowsTheFansAgainstATargetAboveAHundred() {
        VipUpgradeInfoGet gold = new VipUpgradeInfoGet();
        gold.setLevel(VipStrategy.VIP_LEVEL_GOLD);
        gold.setFansNum(150);
        gold.setUpgradeFansNum(300);
        ProgressBar bar = new ProgressBar(RuntimeEnvironment.getApplication(), null, android.R.attr.progressBarStyleHorizontal);
        // With 150 fans against a target of 300, the bar must get max 300 and progress 150, the
        // raw counts rather than a percentage.
        new VipStrategy(new VipUpgradeDialog(), RuntimeEnvironment.getApplication(), gold, null).settingProgressbar(bar);
        assertEquals(300, bar.getMax());
        assertEquals(150, bar.getProgress());
    }
}
