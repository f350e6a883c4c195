/*
 * Covers the /app/share screen as web or RN pages reach it through the bridge, plus the simple
 * poster and live-room poster screens, which are ShareActivity subclasses and so share its save
 * button and dialog. showShare() sends two server images with a fixed message; the tests then
 * click the screen's buttons and check the chooser intent, clipboard, toasts, the stack of shown
 * screens, and the pictures that appear in DCIM. saveToGallery() is the common save path: it diffs
 * the gallery before and after the click and expects exactly one new file. Login decides whether
 * the share screen opens or the login screen replaces it.
 */
package com.aldenix.zmjx.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import chao.java.tools.servicepool.ServicePool;

import com.aldenix.zmjx.Host;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.route.RouterDefine;
import com.aldenix.zmjx.home.ui.poster.SimplePosterActivity;
import com.aldenix.zmjx.login.ui.LoginActivity;
import com.aldenix.zmjx.share.ShareActivity;
import com.aldenix.zmjx.share.ShareLiveActivity;
import com.aldenix.zmjx.utils.ClipUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The share screen (route /app/share), the simple poster and the live room poster, which extend it. */
public class ShareScreenTest extends ShareTestBase {

    /**
     * The message handed to the share screen; the system-share path copies it to the clipboard,
     * which is checked against this same string.
     */
    private static final String WORDS = "夏天就靠这条碎花裙，领券后只要九十九！";

    private void showShare() {
        // Image URLs point at Host's server so the share screen can download them before handing
        // them on.
        String base = Host.server.baseUrl();
        // a web / RN page asks for the share panel
        bridge(main, "/share/showShare", "{\"imgs\":[\"" + base + "img/e57373.png\",\"" + base + "img/64b5f6.png\"],\"msg\":\"" + WORDS + "\"}");
    }

    /** Taps save on a poster of the share screen; the picture lands in the gallery and the save dialog shows. */
    private File saveToGallery(ShareActivity screen) {
        // Snapshot taken before the click so that only pictures this save produced are counted.
        List<File> before = gallery();
        screen.findViewById(R.id.save_gallery_btn).performClick();
        // The save dialog is the sign the write finished; the gallery is read only after it
        // appears.
        assertTrue(passUntil(5_000, () -> ShadowAlertDialog.getLatestAlertDialog() != null));
        assertTrue(Host.texts(screen).contains("保存素材"));
        List<File> saved = gallery();
        saved.removeAll(before);
        // Exactly one new file: a poster screen saves a single composed picture, not its separate
        // images.
        assertEquals(1, saved.size());
        return saved.get(0);
    }

