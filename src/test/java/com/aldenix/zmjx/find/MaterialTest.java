/*
 * Walks users through the material tab and the screens it leads to, checked against the backend
 * the Host serves. Each test logs in by phone number, then opens MainActivity or routes through
 * AppRouter or the bridge. It waits with host.pass and reads screens by walking view trees for
 * visible, non-empty texts. The helpers find fragments by searching nested fragment managers
 * breadth-first. They scroll RecyclerViews position by position so that rows off screen get bound
 * before they are read. They read the latest popup and toast from Robolectric's shadows. The
 * account chosen by the phone number decides the level, follows and posts each screen shows.
 */
package com.aldenix.zmjx.find;

import chao.android.tools.bybirdbridge.BridgeHelper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.GridView;
import com.luck.picture.lib.PictureSelectorActivity;
import org.robolectric.Robolectric;
import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.io.IOException;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;


import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.DeviceGallery;
import com.aldenix.zmjx.Host;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.business.ui.FragmentContainer;
import com.aldenix.zmjx.find.ui.ComplainActivity;
import com.aldenix.zmjx.find.ui.FindFragmentNew;
import com.aldenix.zmjx.find.ui.MaterialDetailActivity;
import com.aldenix.zmjx.find.ui.MaterialSearchActivity;
import com.aldenix.zmjx.find.ui.MyFollowFragment;
import com.aldenix.zmjx.find.ui.MyPostActivity;
import com.aldenix.zmjx.find.ui.PublishMaterialActivity;
import com.aldenix.zmjx.find.ui.SelectGoodsActivity;
import com.aldenix.zmjx.find.ui.material.MaterialFragment;
import com.aldenix.zmjx.find.ui.material.MaterialSubFragment;
import com.aldenix.zmjx.main.MainActivity;
import com.aldenix.zmjx.web.ui.WebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The material tab against the stand-in backend, from where a user reaches each screen. */
@RunWith(RobolectricTestRunner.class)
public class MaterialTest {

    private static final String READER = "13800000001";   // level 40, follows 老周的素材间
    private static final String NEWCOMER = "13800000002"; // follows nobody, has the AI assistant
    private static final String AUTHOR = "13800000004";   // 好物小站, level 30, has posts in every review state

    /**
     * JUnit creates a new instance for every test, so each test has its own Host.
     */
    private final Host host = new Host();

    @After
    public void closeApp() {
        host.close();
    }

    // ------------------------------------------------------------------ helpers

