/*
 * Drives the share engine from AppRouter share dialogs and bridge paths and judges it by what
 * leaves the app: the chooser intent awaitChooser catches, the pictures written to the share temp
 * folder (read back as QR codes), toasts, and whether any screen started. Each test begins on the
 * main activity ShareTestBase launches. goods() builds the per-item picture request that the
 * goods-poster test reuses for a listed item and for one the server no longer has. Logging in
 * comes first wherever a poster or water mark must carry the user's invite QR.
 */
package com.aldenix.zmjx.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.aldenix.zmjx.Host;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.business.share.SharePicParam;
import com.aldenix.zmjx.business.share.WaterMaskParams;
import com.aldenix.zmjx.share.ShareActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

/** The share engine's backend-made pictures and WeChat paths; opening a WeChat mini-program. */
public class ShareEngineTest extends ShareTestBase {

    /**
     * One main image of one item for the share dialog, pointed at a picture on Host's server; only
     * the item id varies between calls, and it decides which item the poster is composed for.
     */
    private SharePicParam goods(String itemId) {
        SharePicParam param = new SharePicParam();
        param.setItemId(itemId);
        param.setImgType("1");
        param.setPlatForm(1);
        param.setImageUrls(Host.server.baseUrl() + "img/e57373.png");
        return param;
    }

    @Test
    public void goodsPostersAreComposedByTheBackendAndAGoneItemSaysSo() throws Exception {
        // Without a login the poster has no invite code to put into its QR, so log in before
        // opening the dialog.
        host.loginByPhone("13800000001");
        // a goods post's share button (find/share/ShareComListenerV2): main images as goods posters, sub images as they are
        AppRouter.openShareDialog(main, 1, 700001, Collections.singletonList(goods("600101")),
                Collections.singletonList(Host.server.baseUrl() + "img/f06292.png"), "碎花裙");
        ShareActivity screen = host.waitFor(ShareActivity.class, 3_000);
        screen.findViewById(R.id.share_sys_btn).performClick();
        // The chooser wraps the real send intent in EXTRA_INTENT, so the image URIs are read from
        // the inner intent.
        Intent chooser = awaitChooser(8_000);
        assertNotNull("no system share sheet", chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        List<Uri> images = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Two URIs: the poster made from the one main image plus the single sub image passed as it
        // is.
        assertEquals(2, images.size());
        // the goods poster carries the QR of the goods' share link with the sharer's invite code
        List<String> codes = new ArrayList<>();
        // Every regular file under the temp folder is decoded; pictures without a QR add null,
        // which is harmless because only the expected link is looked for, and the list doubles as
        // the failure message.
        try (Stream<Path> files = Files.walk(Paths.get(ShareHelper.getTmpFileDir(main)))) {
            files.filter(Files::isRegularFile).forEach(f -> codes.add(qrText(BitmapFactory.decodeFile(f.toString()))));
        }
        // The item id 600101 here must match the one given to goods() above.
        assertTrue(codes.toString(), codes.contains(Host.server.baseUrl() + "h5/goods?itemId=600101&code=A7K2Q9"));
        // Cancelling and passing time lets this screen finish, so host.top() below finds the new
        // dialog rather than this one.
        screen.findViewById(R.id.cancel_btn).performClick();
        host.pass(300);

        AppRouter.openShareDialog(main, 1, 700001, Collections.singletonList(goods("999999")), Collections.emptyList(), "下架了");
        host.pass(500);
        // Taken from the top of the stack after a fixed pause instead of waitFor; the cast fails
        // if the dialog did not open.
        ShareActivity gone = (ShareActivity) host.top();
        gone.findViewById(R.id.share_sys_btn).performClick();
        assertTrue(passUntil(3_000, () -> toastShown("商品已下架")));
    }

    @Test
    public void waterMarkNeedsTheInviteQrCodeOfALoggedInUser() throws Exception {
        WaterMaskParams mark = new WaterMaskParams();
        mark.userQrCode = true;
        // Any non-null picture request carries this same mark object; it is reused unchanged for
        // the logged-out and logged-in attempts.
        mark.qrCodePosition = 3;
        // a material page's share (find/share/ShareListener): the image gets the user's invite QR as a water mark
        AppRouter.openShareDialog(main, mark, Collections.singletonList(Host.server.baseUrl() + "img/e57373.png"), "碎花裙");
        ShareActivity screen = host.waitFor(ShareActivity.class, 3_000);
        screen.findViewById(R.id.share_sys_btn).performClick();
        // Logged out there is no invite QR, so the share stops with a toast and no chooser is
        // needed to prove it.
        assertTrue(passUntil(3_000, () -> toastShown("分享失败")));
        screen.findViewById(R.id.cancel_btn).performClick();
        host.pass(300);

        host.loginByPhone("13800000001");
        AppRouter.openShareDialog(main, mark, Collections.singletonList(Host.server.baseUrl() + "img/e57373.png"), "碎花裙");
        host.pass(500);
        ShareActivity again = (ShareActivity) host.top();
        again.findViewById(R.id.share_sys_btn).performClick();
        // The identical request now reaches the system share sheet, so the login alone makes the
        // difference.
        assertNotNull("no system share sheet", awaitChooser(8_000));
    }

    @Test
    public void webPageShareToWeChatEndsInNotInstalled() {
        String base = Host.server.baseUrl();
        // The arguments are built by string concatenation, so the URLs and titles must contain no
        // double quotes or the JSON breaks.
        bridge(main, "/share/shareLinkToWx", "{\"scene\":\"0\",\"url\":\"" + base + "h5/item?id=600101\",\"picUrl\":\"" + base
                + "img/e57373.png\",\"title\":\"碎花裙\",\"subTitle\":\"领券再减30\"}");
        assertTrue(passUntil(3_000, () -> toastShown("未安装微信或者微信版本过低")));
    }

    @Test
    public void miniProgramDoesNotOpenWithoutWeChat() {
        // needLogin is "0", so no login screen should come between the call and the mini-program
        // launch.
        bridge(main, "/share/launchWeChatMini", "{\"userName\":\"gh_0a1b2c3d4e5f\",\"path\":\"pages/vip/index\",\"needLogin\":\"0\"}");
        host.pass(500);
        // No activity was started at all, neither a WeChat screen nor a login screen, and main
        // stays on top.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(main, host.top());
    }
}
