/*
 * Drives the app under Robolectric on a 360 by 640 dp screen through a Host that launches it, lets
 * time pass and waits for activities, to check the short-video goods list, its category tabs and
 * its video page. Tests reach the list either from the feed section's more link or by routing to
 * its path. They then open the first goods with openFirstVideo, which hands back the first item of
 * the video pager. The favourite tests reopen that page to see what the backend kept.
 */
package com.aldenix.zmjx.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aldenix.zmjx.Host;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.route.RouterDefine;
import com.aldenix.zmjx.home.ui.index.IndexFragment;
import com.aldenix.zmjx.home.ui.tiktok.TikTokGoodsActivity;
import com.aldenix.zmjx.home.ui.tiktok.TikTokGoodsFragment;
import com.aldenix.zmjx.home.ui.tiktok.TiktokGoodsVideoActivity;
import com.aldenix.zmjx.login.ui.LoginActivity;
import com.aldenix.zmjx.main.MainActivity;
import com.androidkun.xtablayout.XTabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Douyin goods: the list by category, the video feed, and the wish-list a signed-in user keeps there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DouyinTest {

    private final Host host = new Host();

    @After
    public void closeApp() {
        host.close();
    }

    private MainActivity start() {
        host.launch();
        MainActivity main = host.waitFor(MainActivity.class, 10_000);
        // Waits up to ten seconds for the main screen, then lets three more pass so its first
        // loads come in before a test reads it.
        host.pass(3_000);
        return main;
    }

    /** The list page of the tab shown. */
    private static RecyclerView shownList(TikTokGoodsActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            // The activity can hold a list fragment for more than one tab; the user-visible hint
            // picks the one the selected tab shows, and the first such match wins.
            if (f instanceof TikTokGoodsFragment && f.getUserVisibleHint()) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no list shown");
    }

    private TikTokGoodsActivity openList(MainActivity main) {
        // Routes straight to the list path, so the feed need not be scrolled to its section.
        RouterDefine.instance("/app/tiktok").newRouter().navigator(main);
        TikTokGoodsActivity page = host.waitFor(TikTokGoodsActivity.class, 2_000);
        host.pass(1_500);
        return page;
    }

    /** Taps the first goods of the list; the video page shows it. */
    private View openFirstVideo(TikTokGoodsActivity list) {
        shownList(list).getChildAt(0).performClick();
        TiktokGoodsVideoActivity video = host.waitFor(TiktokGoodsVideoActivity.class, 2_000);
        host.pass(1_500);
        RecyclerView pages = video.findViewById(R.id.recycler_view);
        // findViewByPosition returns null if position 0 is not laid out, and callers would then
        // fail on their first findViewById.
        return pages.getLayoutManager().findViewByPosition(0);
    }

    /**
     * The close button is looked up from the page's root view, outside the pager item, and a
     * second is let pass before the caller reopens the video.
     */
    private void closeVideo(View videoPage) {
        ((View) videoPage.getRootView()).findViewById(R.id.iv_close).performClick();
        host.pass(1_000);
    }

    @Test
    public void theFeedsDouyinSectionOpensTheGoodsByCategoryAndTheirVideos() {
        MainActivity main = start();
        IndexFragment feed = Screens.fragment(main.getSupportFragmentManager(), IndexFragment.class);
        RecyclerView sections = feed.getView().findViewById(R.id.recycler_view);
        // Scrolls half the feed's height per step, at most 20 steps, until the more link exists
        // and is shown; if it is never found, the click below throws.
        for (int i = 0; i < 20 && (main.findViewById(R.id.index_tiktok_title_more) == null || !main.findViewById(R.id.index_tiktok_title_more).isShown()); i++) {
            sections.scrollBy(0, sections.getHeight() / 2);
            host.pass(300);
        }
        main.findViewById(R.id.index_tiktok_title_more).performClick();
        TikTokGoodsActivity list = host.waitFor(TikTokGoodsActivity.class, 2_000);
        host.pass(1_500);
        // most liked first
        assertEquals("每日坚果", Screens.column(shownList(list), R.id.tv_video_title).get(0));

        XTabLayout tabs = list.findViewById(R.id.tab_layout);
        // The last tab is taken as the digital category, which the next check confirms from its
        // custom view's first text.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        host.pass(1_500);
        List<String> digital = Screens.column(shownList(list), R.id.tv_video_title);
        assertEquals("数码", Screens.texts(tabs.getTabAt(tabs.getTabCount() - 1).getCustomView()).get(0));
        // The filter is checked both ways: the charger is in the tab and the first tab's top goods
        // is not.
        assertTrue(digital.toString(), digital.contains("快充充电头") && !digital.contains("每日坚果"));

        View video = openFirstVideo(list);
        List<String> shown = Screens.texts(video);
        assertTrue(shown.toString(), shown.contains("20W快充，半小时充一半") && shown.contains("快充充电头") && shown.contains("分享赚¥4.60"));
    }

    @Test
    public void aSignedInUsersWishListKeepsTheVideoGoods() {
        MainActivity main = start();
        // Signs in first, so the favourite tap is sent for a user and does not open login.
        host.loginByPhone("13800000001");
        TikTokGoodsActivity list = openList(main);

        View video = openFirstVideo(list);
        // The icon starts unselected; after the tap and a second for the request it must be
        // selected.
        assertFalse(video.findViewById(R.id.iv_favorite).isSelected());
        video.findViewById(R.id.iv_favorite).performClick();
        host.pass(1_000);
        assertTrue(video.findViewById(R.id.iv_favorite).isSelected());
        closeVideo(video);

        // the video page asks the backend again: the goods is on the wish-list; tapping again takes it off
        video = openFirstVideo(list);
        assertTrue(video.findViewById(R.id.iv_favorite).isSelected());
        video.findViewById(R.id.iv_favorite).performClick();
        host.pass(1_000);
        closeVideo(video);
        video = openFirstVideo(list);
        // Reopened after the second tap, the icon must be off, so the removal also reached the
        // backend.
        assertFalse(video.findViewById(R.id.iv_favorite).isSelected());
    }

    @Test
    public void aSignedOutTapOnTheWishListOpensLogin() {
        TikTokGoodsActivity list = openList(start());
        View video = openFirstVideo(list);
        video.findViewById(R.id.iv_favorite).performClick();
        host.pass(1_000);
        assertTrue(host.top() instanceof LoginActivity);
        assertFalse(video.findViewById(R.id.iv_favorite).isSelected());
    }
}