    private MainActivity openMaterialTab(String mobile) {
        // Logging in before the activity starts makes the tab load this account's data.
        host.loginByPhone(mobile);
        MainActivity main = (MainActivity) host.show(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.pass(1_000);
        main.findViewById(R.id.menu_material).performClick();
        // Gives the tab's pages three seconds to fill before the test reads them.
        host.pass(3_000);
        return main;
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // The list grows while the loop walks it, with each fragment's children appended at the
        // end. That makes the search breadth-first across nested managers, and the first fragment
        // of the type in that order is returned. If none matches, the test fails.
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i))) return type.cast(all.get(i));
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static MaterialFragment materialPage(FragmentActivity activity, int type) {
        // Searches only FindFragmentNew's direct children and matches on the TYPE argument. Type 1
        // is the first tab's page and 2 is the second; the sharing test swipes to index 1 and then
        // reads feed 2.
        List<Fragment> all = new ArrayList<>(fragment(activity, FindFragmentNew.class).getChildFragmentManager().getFragments());
        for (Fragment f : all) {
            if (f instanceof MaterialFragment && f.getArguments().getInt(MaterialFragment.TYPE) == type) return (MaterialFragment) f;
        }
        throw new AssertionError("no material page " + type);
    }

    /** The texts shown under a view. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // With a null visitor, the walk only collects texts.
        collect(view, texts, null);
        return texts;
    }

    /** The first shown text view under root whose text starts with the given text. */
    private static TextView find(View root, String text) {
        List<TextView> found = new ArrayList<>();
        // The visitor keeps only the first match in tree order. The collected texts list is thrown
        // away.
        collect(root, new ArrayList<>(), v -> {
            if (found.isEmpty() && v.getText().toString().startsWith(text)) found.add(v);
        });
        assertFalse("no text " + text + " in " + texts(root), found.isEmpty());
        return found.get(0);
    }

    private interface Visit {
        void on(TextView v);
    }

    private static void collect(View view, List<String> texts, Visit visit) {
        // A view that is not VISIBLE is skipped together with its whole subtree. Because the walk
        // starts at the root, a view under a hidden ancestor is never reached.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
            if (visit != null) visit.on((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts, visit);
        }
    }

    /** The row (a direct child of the list) that shows the text, scrolling the list as a user would until it shows. */
    private View rowOf(RecyclerView list, String text) {
        // Bounded by the item count. Each round first checks the rows bound right now, then
        // scrolls to position i and waits, so a row further down gets bound before a later round
        // looks for it. The match uses contains on the row's joined texts, so a prefix of a text
        // is enough.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            for (int c = 0; c < list.getChildCount(); c++) {
                if (texts(list.getChildAt(c)).toString().contains(text)) return list.getChildAt(c);
            }
            list.scrollToPosition(i);
            host.pass(100);
        }
        throw new AssertionError("no row with " + text + " in " + listTexts(list));
    }

    /** Every text of the list, scrolling it from top to bottom. */
    private List<String> listTexts(RecyclerView list) {
        List<String> all = new ArrayList<>();
        // A row bound at several scroll positions is collected again each time. The list can hold
        // duplicates, which is harmless because callers only use contains.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            host.pass(100);
            for (int c = 0; c < list.getChildCount(); c++) all.addAll(texts(list.getChildAt(c)));
        }
        // Scrolls back to the top so a later rowOf starts from the first row.
        list.scrollToPosition(0);
        host.pass(100);
        return all;
    }

    /** The list of the category page shown in the material page of a type. */
    private static RecyclerView feed(FragmentActivity activity, int type) {
        MaterialFragment page = materialPage(activity, type);
        // The pager is read only to name its current item in the failure message.
        ViewPager categories = page.getView().findViewById(R.id.main_vp);
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            // The category page whose user-visible hint is set is the one the pager shows. Pages
            // without a view yet are skipped.
            if (f instanceof MaterialSubFragment && f.getView() != null && f.getUserVisibleHint()) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no category page at " + categories.getCurrentItem());
    }

    private static View popup() {
        // Returns the latest popup ever shown, even if it has since been dismissed. It fails only
        // when no popup was shown at all.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", window);
        return window.getContentView();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    // ------------------------------------------------------------------ tab shell

    @Test
    public void theMaterialTabShowsItsThreePagesAndItsGuideOnce() {
        MainActivity main = openMaterialTab(READER);
        View page = fragment(main, FindFragmentNew.class).getView();
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        assertEquals("爆款素材", tabs.getTabAt(0).getText());
        assertEquals("宣传素材", tabs.getTabAt(1).getText());
        assertEquals("我的关注", tabs.getTabAt(2).getText());
        View guide = page.findViewById(R.id.material_guide_view);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // Three taps on next end the guide. The finished guide is stored in SPUtils, so it is not
        // shown a second time.
        for (int i = 0; i < 3; i++) {
            page.findViewById(R.id.tv_guide_next).performClick();
            host.pass(100);
        }
        assertEquals(View.GONE, guide.getVisibility());
        assertTrue(SPUtils.getData("is_material_guide_shown", false));
    }

    @Test
    public void myPostsAndPublishingFromTheTabNeedTheBlackWhaleLevel() {
        MainActivity main = openMaterialTab(READER);
        View page = fragment(main, FindFragmentNew.class).getView();
        // READER's level is below black whale: the avatar tap only shows a toast, and MainActivity
        // stays on top.
        page.findViewById(R.id.iv_avatar).performClick();
        host.pass(500);
        assertEquals("您的等级不足，请升级黑鲸后再来", toast());
        assertTrue(host.top() instanceof MainActivity);
        page.findViewById(R.id.iv_add_material).performClick();
        host.pass(500);
        // The add menu still offers goods review, but it has no publish items at this level.
        List<String> menu = texts(popup());
        assertTrue(menu.toString(), menu.contains("商品审核"));
        assertFalse(menu.contains("发布爆款素材") || menu.contains("发布宣传素材"));
    }

    // ------------------------------------------------------------------ feeds, follow

    @Test
    public void theFeedsListMaterialFromTheBackendByType() {
        MainActivity main = openMaterialTab(READER);
        // Type 1 is the first tab's feed, whose first category lists the backend's material with
        // its author and goods title.
        List<String> hot = listTexts(feed(main, 1));
        assertTrue(hot.toString(), hot.contains("夏天就靠这条碎花裙，显瘦又透气，领券后只要九十九！") && hot.contains("碎花雪纺收腰连衣裙夏季新款"));
        assertTrue(hot.contains("好物小站") && hot.contains("办公室必备坚果，一天一袋，健康解馋。"));
        assertFalse(hot.contains("手撕牛肉干，追剧零食首选。")); // another category
        List<String> promotion = listTexts(feed(main, 2));
        assertTrue(promotion.toString(), promotion.contains("邀请好友一起省，新人下单享专属礼包。"));
    }

    @Test
    public void followingAnAuthorShowsTheirMaterialUnderMyFollow() {
        MainActivity main = openMaterialTab(NEWCOMER);
        // NEWCOMER follows nobody, so the row's button starts out as follow.
        TextView follow = rowOf(feed(main, 1), "办公室必备坚果").findViewById(R.id.tv_follow_btn);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        host.pass(1_000);
        assertEquals("已关注", follow.getText().toString());

        ((ViewPager) fragment(main, FindFragmentNew.class).getView().findViewById(R.id.view_pager)).setCurrentItem(2);
        // Page index 2 of view_pager is the follow page; the wait lets it load its list.
        host.pass(2_000);
        List<String> followed = listTexts(fragment(main, MyFollowFragment.class).getView().findViewById(R.id.recycler_view));
        assertTrue(followed.toString(), followed.contains("办公室必备坚果，一天一袋，健康解馋。"));
        assertTrue(followed.contains("透明收纳箱三只装，换季整理衣物不发愁。"));
        // Material from an author who was not followed stays out of the follow list.
        assertFalse(followed.contains("夏天就靠这条碎花裙，显瘦又透气，领券后只要九十九！"));
    }

    @Test
    public void copyingACommentPutsTheUsersBuyCodeOnTheClipboard() {
        MainActivity main = openMaterialTab(READER);
        View row = rowOf(feed(main, 1), "夏天就靠这条碎花裙");
        // The comment is found by its prefix. Its copy button is a sibling in the same parent
        // view.
        TextView comment = find(row, "领券下单更划算");
        ((View) comment.getParent()).findViewById(R.id.tv_copy).performClick();
        host.pass(1_000);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text starts with the comment, followed by the bracketed goods title and the
        // coupon price. The shown comment is then updated to the copied text, which the next check
        // confirms.
        assertTrue(copied, copied.startsWith("领券下单更划算\n【碎花雪纺收腰连衣裙夏季新款】券后¥") && copied.contains("复制口令"));
        assertEquals(copied, comment.getText().toString());
    }

    @Test
    public void oneTapMomentsAsksForTheAssistantFirst() {
        // READER has no AI assistant, so the tap opens the prompt to set one up instead of
        // posting.
        MainActivity main = openMaterialTab(READER);
        rowOf(feed(main, 1), "夏天就靠这条碎花裙").findViewById(R.id.tv_update_moment).performClick();
        host.pass(1_000);
        List<String> shown = Host.texts(main);
        assertTrue(shown.toString(), shown.contains("一键更圈需要开通AI助理后才能使用") && shown.contains("去设置"));
    }

    @Test
    public void oneTapMomentsPostsThePicturesThroughTheUsersAssistant() {
        MainActivity main = openMaterialTab(NEWCOMER);
        rowOf(feed(main, 1), "夏天就靠这条碎花裙").findViewById(R.id.tv_update_moment).performClick();
        host.pass(1_000);
        // The option is read from the popup's tv_follow view, as the layout names it.
        TextView pictures = popup().findViewById(R.id.tv_follow);
        assertEquals("图片更圈", pictures.getText().toString());
        pictures.performClick();
        host.pass(1_000);
        assertEquals("更圈成功", toast());
    }

    @Test
    public void sharingAMaterialWithoutPicturesSaysThereIsNothingToShare() {
        MainActivity main = openMaterialTab(READER);
        // the user opens the promotion page and taps share on its text-only material
        ((ViewPager) fragment(main, FindFragmentNew.class).getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        host.pass(2_000);
        // After the swipe to index 1, feed type 2 is the visible feed. Its text-only row offers
        // nothing to share, and no activity opens.
        rowOf(feed(main, 2), "新人福利文案").findViewById(R.id.tv_share).performClick();
        host.pass(1_000);
        assertEquals("没有可分享内容", toast());
        assertTrue(host.top() instanceof MainActivity);
    }

    // ------------------------------------------------------------------ my follow

    @Test
    public void myFollowListsFollowedAuthorsMaterialAndRecommendsOthers() {
        MainActivity main = openMaterialTab(READER);
        ((ViewPager) fragment(main, FindFragmentNew.class).getView().findViewById(R.id.view_pager)).setCurrentItem(2);
        host.pass(2_000);
        List<String> shown = listTexts(fragment(main, MyFollowFragment.class).getView().findViewById(R.id.recycler_view));
        // Besides the material of followed authors, the page lists recommended authors. READER
        // does not follow 好物小站, so that author's material is absent.
        assertTrue(shown.toString(), shown.contains("推荐关注") && shown.contains("好物小站"));
        assertTrue(shown.contains("夏天就靠这条碎花裙，显瘦又透气，领券后只要九十九！"));
        assertFalse(shown.contains("办公室必备坚果，一天一袋，健康解馋。"));
    }

    // ------------------------------------------------------------------ search

    private MaterialSearchActivity openSearch(String mobile) {
        MainActivity main = openMaterialTab(mobile);
        fragment(main, FindFragmentNew.class).getView().findViewById(R.id.iv_search).performClick();
        // Returns once the search activity is on top, waiting at most two seconds.
        return host.waitFor(MaterialSearchActivity.class, 2_000);
    }

    private void search(Activity search, String input) {
        EditText et = search.findViewById(R.id.et_input);
        et.setText(input);
        // The editor's search action starts the query as the keyboard's search key would.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.pass(1_500);
    }

    @Test
    public void aSearchFiltersMaterialByKeyword() {
        MaterialSearchActivity search = openSearch(READER);
        search(search, "坚果");
        List<String> found = listTexts(search.findViewById(R.id.recycler_view));
        assertTrue(found.toString(), found.contains("办公室必备坚果，一天一袋，健康解馋。"));
        assertFalse(found.contains("手撕牛肉干，追剧零食首选。"));
    }

    @Test
    public void anEmptySearchSendsNothingAndTheConditionPicksTheField() {
        MaterialSearchActivity search = openSearch(READER);
        search(search, "");
        // An empty keyword sends no query, so the list stays empty.
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        search.findViewById(R.id.tv_condition).performClick();
        // Choosing nickname switches the field searched. "好物" then matches 好物小站's material and not
        // 老周的素材间's.
        popup().findViewById(R.id.tv_nickname).performClick();
        assertEquals("用户昵称", ((TextView) search.findViewById(R.id.tv_condition)).getText().toString());
        search(search, "好物");
        List<String> found = listTexts(search.findViewById(R.id.recycler_view));
        assertTrue(found.toString(), found.contains("办公室必备坚果，一天一袋，健康解馋。"));
        assertFalse(found.contains("老周的素材间"));
    }

    // ------------------------------------------------------------------ my posts, detail

    private MyPostActivity openMyPosts() {
        host.loginByPhone(AUTHOR);
        host.show(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.pass(500);
        // Opens my posts through the router, which needs MainActivity to be shown first.
        AppRouter.showMyPost();
        MyPostActivity posts = host.waitFor(MyPostActivity.class, 2_000);
        host.pass(1_000);
        return posts;
    }

    private RecyclerView postsTab(MyPostActivity posts, int position) {
        ((ViewPager) posts.findViewById(R.id.view_pager)).setCurrentItem(position);
        host.pass(1_500);
        for (Fragment f : posts.getSupportFragmentManager().getFragments()) {
            // Maps a tab position to the state argument of its fragment: 0 is state 3, 1 is 1, 2
            // is 2 and 3 is 4. For example, postsTab(posts, 2) returns the state-2 list, where the
            // refused posts are. Only fragments the pager has created a view for are considered.
            if (f.getView() != null && f.getArguments().getInt("state") == new int[]{3, 1, 2, 4}[position]) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no tab " + position);
    }

    @Test
    public void myPostsListTheAuthorsMaterialByReviewState() {
        MyPostActivity posts = openMyPosts();
        List<String> onShelf = listTexts(postsTab(posts, 0));
        assertTrue(onShelf.toString(), onShelf.contains("办公室必备坚果，一天一袋，健康解馋。"));
        assertFalse(onShelf.contains("手撕牛肉干，追剧零食首选。"));
        assertTrue(listTexts(postsTab(posts, 1)).contains("冷泡乌龙茶包，夏天一杯清爽解腻。"));
        // Tab 3 lists expired posts.
        assertTrue(listTexts(postsTab(posts, 3)).contains("春季上新教程（已过期）"));
    }

    @Test
    public void deletingARefusedPostFromItsDetailRemovesItFromMyPosts() {
        MyPostActivity posts = openMyPosts();
        View refused = rowOf(postsTab(posts, 2), "收纳隔板");
        // A refused row shows its refusal reason inline.
        assertTrue(texts(refused).contains("拒绝原因：文案含站外引流信息"));
        refused.performClick();
        MaterialDetailActivity detail = host.waitFor(MaterialDetailActivity.class, 2_000);
        host.pass(1_000);
        List<String> shown = Host.texts(detail);
        assertTrue(shown.toString(), shown.contains("文案含站外引流信息") && shown.contains("居家") && shown.contains("修改"));
        detail.findViewById(R.id.tv_delete).performClick();
        host.pass(1_500);
        assertEquals("删除成功", toast());
        // Deleting finishes the detail screen, and the refused tab no longer lists the post.
        assertTrue(detail.isFinishing());
        assertFalse(listTexts(postsTab(posts, 2)).toString().contains("收纳隔板"));
    }

    @Test
    public void deletingAnotherAuthorsMaterialIsRefusedByTheBackend() {
        host.loginByPhone(READER);
        // Opens by id a material READER did not publish.
        AppRouter.showMaterialDetail(700002);
        MaterialDetailActivity detail = host.waitFor(MaterialDetailActivity.class, 2_000);
        host.pass(1_000);
        // The modify button is hidden for a material that is not the user's own.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_modify).getVisibility());
        detail.findViewById(R.id.tv_delete).performClick();
        host.pass(1_500);
        assertEquals("只能删除自己发布的素材", toast());
        // The backend's refusal shows as a toast, and the detail screen stays open.
        assertFalse(detail.isFinishing());
    }

    // ------------------------------------------------------------------ publish, goods

    @Test
    public void anEditedPostIsSavedAndListedUnderReview() {
        MyPostActivity posts = openMyPosts();
        rowOf(postsTab(posts, 2), "桌面收纳盒").performClick();
        MaterialDetailActivity detail = host.waitFor(MaterialDetailActivity.class, 2_000);
        host.pass(1_000);
        detail.findViewById(R.id.tv_modify).performClick();
        PublishMaterialActivity publish = host.waitFor(PublishMaterialActivity.class, 2_000);
        host.pass(1_000);
        ((EditText) publish.findViewById(R.id.et_input)).setText("桌面收纳盒，换了实拍图。");
        assertTrue(publish.findViewById(R.id.tv_publish).isEnabled());
        publish.findViewById(R.id.tv_publish).performClick();
        host.pass(1_500);
        assertEquals("素材提交成功，请耐心等待审核", toast());
        // Saving finishes both the publish and the detail screens and drops the post from the
        // refused tab. Opening my posts again lists it under tab 1, with the edited text.
        assertTrue(publish.isFinishing() && detail.isFinishing());
        assertFalse(listTexts(postsTab(posts, 2)).toString().contains("桌面收纳盒"));
        posts.finish();
        host.pass(200);
        AppRouter.showMyPost();
        MyPostActivity again = host.waitFor(MyPostActivity.class, 2_000);
        host.pass(1_000);
        assertTrue(listTexts(postsTab(again, 1)).contains("桌面收纳盒，换了实拍图。"));
    }

    /** What the "+" menu's publish items open (the menu offers them from the black-whale level). */
    private PublishMaterialActivity openPublish(String mobile, int materialType) {
        host.loginByPhone(mobile);
        Activity main = host.show(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.pass(500);
        // materialType chooses the kind of post. Type 2's default category is 邀请海报 and needs a
        // picture, as the next test shows.
        AppRouter.showPublishMaterial(main, materialType, null);
        PublishMaterialActivity publish = host.waitFor(PublishMaterialActivity.class, 2_000);
        host.pass(1_000);
        return publish;
    }

    @Test
    public void aNewPostWithAPictureEndsInTheUploadFailureAndIsNotSent() throws IOException {
        // Writes an 8 by 8 PNG to the cache directory and registers its path with DeviceGallery
        // under MediaStore's authority, so the picker lists it.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shelf.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(DeviceGallery.class, MediaStore.AUTHORITY).pictures.add(picture.getPath());
        PublishMaterialActivity publish = openPublish(AUTHOR, 2);
        publish.findViewById(R.id.material_category).performClick();
        // tv_sure confirms the popup's preselected category.
        popup().findViewById(R.id.tv_sure).performClick();
        assertEquals("邀请海报", ((TextView) publish.findViewById(R.id.tv_category_select_tip)).getText().toString());
        ((EditText) publish.findViewById(R.id.et_input)).setText("新人专享礼包，快来领取");
        // Text alone does not enable publishing for this type. The button turns on only once a
        // picture is added.
        assertFalse(publish.findViewById(R.id.tv_publish).isEnabled());

        RecyclerView media = publish.findViewById(R.id.addMediaView);
        media.getChildAt(0).findViewById(R.id.iv_image).performClick(); // the add tile
        host.pass(300);
        popup().findViewById(R.id.iv_select_photo).performClick();
        // The request intent is captured before the picker finishes, so its result can be handed
        // back below.
        Intent request = shadowOf(publish).peekNextStartedActivityForResult().intent;
        Activity picker = host.waitFor(PictureSelectorActivity.class, 2_000);
        GridView grid = findGrid(picker.getWindow().getDecorView());
        // Selects the grid's first item, the one picture registered above.
        grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
        // The done button is found by the prefix of its count label.
        find(picker.getWindow().getDecorView(), "完成(1/").performClick();
        host.pass(300);
        assertTrue(picker.isFinishing());
        // Robolectric does not deliver the picker's result to the activity that asked for it, so
        // the code and data are forwarded by hand.
        shadowOf(publish).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        host.pass(300);
        assertEquals(2, media.getAdapter().getItemCount()); // the picture and the add tile
        assertTrue(publish.findViewById(R.id.tv_publish).isEnabled());

        publish.findViewById(R.id.tv_publish).performClick();
        // Polls up to 30 times at 500 ms, 15 seconds in all, for the upload failure toast, and
        // stops as soon as it shows.
        for (int t = 0; t < 30 && !"第1张图片上传失败".equals(toast()); t++) host.pass(500);
        assertEquals("第1张图片上传失败", toast());
        // After the failed upload, publish is enabled again and the screen stays open, so nothing
        // was sent.
        assertTrue(publish.findViewById(R.id.tv_publish).isEnabled());
        assertFalse(publish.isFinishing());
    }

    private static GridView findGrid(View view) {
        // Depth-first search for the first GridView, or null if there is none.
        if (view instanceof GridView) return (GridView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView found = findGrid(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void goodsForAPostArePickedOnTheirPlatformAndSearched() {
        PublishMaterialActivity publish = openPublish(AUTHOR, 1);
        publish.findViewById(R.id.material_select_goods).performClick();
        host.pass(200);
        // Goods cannot be picked before a platform is chosen.
        assertEquals("请先选择商品来源", toast());
        publish.findViewById(R.id.material_select_goods_platform).performClick();
        host.pass(200);
        // Confirms the popup's preselected platform.
        popup().findViewById(R.id.tv_sure).performClick();
        assertEquals("淘宝/天猫", ((TextView) publish.findViewById(R.id.tv_select_goods_platform_tip)).getText().toString());

        publish.findViewById(R.id.material_select_goods).performClick();
        SelectGoodsActivity goods = host.waitFor(SelectGoodsActivity.class, 2_000);
        host.pass(1_000);
        RecyclerView list = goods.findViewById(R.id.recycler_view);
        List<String> recommended = listTexts(list);
        assertTrue(recommended.toString(), recommended.contains("为你推荐") && recommended.contains("头戴式降噪耳机折叠款"));
        assertFalse(recommended.contains("入耳式蓝牙耳机长续航")); // another platform
        ((EditText) goods.findViewById(R.id.et_input)).setText("耳机");
        goods.findViewById(R.id.tv_search).performClick();
        host.pass(1_000);
        List<String> found = listTexts(list);
        assertTrue(found.toString(), found.contains("搜索结果") && found.contains("头戴式降噪耳机折叠款"));
        // The search narrows the list to the keyword. A platform item that does not match is gone.
        assertFalse(found.contains("20W快充充电头双口"));
        // Adding an item closes the goods screen and lists it on the publish screen.
        rowOf(list, "头戴式降噪耳机折叠款").findViewById(R.id.commodity_add).performClick();
        host.pass(500);
        assertTrue(goods.isFinishing());
        List<String> chosen = Host.texts(publish);
        assertTrue(chosen.toString(), chosen.contains("已添加商品") && chosen.contains("头戴式降噪耳机折叠款"));
    }

    // ------------------------------------------------------------------ complain

    @Test
    public void aComplaintFromTheFeedIsAcceptedOnceATypeIsPicked() {
        MainActivity main = openMaterialTab(READER);
        // The row's dropdown offers the complaint entry.
        rowOf(feed(main, 1), "办公室必备坚果").findViewById(R.id.iv_dropdown).performClick();
        find(popup(), "投诉").performClick();
        ComplainActivity complain = host.waitFor(ComplainActivity.class, 2_000);
        host.pass(1_000);
        View submit = complain.findViewById(R.id.tv_submit);
        // Submit stays disabled until a complaint type is picked.
        assertFalse(submit.isEnabled());
        find(complain.findViewById(R.id.recycler_view), "虚假宣传").performClick();
        host.pass(200);
        assertTrue(submit.isEnabled());
        submit.performClick();
        host.pass(1_500);
        assertEquals("提交成功", toast());
        assertTrue(complain.isFinishing());
    }

    @Test
    public void aComplaintWithoutAReasonOrTwiceIsRefused() {
        host.loginByPhone(NEWCOMER);
        // Opens the complaint screen for a material by id through the router.
        AppRouter.showComplain(700003);
        ComplainActivity complain = host.waitFor(ComplainActivity.class, 2_000);
        host.pass(1_000);
        complain.findViewById(R.id.tv_submit).performClick(); // what the still disabled button would send
        host.pass(1_500);
        assertEquals("请选择投诉原因", toast());
        find(complain.findViewById(R.id.recycler_view), "广告引流").performClick();
        host.pass(200);
        complain.findViewById(R.id.tv_submit).performClick();
        host.pass(1_500);
        assertEquals("提交成功", toast());
        // A second complaint about the same material. The new screen is taken from the top
        // activity.
        AppRouter.showComplain(700003);
        host.pass(1_000);
        ComplainActivity again = (ComplainActivity) host.top();
        find(again.findViewById(R.id.recycler_view), "其他").performClick();
        host.pass(200);
        again.findViewById(R.id.tv_submit).performClick();
        host.pass(1_500);
        // The backend refuses the repeat complaint, and the screen stays open.
        assertEquals("您已投诉过该素材，请等待处理", toast());
        assertFalse(again.isFinishing());
    }

    // ------------------------------------------------------------------ private school

    /** The private school as a page opens it: the bridge path "/app/privateSchool". */
    private FragmentContainer openPrivateSchool(String mobile) {
        host.loginByPhone(mobile);
        Activity from = host.show(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.pass(500);
        // The same message a page sends. It opens the school inside a FragmentContainer.
        BridgeHelper.messageToApp(from, "{\"method\":\"/app/privateSchool\"}", null);
        FragmentContainer school = host.waitFor(FragmentContainer.class, 2_000);
        host.pass(1_500);
        return school;
    }

    @Test
    public void thePrivateSchoolLocksCoursesAboveTheUsersLevel() {
        FragmentContainer school = openPrivateSchool(READER);
        RecyclerView list = school.findViewById(R.id.recycler_view);
        List<String> shown = listTexts(list);
        // Courses above the user's level are still listed, with a label showing the level they
        // need.
        assertTrue(shown.toString(), shown.contains("新手教程") && shown.contains("VIP进阶课") && shown.contains("VIP会员及以上专享"));
        // Tapping a locked course shows the upgrade tip instead of opening it.
        rowOf(list, "VIP进阶课").findViewById(R.id.college_common_more).performClick();
        host.pass(1_500);
        List<String> tip = Host.texts(school);
        assertTrue(tip.toString(), tip.contains("升级为VIP会员后解锁全部课程") && tip.contains("黑鲸特训营"));
    }

    @Test
    public void aCourseWithinTheUsersLevelOpens() {
        FragmentContainer school = openPrivateSchool(NEWCOMER); // level 30: VIP courses open, black-whale ones don't
        RecyclerView list = school.findViewById(R.id.recycler_view);
        rowOf(list, "VIP进阶课").findViewById(R.id.college_common_more).performClick();
        host.pass(1_000);
        // A course within the user's level opens in a WebActivity.
        assertTrue(host.top() instanceof WebActivity);
    }
}
