/*
 * Drives the super-rebate tab and its search page through Host, which launches the app, lets
 * simulated time pass and waits for activities, and through the Screens helpers that read texts
 * from lists. Each test starts the app on its main screen, and closeApp shuts it after every test
 * so the next one begins fresh. The tab test logs in by phone, reads the rebate figures and
 * scrolls the goods of the default platform, then switches the platform tab and reads the goods
 * again. The search tests reach the search page either through AppRouter or through a bridge
 * message shaped as a web page sends it, and check which goods a keyword lists.
 */
package com.aldenix.zmjx.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.BridgeHelper;
import chao.android.tools.bybirdbridge.BridgeResult;

import com.aldenix.zmjx.Host;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.main.MainActivity;
import com.aldenix.zmjx.ui.home.SuperRebateFragment;
import com.aldenix.zmjx.ui.home.SuperRebateSearchActivity;
import com.androidkun.xtablayout.XTabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Set;

/** The super-rebate tab and its search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SuperRebateTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own Host through this field.
     */
    private final Host host = new Host();

    /**
     * Runs after every test, failing ones included, so an app left open does not carry into the
     * next test.
     */
    @After
    public void closeApp() {
        host.close();
    }

    /**
     * Waits up to 10 s for MainActivity, then lets 2 s pass so the first screen's data has loaded
     * before a test reads it.
     */
    private MainActivity start() {
        host.launch();
        MainActivity main = host.waitFor(MainActivity.class, 10_000);
        host.pass(2_000);
        return main;
    }

    @Test
    public void theTabShowsTheUsersRebatesAndTheGoodsOfEachPlatform() {
        MainActivity main = start();
        // Login comes before opening the tab because the rebate figures checked below belong to
        // this account.
        host.loginByPhone("13800000001");
        // menu_sign opens the SuperRebateFragment; the 2 s that pass let its list fill before it
        // is looked up.
        main.findViewById(R.id.menu_sign).performClick();
        host.pass(2_000);
        SuperRebateFragment tab = Screens.fragment(main.getSupportFragmentManager(), SuperRebateFragment.class);
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        // The first rows hold the user's rebate figures, and both amounts must be among the texts
        // shown.
        List<String> head = Screens.texts(list);
        assertTrue(head.toString(), head.contains("8.80") && head.contains("10.80"));

        // scrollThrough gathers the texts of every row while scrolling, so goods below the first
        // screen count too; the default platform lists the dress with its rebate label but not the
        // shirt.
        Set<String> taobao = Screens.scrollThrough(host, list);
        assertTrue(taobao.toString(), taobao.contains("碎花雪纺收腰连衣裙夏季新款") && taobao.contains("超级返¥2.00"));
        assertFalse(taobao.toString(), taobao.contains("免烫商务长袖白衬衫男"));

        // The platform tabs sit in a row inside the list itself, so the list goes back to the top
        // before the tab view is looked up within it.
        list.scrollToPosition(0);
        host.pass(500);
        XTabLayout platforms = list.findViewById(R.id.super_rebate_tab_platform);
        // Tab index 2 is the one whose label is checked below; selecting it reloads the goods,
        // which get 1.5 s.
        platforms.getTabAt(2).select();
        host.pass(1_500);
        Set<String> jd = Screens.scrollThrough(host, list);
        assertEquals("京东", String.valueOf(platforms.getTabAt(2).getText()));
        // The shirt now shows and the dress is gone, so the goods were replaced rather than added
        // to.
        assertTrue(jd.toString(), jd.contains("免烫商务长袖白衬衫男") && !jd.contains("碎花雪纺收腰连衣裙夏季新款"));
    }

    @Test
    public void theSearchFiltersTheGoodsByTheTypedKeyword() {
        start();
        // the tab's search button opens the page with no keyword: nothing is asked for yet
        AppRouter.startSuperRebateSearch("", 1);
        SuperRebateSearchActivity search = host.waitFor(SuperRebateSearchActivity.class, 2_000);
        host.pass(1_000);
        RecyclerView goods = search.findViewById(R.id.recycler_view);
        // With an empty keyword the adapter holds no item, and tapping search while the field is
        // still empty leaves it at zero.
        assertEquals(0, goods.getAdapter().getItemCount());
        search.findViewById(R.id.tv_search).performClick();
        host.pass(1_000);
        assertEquals(0, goods.getAdapter().getItemCount());

        ((EditText) search.findViewById(R.id.et_input)).setText("连衣裙");
        search.findViewById(R.id.tv_search).performClick();
        host.pass(1_000);
        // Screens.column reads the commodity_title text of each row; exactly one title matches
        // this keyword.
        assertEquals("[碎花雪纺收腰连衣裙夏季新款]", Screens.column(goods, R.id.commodity_title).toString());

        // no Taobao goods of the word: the page says so
        ((EditText) search.findViewById(R.id.et_input)).setText("耳机");
        search.findViewById(R.id.tv_search).performClick();
        host.pass(1_000);
        // For a keyword with no goods the list shows a row with the no-data text instead of goods.
        assertTrue(Screens.texts(goods).contains("暂无数据"));
    }

    @Test
    public void aPageAsksThroughTheBridgeForTheResultsOfAWordOnAPlatform() {
        MainActivity main = start();
        // The JSON routes to the app's search handler with searchText and platform; the callback
        // throws on failure or timeout so a refused call fails the test, while a success carries
        // nothing checked here.
        BridgeHelper.messageToApp(main, "{\"method\":\"/search/nativeSearchResult\",\"args\":{\"searchText\":\"耳机\",\"platform\":2}}",
                new BridgeCallback() {
                    @Override public void success(BridgeResult message) { }
                    @Override public void failed(BridgeResult message) { throw new AssertionError(message.getMessage()); }
                    @Override public void timeout(String msg) { throw new AssertionError(msg); }
                });
        SuperRebateSearchActivity search = host.waitFor(SuperRebateSearchActivity.class, 2_000);
        host.pass(1_000);
        // The handler both fills the input and picks the tab: platform 2 from the message ends up
        // as selected tab position 1.
        assertEquals("耳机", String.valueOf(((EditText) search.findViewById(R.id.et_input)).getText()));
        assertEquals(1, ((XTabLayout) search.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        // On this platform the same word that showed the no-data row in the previous test lists
        // exactly one item.
        assertEquals("[入耳式蓝牙耳机长续航]", Screens.column(search.findViewById(R.id.recycler_view), R.id.commodity_title).toString());
    }
}