    @Test
    public void shareScreenSendsTheImagesToTheSystemShareSheet() throws Exception {
        host.loginByPhone("13800000001");
        showShare();
        ShareActivity screen = host.waitFor(ShareActivity.class, 3_000);
        // All six labels must be present, which also shows the screen laid out its full platform
        // row.
        assertTrue(Host.texts(screen).containsAll(Arrays.asList("微信好友", "朋友圈", "QQ", "微博", "更多", "取消")));
        look(screen, "share-screen");

        screen.findViewById(R.id.share_sys_btn).performClick();
        Intent chooser = awaitChooser(5_000);
        assertNotNull("no system share sheet", chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // SEND_MULTIPLE, not SEND, because showShare passes two images; both come back as stream
        // URIs.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> images = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, images.size());
        // The words are copied to the clipboard before the sheet opens, since most targets drop
        // text sent with several images.
        assertEquals(WORDS, ClipUtil.getClip(screen));

        // WeChat is not installed on this phone
        screen.findViewById(R.id.share_wx_btn).performClick();
        // The toast is posted through the main looper, so time must pass before it can be read.
        host.pass(300);
        assertTrue(toastShown("请您安装微信客户端"));
        screen.findViewById(R.id.cancel_btn).performClick();
        // Cancel finishes the screen instead of leaving it behind the main activity.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aPageSharingOnlyWordsStillGetsTheShareScreen() {
        // Same login as the image case; only the missing imgs key differs.
        host.loginByPhone("13800000001");
        // a page asks for the share panel with its words only, no pictures
        bridge(main, "/share/showShare", "{\"msg\":\"" + WORDS + "\"}");
        ShareActivity screen = host.waitFor(ShareActivity.class, 3_000);
        // QQ and Weibo are not required here; the test only checks that a words-only request still
        // gets a usable panel.
        assertTrue(Host.texts(screen).containsAll(Arrays.asList("微信好友", "朋友圈", "更多", "取消")));
    }

    @Test
    public void shareScreenOfAPageNeedsLogin() {
        // No login first: the bridge call should be redirected to the login screen.
        showShare();
        host.waitFor(LoginActivity.class, 3_000);
        // Every screen shown during the test is checked, so a share screen that opened and closed
        // again would also fail.
        for (Object shown : host.shown) {
            assertFalse(shown instanceof ShareActivity);
        }
    }

    @Test
    public void simplePosterDrawsTheBackgroundAndQrAndSavesIt() throws Exception {
        String bg = Host.server.baseUrl() + "img/ffb74d.png";
        // The background URL is URL-encoded because the router passes it as a string parameter;
        // the QR text is passed raw.
        RouterDefine.instance("/poster/simplePoster").newRouter().withString("bgUrl", URLEncoder.encode(bg, "utf-8"))
                .withString("qrCode", "https://h5.example/invite?code=A7K2Q9").navigator(main);
        SimplePosterActivity poster = host.waitFor(SimplePosterActivity.class, 3_000);
        // One second for the background image to download and the QR to be drawn before the
        // drawable is checked.
        host.pass(1_000);
        assertNotNull(((ImageView) poster.findViewById(R.id.common_poster_qr_code)).getDrawable());
        look(poster, "simple-poster");

        File saved = saveToGallery(poster);
        // 560 pixels wide is 280 dp at the xhdpi density set on ShareTestBase (2 px per dp).
        assertEquals(560, keep(saved, "simple-poster-saved").getWidth());
    }

    @Test
    public void livePosterShowsTheRoomOnAirAndSavesIt() throws Exception {
        // the Taobao live room's share, as Baichuan hands it over
        ServicePool.getService(com.aldenix.thirdparty.alibc.ShareServiceImpl.class).openUrl(main, "tblive://share?liveType=1:id=31001");
        ShareLiveActivity poster = host.waitFor(ShareLiveActivity.class, 3_000);
        // The shop name comes from the server's room data, so its appearing shows the room lookup
        // finished.
        assertTrue(passUntil(3_000, () -> Host.texts(poster).contains("晴川服饰店")));
        assertTrue(Host.texts(poster).contains("夏日碎花裙穿搭专场，领券再减30"));
        look(poster, "live-poster");
        keep(saveToGallery(poster), "live-poster-saved");
    }

    @Test
    public void livePosterClosesForARoomOffAirOrUnknown() {
        // liveType 2 is refused with a toast and no poster screen stays open.
        ServicePool.getService(com.aldenix.thirdparty.alibc.ShareServiceImpl.class).openUrl(main, "tblive://share?liveType=2:id=31003");
        assertTrue(passUntil(3_000, () -> toastShown("开播后可进行分享哦~")));
        host.pass(300);
        assertFalse(host.top() instanceof ShareLiveActivity);

        // An on-air type with a room id the server does not know ends in a different toast, again
        // with no poster left on top.
        ServicePool.getService(com.aldenix.thirdparty.alibc.ShareServiceImpl.class).openUrl(main, "tblive://share?liveType=1:id=99999");
        assertTrue(passUntil(3_000, () -> toastShown("直播间不存在")));
        host.pass(300);
        assertFalse(host.top() instanceof ShareLiveActivity);
    }
}
