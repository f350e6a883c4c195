/*
 * Drives the mine tab of a logged-in user in Robolectric and checks what each of its tools shows
 * or opens. Each test gets a fresh Host: it logs a phone number in, opens MainActivity and taps
 * the mine tab, then presses a button inside MineFragment's view. It reads the results from views,
 * the latest toast, the top activity's intent extras, the clipboard or SPUtils. The user with
 * phone 13800000001 carries id 100001 and invite code A7K2Q9, and the link and URL assertions
 * depend on both values.
 */
package com.aldenix.zmjx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import chao.android.tools.bybirdbridge.BridgeHelper;
import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.BridgeResult;

import com.aldenix.util.LiveBus;
import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.Host;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.cart.model.ConvertLinkModel;
import com.aldenix.zmjx.cart.ui.CartListActivity;
import com.aldenix.zmjx.cart.viewmodel.CartViewModel;
import com.aldenix.zmjx.fab.ui.FabActivity;
import com.aldenix.zmjx.fab.ui.FabActivity2;
import com.aldenix.zmjx.main.MainActivity;
import com.aldenix.zmjx.mine.ui.MineFragment;
import com.aldenix.zmjx.mine.ui.TaoTokenRefreshActivity;
import com.aldenix.zmjx.ui.LinkConvertActivity;
import com.aldenix.zmjx.ui.WXFormDialog;
import com.aldenix.zmjx.web.ui.WebActivity;
import com.androidkun.xtablayout.XTabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The mine tab and its tools, from the tab and its buttons as a logged-in user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * JUnit 4 makes a new test instance for every test method, so every test starts with its own
     * Host and no login or activity left over from another test.
     */
    private final Host host = new Host();

    /**
     * Runs after every test, including failed ones, so that activities opened through the host do
     * not leak into the next test.
     */
    @After
    public void closeApp() {
        host.close();
    }

    /** Logs in, starts the main screen and taps the mine tab. */
    private MainActivity mineTab(String mobile) {
        // The login has to happen before MainActivity is shown so that the screen and the mine tab
        // open for this user and not for a guest.
        host.loginByPhone(mobile);
        MainActivity main = (MainActivity) host.show(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Gives the main screen a second on the host before the tap, and two seconds after it, so
        // that the mine tab has filled in its views before callers read them.
        host.pass(1_000);
        main.findViewById(R.id.menu_me).performClick();
        host.pass(2_000);
        return main;
    }

    /**
     * Looks only at the activity's own support fragments, not at child fragments, and returns the
     * first instance of the type. It returns null when there is none; the WeChat-ID tests use that
     * null to mean the form dialog is not shown.
     */
    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Taps a button of the mine tab (the other tabs use some of the same ids). */
    private void tap(MainActivity main, int id) {
        // The id is looked up inside MineFragment's view because other tabs reuse some of these
        // ids, and a search of the whole window could press their button instead. If no
        // MineFragment is attached, this throws a NullPointerException.
        fragment(main, MineFragment.class).getView().findViewById(id).performClick();
        host.pass(2_000);
    }

    private static String text(View root, int id) {
        // Casts the view to TextView, so passing the id of a non-text view fails with
        // ClassCastException instead of returning an empty string.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the primary clip. linkConvert calls this before opening the page so that the
        // page can take the clipboard text when it opens, as the prefill check in the goods-link
        // test shows.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    // ------------------------------------------------------------------ mine tab

    @Test
    public void theMineTabShowsTheUsersProfileIncomeAndTask() {
        // Each value checked here belongs to the account behind 13800000001, and the invite code
        // matches the one in the scrap-card URL.
        View mine = fragment(mineTab("13800000001"), MineFragment.class).getView();
        assertEquals("小鹿同学", text(mine, R.id.nick_name));
        assertEquals("邀请码：A7K2Q9", text(mine, R.id.inviter_code));
        assertEquals("21.20", text(mine, R.id.balance_txt));
        assertEquals("3.20", text(mine, R.id.today_profit));
        assertEquals("7.60", text(mine, R.id.yesterday_profit));
        assertEquals("1", text(mine, R.id.my_fans));
        assertEquals("1/5", text(mine, R.id.active_value_title));
        assertEquals("/每日分享", text(mine, R.id.active_value_subtitle));
    }

    @Test
    public void customerServiceSaysItIsUnavailable() {
        MainActivity main = mineTab("13800000001");
        tap(main, R.id.contact_official_btn);
        assertEquals("在线客服暂不可用", ShadowToast.getTextOfLatestToast());
        // The tap shows a toast but opens nothing, so MainActivity stays on top.
        assertTrue(host.top() instanceof MainActivity);
    }

    // ------------------------------------------------------------------ token refresh

    @Test
    public void aPastedTokenIsRefreshedToANewOneForTheSameText() {
        tap(mineTab("13800000001"), R.id.token_refresh);
        TaoTokenRefreshActivity page = host.waitFor(TaoTokenRefreshActivity.class, 2_000);
        ((TextView) page.findViewById(R.id.et_input)).setText("【碎花连衣裙】￥Ab3dE6gH9kM￥ 打开购物App");
        page.findViewById(R.id.tv_refresh).performClick();
        host.pass(1_000);
        String refreshed = text(page, R.id.et_input);
        // The refreshed text must keep the same wrapper and hold a new 11-character alphanumeric
        // token. The next line makes sure the new token is not just the old one returned.
        assertTrue(refreshed, refreshed.matches("【碎花连衣裙】￥[0-9A-Za-z]{11}￥ 打开购物App"));
        assertFalse(refreshed.contains("Ab3dE6gH9kM"));
        assertEquals("口令刷新成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_copy).getVisibility());
    }

    @Test
    public void aTextWithoutGoodsIsNotRefreshed() {
        tap(mineTab("13800000001"), R.id.token_refresh);
        TaoTokenRefreshActivity page = host.waitFor(TaoTokenRefreshActivity.class, 2_000);
        ((TextView) page.findViewById(R.id.et_input)).setText("今天天气不错");
        page.findViewById(R.id.tv_refresh).performClick();
        host.pass(1_000);
        assertEquals("请输入正确口令或稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals("今天天气不错", text(page, R.id.et_input));
        assertEquals(View.GONE, page.findViewById(R.id.tv_copy).getVisibility());
    }

    // ------------------------------------------------------------------ link convert

    private LinkConvertActivity linkConvert(String clipboard) {
        MainActivity main = mineTab("13800000001");
        // The clipboard is set before the button is tapped, because the page reads it when it
        // opens. Passing "" gives an empty clipboard, so tests that fill the field themselves
        // start from nothing.
        copyToClipboard(clipboard);
        tap(main, R.id.link_convert);
        return host.waitFor(LinkConvertActivity.class, 2_000);
    }

    private void convert(LinkConvertActivity page, String text) {
        ((TextView) page.findViewById(R.id.link_convert_content)).setText(text);
        // Commit runs the conversion; the one-second pause lets the result reach the page before
        // the assertions.
        page.findViewById(R.id.link_convert_commit).performClick();
        host.pass(1_000);
    }

    @Test
    public void aPastedGoodsLinkConvertsToTheUsersRebateLink() {
        LinkConvertActivity page = linkConvert("好物推荐 https://item.tb.example/item.htm?id=600110");
        // The clipboard text already fills the input, so the test commits without typing anything.
        assertEquals("好物推荐 https://item.tb.example/item.htm?id=600110", text(page, R.id.link_convert_content));
        page.findViewById(R.id.link_convert_commit).performClick();
        host.pass(1_000);
        assertEquals("每日坚果混合装30袋", text(page, R.id.link_convert_goods_title));
        String converted = text(page, R.id.link_convert_after_content);
        // rid=100001 is the user's id, the same value the scrap-card URL sends as userId. The
        // converted text holds the user's own link and the price line for goods 600110.
        assertTrue(converted, converted.contains("https://s.shop.example/item?id=600110&rid=100001"));
        assertTrue(converted, converted.contains("【券后价】69.90元"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.link_convert_goods).getVisibility());
    }

    @Test
    public void anEmptyUnknownOrTooLongTextIsRefused() {
        LinkConvertActivity page = linkConvert("");
        convert(page, "");
        assertEquals("链接或口令无法识别，请更换链接", ShadowToast.getTextOfLatestToast());
        // An id that matches no goods (999999) gets the same refusal as empty text. The goods card
        // stays hidden and the output stays empty.
        convert(page, "https://item.tb.example/item.htm?id=999999");
        assertEquals("链接或口令无法识别，请更换链接", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.findViewById(R.id.link_convert_goods).getVisibility());
        assertEquals("", text(page, R.id.link_convert_after_content));

        // 1000 NUL chars turned into 'a', plus " id=600110", makes 1010 characters. The length
        // check refuses the text with its own toast even though a known id is in it.
        convert(page, new String(new char[1000]).replace('\0', 'a') + " id=600110");
        assertEquals("链接或口令过长,请更换链接", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(page, R.id.link_convert_after_content));
    }

    @Test
    public void theLiveRoomTabConvertsOnlyALiveRoomLink() {
        LinkConvertActivity page = linkConvert("");
        ((XTabLayout) page.findViewById(R.id.tab_layout)).getTabAt(1).select();
        convert(page, "看直播 https://live.pdd.example/room?id=88");
        assertEquals("https://live.pdd.example/room?id=88&pid=100001", text(page, R.id.link_convert_after_content));
        convert(page, "https://item.tb.example/item.htm?id=600110");
        assertEquals("链接无法识别，请更换链接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCopiedNewLinkStaysOnTheClipboardAfterGoingBack() {
        LinkConvertActivity page = linkConvert("");
        convert(page, "好物推荐 https://item.tb.example/item.htm?id=600110");
        String converted = text(page, R.id.link_convert_after_content);
        // the user copies the new link and presses back to paste it elsewhere
        page.findViewById(R.id.link_convert_copy).performClick();
        assertEquals("新链接已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        page.onBackPressed();
        host.pass(1_000);
        // onBackPressed plus the pause must fully destroy the page, not just finish it, before the
        // clipboard is read.
        assertTrue(page.isDestroyed());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(converted, String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
    }

    @Test
    public void theConvertLinkBridgeOpensTheUsersUnionPage() {
        host.loginByPhone("13800000001");
        MainActivity main = (MainActivity) host.show(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.pass(1_000);
        // The JSON message has the shape a web page sends through the bridge. The callbacks are
        // left empty because the test judges the result by the activity that opens.
        BridgeHelper.messageToApp(main, "{\"method\":\"/thirdparty/convertLink\",\"args\":{\"platform\":2}}", new BridgeCallback() {
            @Override public void success(BridgeResult message) { }
            @Override public void failed(BridgeResult message) { }
            @Override public void timeout(String msg) { }
        });
        host.pass(1_000);
        Activity web = host.top();
        assertTrue(String.valueOf(web), web instanceof WebActivity);
        // The union URL carries the user's id as rid; WebActivity gets it in the open_url extra.
        assertEquals("https://union.jd.example/activity?rid=100001", web.getIntent().getStringExtra("open_url"));
    }

    @Test
    public void theScrapCardOpensTheUsersPromotionPage() {
        tap(mineTab("13800000001"), R.id.cash_scrap_card_btn);
        Activity web = host.top();
        assertTrue(String.valueOf(web), web instanceof WebActivity);
        // Built from the test server's base URL plus the user's id and invite code, as the profile
        // shows them.
        assertEquals(Host.server.baseUrl() + "h5/prom/scrap-card?channelType=3&userId=100001&code=A7K2Q9",
                web.getIntent().getStringExtra("open_url"));
    }

    // ------------------------------------------------------------------ WeChat-ID form

    private static WXFormDialog wxForm(MainActivity main) {
        // Null means the form dialog is not attached to MainActivity at the time of the call.
        return fragment(main, WXFormDialog.class);
    }

    @Test
    public void aNewUserSeesTheFormOnFirstLandingOnTheMineTab() {
        // Starts the app the way a launcher would, allowing up to ten seconds for MainActivity,
        // and opens the mine tab before anyone is logged in.
        host.launch();
        MainActivity main = host.waitFor(MainActivity.class, 10_000);
        main.findViewById(R.id.menu_me).performClick();
        host.pass(1_000);
        // Logging in as 13800000008 while the mine tab is open must keep the same MainActivity on
        // top and bring the form up over it.
        host.loginByPhone("13800000008");
        assertSame(main, host.top());
        assertNotNull("the form did not show", wxForm(main));
    }

    @Test
    public void theWeChatIdSavedInTheFormComesBackAtTheNextLogin() {
        MainActivity main = mineTab("13800000007");
        WXFormDialog form = wxForm(main);
        assertNotNull("the form did not show", form);
        ((TextView) form.getDialog().findViewById(R.id.wx_form_dialog_edit)).setText("lin_wx_05");
        form.getDialog().findViewById(R.id.wx_form_dialog_commit).performClick();
        host.pass(1_000);
        assertEquals("微信号添加成功!", ShadowToast.getTextOfLatestToast());
        // A successful save removes the fragment, not just its dialog, so isAdded turns false.
        assertFalse(form.isAdded());

        host.loginByPhone("13800000007");
        // Logging in again loads the saved WeChat ID into SPUtils under "wxNo". A new MainActivity
        // then shows the mine tab with no form, because this user already has an ID.
        assertEquals("lin_wx_05", SPUtils.getData("wxNo", ""));
        MainActivity again = (MainActivity) host.show(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.pass(1_000);
        again.findViewById(R.id.menu_me).performClick();
        host.pass(2_000);
        assertEquals(null, wxForm(again));
    }

    @Test
    public void anEmptyWeChatIdIsRefusedAndTheFormStays() {
        WXFormDialog form = wxForm(mineTab("13800000008"));
        // Commit with the input left empty: only a toast, the dialog stays showing and nothing is
        // written under "wxNo".
        form.getDialog().findViewById(R.id.wx_form_dialog_commit).performClick();
        host.pass(1_000);
        assertEquals("请输入微信号", ShadowToast.getTextOfLatestToast());
        assertTrue(form.getDialog().isShowing());
        assertEquals("", SPUtils.getData("wxNo", ""));
    }

    // ------------------------------------------------------------------ welfare pages

    @Test
    @Config(qualifiers = "w360dp-h4000dp")
    public void theWelfareButtonListsTheGoodsOfTheWelfareType() {
        // The qualifiers give a 360dp by 4000dp screen. Because a RecyclerView only binds the rows
        // that fit, the tall screen lets every loaded row's text be read without scrolling.
        tap(mineTab("13800000001"), R.id.welfare_btn);
        FabActivity2 page = host.waitFor(FabActivity2.class, 2_000);
        host.pass(1_000);
        List<String> texts = Host.texts(page);
        assertTrue(texts.toString(), texts.contains("单品福利") && texts.contains("每日坚果混合装30袋"));
        // This goods title is not of the welfare type, so it must not be in the list.
        assertFalse(texts.contains("桂花红茶礼盒装"));
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // the welfare adverts (two, a title, the rest), a title and the first 20 goods
        assertEquals(24, list.getAdapter().getItemCount());
    }

    @Test
    public void theWelfareListLoadsItsNextPageAtItsEnd() {
        tap(mineTab("13800000001"), R.id.welfare_btn);
        FabActivity2 page = host.waitFor(FabActivity2.class, 2_000);
        host.pass(1_000);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Scrolls 5000 px at a time, at most 20 times, and stops as soon as the count moves off
        // 24, which is the first page. 26 means the second load added exactly two rows: 22 goods
        // split into pages of 20 leaves 2.
        for (int i = 0; i < 20 && list.getAdapter().getItemCount() == 24; i++) {
            list.scrollBy(0, 5_000);
            host.pass(500);
        }
        // the last two goods of the 22, under the one title
        assertEquals(26, list.getAdapter().getItemCount());
    }

    @Test
    public void theOlderWelfarePageListsTheSameGoods() {
        // Opened directly and without a login, so the older page must load the same welfare goods
        // on its own.
        Activity page = host.show(new Intent(RuntimeEnvironment.getApplication(), FabActivity.class));
        host.pass(2_000);
        List<String> texts = Host.texts(page);
        assertTrue(texts.toString(), texts.contains("每日坚果混合装30袋"));
    }

    // ------------------------------------------------------------------ Taobao cart

    @Test
    public void theCartScreenPricesTheCartsGoodsAndConvertsOne() {
        host.loginByPhone("13800000001");
        CartListActivity cart = (CartListActivity) host.show(new Intent(RuntimeEnvironment.getApplication(), CartListActivity.class));
        host.pass(1_000);
        // nothing read from the shop yet, and no shop sign-in here
        assertEquals(View.VISIBLE, cart.findViewById(R.id.cart_search_view).getVisibility());

        // what the cart page's web view client reads from the shop's cart answer
        LiveBus.publish(11, "mtopjsonp12({\"api\":\"mtop.trade.querybag\",\"data\":{\"data\":{"
                + "\"item_1\":{\"id\":\"1\",\"fields\":{\"itemId\":\"600110\",\"valid\":true}},"
                + "\"item_2\":{\"id\":\"2\",\"fields\":{\"itemId\":\"600121\",\"valid\":true}},"
                + "\"item_3\":{\"id\":\"3\",\"fields\":{\"itemId\":\"600101\",\"valid\":false}},"
                + "\"shop_1\":{\"id\":\"4\",\"fields\":{\"itemId\":\"600102\",\"valid\":true}}}}})");
        host.pass(2_000);
        assertEquals("2", text(cart, R.id.num_txt));
        assertEquals("70.00", text(cart, R.id.save_txt));
        assertEquals("26.00", text(cart, R.id.make_txt));

        RecyclerView list = cart.findViewById(R.id.recycler_view);
        // Row 0 is goods 600110. Its coupon button converts the link, and the result is read from
        // CartViewModel's LiveData, not from a view.
        list.getChildAt(0).findViewById(R.id.coupon_btn).performClick();
        host.pass(1_000);
        ConvertLinkModel link = ((CartViewModel) cart.getViewModel()).getLinkLiveData().getValue();
        assertTrue(link.getMobileUrl(), link.getMobileUrl().endsWith("item?id=600110&rid=100001"));
        assertTrue(link.getMobileShortUrl().startsWith("https://s.shop.example/t/"));
    }
}
