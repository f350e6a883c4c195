/*
 * Exercises the material share sheet (ShareDialogActivity) that the bridge path /app/shareMaterial
 * opens, with the image list read from the server's material detail, as a material page would pass
 * it. Tests pick items in the sheet's GridView, tap platforms in its RecyclerView row, and then
 * check new DCIM files, the follow-up AlertDialog, clipboard text and toasts; the last test
 * instead feeds empty and mixed video-and-image content to check the rules the sheet enforces
 * before and during picking. Since no WeChat or Weibo app is installed, every path that would
 * leave the app ends in a toast.
 */
package com.aldenix.zmjx.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.aldenix.zmjx.Host;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.sharecomponent.ShareDialogActivity;
import com.aldenix.zmjx.utils.ClipUtil;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/** The share sheet of a material (and the share engine behind its choices). */
public class ShareSheetTest extends ShareTestBase {

    /**
     * The material's share words; the save path copies them to the clipboard, where they are
     * compared again.
     */
    private static final String WORDS = "夏天就靠这条碎花裙，显瘦又透气，领券后只要九十九！";

    /**
     * The share button of material 700001 (bridge /app/shareMaterial, as a material page calls it), with the
     * pictures its detail from the backend lists.
     */
    private ShareDialogActivity openSheet() throws IOException {
        // The detail is fetched straight from the server over HTTP so the sheet gets exactly the
        // image list the backend lists for material 700001.
        String detail;
        try (InputStream in = new URL(Host.server.baseUrl() + "item-center/material/detail?materialId=700001").openStream()) {
            detail = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // entry.imgUrls is a single string, passed on as it is; it is pasted into JSON by
        // concatenation, so it must contain no double quotes.
        String imgUrls = JsonParser.parseString(detail).getAsJsonObject().getAsJsonObject("entry").get("imgUrls").getAsString();
        bridge(main, "/app/shareMaterial", "{\"imgUrls\":\"" + imgUrls + "\",\"tjRemark\":\"" + WORDS + "\",\"materialId\":700001}");
        ShareDialogActivity sheet = host.waitFor(ShareDialogActivity.class, 3_000);
        // The pause lets the sheet fill its grid before tests count or click its children.
        host.pass(500);
        return sheet;
    }

    private static GridView grid(ShareDialogActivity sheet) {
        // The grid id is in the app's R while the platform row's id is in the share component's R;
        // the two cannot be swapped.
        return sheet.findViewById(com.aldenix.zmjx.R.id.gridview);
    }

    /** Swipes the sheet's platform row to a platform and taps it (0 WeChat, 1 Moments, 2 QQ, 3 Weibo, 4 save). */
    private void tapPlatform(ShareDialogActivity sheet, int index) {
        RecyclerView row = sheet.findViewById(com.aldenix.zmjx.sharecomponent.R.id.share_component_platforms);
        // A RecyclerView keeps holders only for visible positions; without the scroll and the
        // pause below, findViewHolderForAdapterPosition returns null for a platform off screen.
        row.scrollToPosition(index);
        host.pass(200);
        row.findViewHolderForAdapterPosition(index).itemView.performClick();
    }

    @Test
    public void savingPickedImagesAddsTheGoodsPosterAndOffersWeChat() throws Exception {
        host.loginByPhone("13800000001");
        ShareDialogActivity sheet = openSheet();
        assertTrue(Host.texts(sheet).containsAll(Arrays.asList("微信好友", "朋友圈", "QQ", "微博", "取消")));
        // Two grid cells, one per image in the material detail.
        assertEquals(2, grid(sheet).getCount());
        // Clicking each cell selects it, so both images are picked before saving.
        grid(sheet).getChildAt(0).performClick();
        grid(sheet).getChildAt(1).performClick();
        look(sheet, "share-sheet");

        List<File> before = gallery();
        // Index 4 is the save entry at the end of the row, which is why tapPlatform scrolls first.
        tapPlatform(sheet, 4);
        assertTrue(Host.texts(sheet).contains("保存"));
        // both images and the goods poster (the material's goods with the sharer's password) land in the gallery
        assertTrue(passUntil(8_000, () -> ShadowAlertDialog.getLatestAlertDialog() != null));
        List<File> saved = gallery();
        saved.removeAll(before);
        // Three new files: the two picked images plus the one goods poster the save adds.
        assertEquals(3, saved.size());
        int posters = 0;
        for (int i = 0; i < saved.size(); i++) {
            // The poster is told apart by height: only a picture over 700 pixels tall counts, and
            // the two plain images are expected to stay below that.
            if (keep(saved.get(i), "saved-" + i).getHeight() > 700) posters++;
        }
        assertEquals("one goods poster", 1, posters);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog text is two numbered lines joined by blank lines; the whole string must match
        // exactly.
        assertTrue(Host.texts(sheet).contains("① 分享文案已复制\n\n② 商品图片已保存到手机"));
        assertEquals(WORDS, ClipUtil.getClip(sheet));
        look(sheet, "saved-dialog");

        // WeChat is not installed on this phone
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.pass(300);
        assertTrue(toastShown("请您安装微信客户端"));
    }

    @Test
    public void weChatAndWeiboChoicesEndInNotInstalled() throws Exception {
        // a phone without the WeChat app cannot start its share screen
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        host.loginByPhone("13800000001");
        ShareDialogActivity sheet = openSheet();
        grid(sheet).getChildAt(0).performClick();
        // One image picked, then WeChat at index 0.
        tapPlatform(sheet, 0);
        assertTrue(passUntil(5_000, () -> toastShown("请您安装微信客户端")));

        // Weibo at index 3 fails straight away, so a short pass is enough for its toast.
        tapPlatform(sheet, 3);
        host.pass(300);
        assertTrue(toastShown("请您安装微博客服端"));

        // several images to Moments need the multi-image service; without it the images go to a WeChat chat
        grid(sheet).getChildAt(1).performClick();
        // With two images picked, Moments (index 1) first asks about the multi-image service
        // through a dialog.
        tapPlatform(sheet, 1);
        assertTrue(passUntil(3_000, () -> Host.texts(sheet).contains("开启多图分享服务")));
        // Declining the service takes the chat path, which copies the words and says so in the
        // sheet.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.pass(300);
        assertTrue(Host.texts(sheet).contains("分享文案已复制"));
    }

    @Test
    public void sheetNeedsContentAndTakesAVideoOrImagesNotBoth() throws Exception {
        // An empty image list with no video leaves nothing to share, so a toast shows and no sheet
        // opens.
        bridge(main, "/app/shareMaterial", "{\"imgUrls\":\"\",\"tjRemark\":\"x\",\"materialId\":700001}");
        host.pass(500);
        assertTrue(toastShown("没有可分享内容"));
        assertFalse(host.top() instanceof ShareDialogActivity);

        String base = Host.server.baseUrl();
        bridge(main, "/app/shareMaterial", "{\"videoUrl\":\"" + base + "media/clip.mp4\",\"videoCoverUrl\":\"" + base + "img/9575cd.png\","
                + "\"imgUrls\":\"" + base + "img/7986cb.png\",\"tjRemark\":\"x\",\"materialId\":700006}");
        ShareDialogActivity sheet = host.waitFor(ShareDialogActivity.class, 3_000);
        host.pass(500);
        // Two cells: the video, shown by its cover, and the one image.
        assertEquals(2, grid(sheet).getCount());
        grid(sheet).getChildAt(0).performClick();   // the video
        grid(sheet).getChildAt(1).performClick();   // an image as well
        host.pass(300);
        // Picking the image after the video is refused with a toast, so a selection holds either
        // one video or images.
        assertTrue(toastShown("不能同时选中视频和图片"));
    }
}
