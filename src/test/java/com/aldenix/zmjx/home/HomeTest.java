/*
 * Runs the home tab under Robolectric on a 360 by 640 dp screen: the header's message popup, the
 * feed's sections and pull-to-refresh, the guess and category tabs with their paging, the
 * all-categories grid, a category page with its sort buttons, an empty category page and an
 * activity page opened by link. Each test launches through start() and reads the screen with the
 * Screens helpers, scrolling lists to their end where load-more is checked. prices and ascending
 * turn a price column into numbers to check a sort. One test turns the shared server down and
 * restores it in a finally block, so a failing step cannot leave it down.
 */
package com.aldenix.zmjx.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.aldenix.zmjx.Host;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.home.ui.CategoryActivity;
import com.aldenix.zmjx.home.ui.CategoryFragment;
import com.aldenix.zmjx.home.ui.SecondaryCategoryActivity;
import com.aldenix.zmjx.home.ui.activityitem.MultiTypeActivity;
import com.aldenix.zmjx.home.ui.index.IndexFragment;
import com.aldenix.zmjx.login.ui.LoginActivity;
import com.aldenix.zmjx.main.MainActivity;
import com.aldenix.zmjx.ui.home.NewCategoryFragment;
import com.aldenix.zmjx.ui.home.NewGuessFragment;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.androidkun.xtablayout.XTabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The home tab: its header, feed, guess and category pages, the all-categories and category pages, the activity page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HomeTest {

    private final Host host = new Host();

    @After
    public void closeApp() {
        host.close();
    }

    private MainActivity start() {
        host.launch();
        MainActivity main = host.waitFor(MainActivity.class, 10_000);
        // Waits up to ten seconds for the main screen, then lets three more pass for its first
        // loads.
        host.pass(3_000);
        return main;
    }

    private RecyclerView list(android.support.v4.app.Fragment page) {
        // getView is null until the fragment's view is made, so this is called only on a page
        // already shown.
        return page.getView().findViewById(R.id.recycler_view);
    }

    /**
     * Selects each tab whose text equals the name, then lets two seconds pass; a name matching no
     * tab selects nothing, and the test goes on with the current tab.
     */
    private MainActivity homeTab(MainActivity main, String tab) {
        XTabLayout tabs = main.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tab.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
        host.pass(2_000);
        return main;
    }

    private static List<Double> prices(RecyclerView list) {
        List<Double> prices = new ArrayList<>();
        for (String s : Screens.column(list, R.id.rate_tv)) {
            // Drops the currency sign and outer spaces, e.g. "¥ 59.90" becomes 59.9; any other
            // leftover character makes Double.valueOf throw NumberFormatException.
            prices.add(Double.valueOf(s.replace("¥", "").trim()));
        }
        return prices;
    }

    private static boolean ascending(List<Double> values) {
        for (int i = 1; i < values.size(); i++) {
            if (values.get(i) < values.get(i - 1)) return false;
        }
        // True only when no value drops below the one before and there are at least two: [19.9,
        // 29.9, 29.9] passes, [29.9, 19.9] fails, and an empty or one-row list fails too.
        return values.size() > 1;
    }

    @Test
    public void theMessageIconShowsTheUsersUnreadMessages() {
        MainActivity main = start();
        host.loginByPhone("13800000001");
        // back on the home tab: it asks for the user's notices
        main.findViewById(R.id.menu_home).performClick();
        host.pass(1_000);
        // The tap shows a PopupWindow, not an activity, so it is fetched from Robolectric's shadow
        // of the application, which tracks the latest popup shown.
        main.findViewById(R.id.home_head_message).performClick();
        host.pass(500);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Another half second lets the notice counts load into the popup before its texts are
        // read.
        host.pass(500);
        List<String> shown = Screens.texts(popup.getContentView());
        // the user has two unread notices (a system one and a follow one); the read one does not count
        assertTrue(shown.toString(), shown.contains("2条未读") && shown.contains("系统通知") && shown.contains("关注动态"));
    }

    @Test
    public void aLoggedOutTapOnTheMessageIconOpensLogin() {
        MainActivity main = start();
        main.findViewById(R.id.home_head_message).performClick();
        host.pass(1_000);
        assertTrue(host.top() instanceof LoginActivity);
    }

    @Test
    public void theFeedShowsItsSectionsFromTheBackend() {
        MainActivity main = start();
        IndexFragment feed = Screens.fragment(main.getSupportFragmentManager(), IndexFragment.class);
        // Sections further down are not laid out until scrolled to, so the whole feed is scrolled
        // and every text seen is gathered.
        Set<String> seen = Screens.scrollThrough(host, list(feed));
        // bubbles, spike, brands, Douyin goods, super-rebate goods, films, welfare, the recommendations
        for (String text : new String[]{"女装", "限时秒杀", "纯棉宽松圆领短袖T恤女", "品牌特卖", "果仁工坊", "抖音好货", "每日坚果",
                "超级返利", "热映电影", "福利专区", "为你推荐", "低糖全麦面包整箱"}) {
            assertTrue(text + " not in " + seen, seen.contains(text));
        }
    }

    @Test
    public void aPullToRefreshThatFailsKeepsTheSectionsShown() {
        MainActivity main = start();
        IndexFragment feed = Screens.fragment(main.getSupportFragmentManager(), IndexFragment.class);
        List<String> before = Screens.texts(list(feed));
        // The top sections must be shown first, so the later equality compares a filled screen and
        // not two empty ones.
        assertTrue(before.toString(), before.contains("女装") && before.contains("限时秒杀"));
        // the backend is down when the user pulls the feed down to refresh it
        Host.server.setDown(true);
        try {
            View pull = feed.getView().findViewById(R.id.refresh_layout);
            // A pull-down gesture on the refresh layout at x 180: press at y 100, move to 150 then
            // 600, release at 600, a 500-pixel drag; each event's times are 0.
            for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 150}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
                pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 180, e[1], 0));
            }
            host.pass(3_000);
        } finally {
            Host.server.setDown(false);
        }
        // the bubbles, the spike and its goods are still shown
        assertEquals(before, Screens.texts(list(feed)));
    }

    @Test
    public void theGuessTabListsTheBestSellersFirst() {
        MainActivity main = homeTab(start(), "猜你喜欢");
        NewGuessFragment guess = Screens.fragment(main.getSupportFragmentManager(), NewGuessFragment.class);
        // scrollThrough keeps texts in the order first seen, and retainAll drops every other text
        // without reordering, so the check below is on the order of these five only.
        List<String> titles = new ArrayList<>(Screens.scrollThrough(host, list(guess)));
        titles.retainAll(java.util.Arrays.asList("低糖全麦面包整箱", "每日坚果混合装30袋", "海苔夹心脆片儿童零食", "纯棉宽松圆领短袖T恤女", "卡通印花短袖T恤女夏"));
        // by sales, and the goods at the end of the first page of 10 follow on load-more
        assertEquals(java.util.Arrays.asList("低糖全麦面包整箱", "每日坚果混合装30袋", "海苔夹心脆片儿童零食", "纯棉宽松圆领短袖T恤女", "卡通印花短袖T恤女夏"), titles);
    }

    @Test
    public void aCategoryTabShowsItsSubCategoriesAndPagesItsGoods() {
        MainActivity main = homeTab(start(), "女装");
        NewCategoryFragment page = Screens.fragment(main.getSupportFragmentManager(), NewCategoryFragment.class);
        List<String> first = Screens.texts(list(page));
        assertTrue(first.toString(), first.contains("连衣裙") && first.contains("短袖T恤"));
        // 22 women's wear goods by sales: the page of 20 ends before the two least sold; scrolling to its end loads them
        Set<String> seen = Screens.scrollThrough(host, list(page));
        assertTrue(seen.toString(), seen.contains("纯棉宽松圆领短袖T恤女") && seen.contains("卡通印花短袖T恤女夏"));
        // A goods from another category must not appear, even after load-more.
        assertFalse(seen.toString(), seen.contains("免烫商务长袖白衬衫男"));
    }

    /** The all-categories page, opened from the home tab, with the first category's groups shown. */
    private SecondaryCategoryActivity allCategories() {
        start().findViewById(R.id.home_category_all).performClick();
        SecondaryCategoryActivity all = host.waitFor(SecondaryCategoryActivity.class, 2_000);
        host.pass(1_000);
        return all;
    }

    @Test
    public void allCategoriesOpenACategoryPageThatSortsItsGoods() {
        SecondaryCategoryActivity all = allCategories();
        List<String> groups = Screens.texts(all.findViewById(R.id.secondary_categories));
        assertTrue(groups.toString(), groups.contains("连衣裙") && groups.contains("短袖T恤"));
        ((View) Screens.withText(all.findViewById(R.id.secondary_categories), R.id.secondary_categories_detail_name, "连衣裙").getParent()).performClick();
        // The tap above is on the cell holding the label, not the label itself; the new page's
        // title and first goods then show that the dresses group opened.
        CategoryActivity page = host.waitFor(CategoryActivity.class, 2_000);
        host.pass(1_000);
        RecyclerView goods = page.findViewById(R.id.recycler_view);
        assertEquals("连衣裙", String.valueOf(((android.widget.TextView) page.findViewById(R.id.simple_title_title)).getText()));
        assertEquals("碎花雪纺收腰连衣裙夏季新款", Screens.column(goods, R.id.goods_title).get(0));

        // the dresses of the category page by sales, by price up, by price down
        page.findViewById(R.id.sale_btn).performClick();
        host.pass(1_000);
        // The sales button re-sorts the same page, putting a different dress first.
        assertEquals("纯色针织无袖背心裙", Screens.column(goods, R.id.goods_title).get(0));
        page.findViewById(R.id.price_view).performClick();
        host.pass(1_000);
        assertEquals("碎花连衣裙女夏季新款", Screens.column(goods, R.id.goods_title).get(0));
        // The first price press sorts by price up, checked by the top title and by every shown
        // price rising.
        assertTrue(prices(goods).toString(), ascending(prices(goods)));
        // A second press of the same button turns the order to price down.
        page.findViewById(R.id.price_view).performClick();
        host.pass(1_000);
        assertEquals("法式方领泡泡袖中长款连衣裙", Screens.column(goods, R.id.goods_title).get(0));
    }

    @Test
    public void aCategoryCellTheGridReusesOpensTheCategoryItShows() {
        SecondaryCategoryActivity all = allCategories();
        View dresses = (View) Screens.withText(all.findViewById(R.id.secondary_categories), R.id.secondary_categories_detail_name, "连衣裙").getParent();
        // The adapter call below passes the dresses cell as the reused view for position 1, so a
        // reused cell must open its new position's category, not the one it was built for.
        GridView grid = (GridView) dresses.getParent();
        // the grid hands the first cell back for the second child, as it does with a cell scrolled away
        grid.getAdapter().getView(1, dresses, grid).performClick();
        CategoryActivity page = host.waitFor(CategoryActivity.class, 2_000);
        assertEquals("短袖T恤", String.valueOf(((android.widget.TextView) page.findViewById(R.id.simple_title_title)).getText()));
    }

    @Test
    public void aCategoryPageWithoutGoodsSaysSo() {
        MainActivity main = start();
        // Routes straight to the category page by id and name, skipping the grid.
        AppRouter.showCategoryActivity(main, 15, "游戏机");
        CategoryActivity page = host.waitFor(CategoryActivity.class, 2_000);
        host.pass(1_000);
        assertTrue(Host.texts(page).contains("暂无数据"));
        // The page still hosts its CategoryFragment, searched for through child fragment managers
        // too.
        assertNotNull(Screens.fragment(page.getSupportFragmentManager(), CategoryFragment.class));
    }

    @Test
    public void anActivityLinkOpensItsGoodsSortedByPrice() {
        MainActivity main = start();
        // An in-app link whose title parameter is expected among the page's texts.
        NewPageUtil.pushPage(main, "zhimajx://activityItems?activityId=1&title=精选活动");
        MultiTypeActivity page = host.waitFor(MultiTypeActivity.class, 2_000);
        host.pass(1_000);
        RecyclerView goods = page.findViewById(R.id.recycler_view);
        assertTrue(Host.texts(page).contains("精选活动"));
        assertEquals("碎花雪纺收腰连衣裙夏季新款", Screens.column(goods, R.id.goods_title).get(0));
        page.findViewById(R.id.price_view).performClick();
        host.pass(1_000);
        assertEquals("20W快充充电头双口", Screens.column(goods, R.id.goods_title).get(0));
        // Scrolling to the end checks the activity's goods: one is in it, and another that the
        // feed shows is not.
        Set<String> all = Screens.scrollThrough(host, goods);
        assertTrue(all.toString(), all.contains("每日坚果混合装30袋") && !all.contains("低糖全麦面包整箱"));
    }
}
