/*
 * Opens each media and location screen the way the app's pages do, through an AppRouter call or a
 * bridge message, and checks what the user sees under Robolectric. The video tests set what
 * ConnectivityManager's shadow reports and send Wi-Fi broadcasts to drive the mobile-data warning,
 * and play the DownloadManager's part to reach the step that saves into the gallery. Other tests
 * write small local files as a picker would hand them over, open the clip, cover and image screens
 * on them, and read results from the finished activity's shadow. The location tests install a
 * package to change which map buttons show, and call a web page's JavaScript interface directly to
 * ask for a location.
 */
package com.aldenix.zmjx.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;

import chao.android.tools.bybirdbridge.BridgeResult;

import com.aldenix.zmjx.DeviceGallery;
import com.aldenix.zmjx.Host;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.find.ui.ChangeVideoCoverActivity;
import com.aldenix.zmjx.find.ui.ShowImgActivity;
import com.aldenix.zmjx.location.NavActivity;
import com.aldenix.zmjx.main.MainActivity;
import com.aldenix.zmjx.videoclip.VideoClipActivity;
import com.aldenix.zmjx.web.ui.WebActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Media and location: the video player with its Wi-Fi warning, clip, cover,
 * image gallery, navigation with no map app installed and the location with no fix, each opened
 * from its route key or bridge handler as the app's pages open it.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    /** A goods video the stand-in backend serves (data-home.json). */
    private static final String VIDEO = Host.server.baseUrl() + "video/600104.mp4";

    private final Host host = new Host();
    /**
     * The application of the current Robolectric environment; system services and broadcasts all
     * go through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeApp() {
        host.close();
    }

    private MainActivity main() {
        host.launch();
        MainActivity main = host.waitFor(MainActivity.class, 10_000);
        // Only half a second passes here, against the 2 s in SuperRebateTest, since these tests
        // only need the main screen as a starting point.
        host.pass(500);
        return main;
    }

    /** H5/RN: BridgeHelper.messageToApp as the page sends it; the answer, or null. */
    private BridgeResult bridge(Activity page, String method, String argsJson) {
        // Waits up to 500 ms and takes the first slot of what host.bridge returns, which by the
        // javadoc is null when no answer came.
        return host.bridge(page, method, argsJson, 500)[0];
    }

    private static AlertDialog shownAlert() {
        // Null when no dialog was shown in this test; the cast expects a framework AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void onWifi() {
        // Both the Wi-Fi entry and the active network are set so either lookup reports Wi-Fi; this
        // changes only what ConnectivityManager answers and sends no broadcast.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
    }

    /** A local file as the picker hands it over; its content is not read here. */
    private File localFile(String name) throws IOException {
        // The file goes to the app's external files dir and holds its own name as bytes, so it
        // exists and is not empty.
        File file = new File(app.getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        return file;
    }

    // ------------------------------------------------------------------ video player

    @Test
    public void playVideoFromTheBridgeWarnsOnMobileDataThenGoesFullScreen() {
        // The bridge handler opens PlayVideoActivity on the served URL.
        bridge(main(), "/app/playVideo", "{\"videoUrl\":\"" + VIDEO + "\"}");
        PlayVideoActivity player = host.waitFor(PlayVideoActivity.class, 1_000);

        // the device is on mobile data (the shadow's default network): the warning comes first
        assertTrue(Host.texts(player).contains("当前网络处于流量状态哦"));
        // The download button shows for a remote URL; the local-path test below finds it hidden.
        assertEquals(View.VISIBLE, player.findViewById(R.id.media_video_player_download).getVisibility());
        // The negative button closes the warning and lets playback go on, with the time showing
        // 00:00.
        shownAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.pass(500);
        assertFalse(shownAlert().isShowing());
        assertTrue(Host.texts(player).contains("00:00"));
        // the player opened the served file (on its own thread): its length is the one the file's header gives
        for (int i = 0; i < 20 && player.mMediaPlayer == null; i++) {
            host.pass(200);
        }
        assertEquals(15_000, player.mMediaPlayer.getDuration());

        player.findViewById(R.id.media_video_player_full).performClick();
        host.pass(500);
        FullPlayVideoActivity full = host.waitFor(FullPlayVideoActivity.class, 500);
        // The full-screen player receives the same URL under KEY_VIDEO_URL.
        assertEquals(VIDEO, full.getIntent().getStringExtra(AbsPlayVideoActivity.KEY_VIDEO_URL));
    }

    @Test
    public void aWarningClosedByWifiShowsAgainOnMobileData() {
        // Without onWifi the shadow reports mobile data, so the warning shows at once.
        AppRouter.startVideoPlayer(VIDEO);
        host.pass(500);
        PlayVideoActivity player = host.waitFor(PlayVideoActivity.class, 500);
        AlertDialog warning = shownAlert();
        assertTrue(warning.isShowing());
        // Wi-Fi connects while the warning is up: it closes; then the device is back on mobile data
        onWifi();
        // The broadcast carries a connected Wi-Fi NetworkInfo under EXTRA_NETWORK_INFO; the
        // warning must close on it.
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)));
        host.pass(300);
        assertFalse(warning.isShowing());
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi is then marked disconnected, the shadow's mobile entry made active and the loss
        // broadcast, so a later tap on play finds the device on mobile data again.
        NetworkInfo off = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, off);
        shadowOf(cm).setActiveNetworkInfo(cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE));
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, off));
        host.pass(300);

        // the user taps play: the warning asks again
        player.findViewById(R.id.media_video_player_play).performClick();
        host.pass(300);
        assertTrue(shownAlert().isShowing());
        assertTrue(Host.texts(player).contains("当前网络处于流量状态哦"));
    }

    @Test
    public void onWifiNoWarningAndSavingTheVideoEnqueuesItsDownloadThatEndsInTheGallery() throws IOException {
        // On Wi-Fi from the start no dialog is created, so getLatestDialog stays null.
        onWifi();
        AppRouter.startVideoPlayer(VIDEO);
        host.pass(500);
        PlayVideoActivity player = host.waitFor(PlayVideoActivity.class, 500);
        assertNull(ShadowDialog.getLatestDialog());

        player.findViewById(R.id.media_video_player_download).performClick();
        host.pass(300);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // A single tap enqueues exactly one request, and the toast names the file taken from the
        // URL's last segment, 600104.mp4.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("开始下载600104.mp4", ShadowToast.getTextOfLatestToast());

        // the device's download service fetches it and says so; the player adds it to the gallery
        DeviceGallery gallery = Robolectric.setupContentProvider(DeviceGallery.class, MediaStore.AUTHORITY);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
        // The test plays the download service: it copies the served file to the request's
        // destination, marks the request successful and broadcasts completion for download id 0.
        Files.copy(new URL(VIDEO).openStream(), Paths.get(request.getDestination().getPath()));
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        host.pass(300);
        assertEquals("已将视频保存到相册【/惠鲸/600104.mp4】中", ShadowToast.getTextOfLatestToast());
        // The downloaded path is the first entry in the gallery, and the toast names the album
        // folder with the file.
        assertEquals(request.getDestination().getPath(), gallery.pictures.get(0));
    }

    @Test
    public void aVideoThePlayerCannotOpenSaysSoAndALocalOneOffersNoDownload() {
        onWifi();
        // A path that does not exist: the player shows the invalid-video toast, and since the URL
        // is local the download button is gone.
        AppRouter.startVideoPlayer("/sdcard/none.mp4");
        host.pass(1_000);
        PlayVideoActivity player = host.waitFor(PlayVideoActivity.class, 500);
        assertEquals(View.GONE, player.findViewById(R.id.media_video_player_download).getVisibility());
        assertEquals("无效视频", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ clip, cover

    @Test
    public void clipAVideoShowsItsRangeAndReportsTheFailedCutWithoutAnEncoder() throws IOException {
        // saveOnDevice puts the served video on the device so the clip screen reads a real file.
        File video = Host.saveOnDevice("video/600104.mp4");
        Activity main = main();
        AppRouter.showVideoClip(main, video.getPath(), 1);
        host.pass(1_000);
        VideoClipActivity clip = host.waitFor(VideoClipActivity.class, 500);
        // Once the video's range is set up, the seek-bar container holds a single child.
        assertEquals(1, ((android.view.ViewGroup) clip.findViewById(R.id.seek_bar_container)).getChildCount());

        // With no encoder available, the cut fails with a toast and the screen stays open.
        clip.findViewById(R.id.tv_clip).performClick();
        host.pass(1_000);
        assertEquals("视频裁剪失败", ShadowToast.getTextOfLatestToast());
        assertFalse(clip.isFinishing());
    }

    @Test
    public void clipAMissingFileClosesTheScreen() {
        // For a missing file the clip screen shows the missing-file toast and closes, so it is no
        // longer on top.
        AppRouter.showVideoClip(main(), "/sdcard/gone.mp4", 1);
        host.pass(500);
        assertEquals("视频文件不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(host.top() instanceof VideoClipActivity);
    }

    @Test
    public void changeVideoCoverReturnsTheCoverOnDone() throws IOException {
        File video = localFile("clipped.mp4");
        File cover = localFile("cover.jpg");
        Activity main = main();
        // The clip and cover paths go in, and 2 is the request code.
        AppRouter.showVideoCoverChange(main, video.getPath(), cover.getPath(), 2);
        host.pass(500);
        ChangeVideoCoverActivity screen = host.waitFor(ChangeVideoCoverActivity.class, 500);
        assertTrue(Host.texts(screen).contains("更换"));

        // Done finishes at once with RESULT_OK and the cover path under videoCoverPath, so no time
        // has to pass before the checks.
        screen.findViewById(R.id.tv_done).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(cover.getPath(), shadowOf(screen).getResultIntent().getStringExtra("videoCoverPath"));
    }

    // ------------------------------------------------------------------ gallery

    @Test
    public void galleryFromTheBridgeOpensAtItsPositionAndSwipes() throws IOException {
        String a = localFile("a.jpg").getPath();
        String b = localFile("b.jpg").getPath();
        String c = localFile("c.jpg").getPath();
        // Three local images with position 1: the gallery must open on the middle one.
        bridge(main(), "/app/showGallery", "{\"imgs\":[\"" + a + "\",\"" + b + "\",\"" + c + "\"],\"position\":1}");
        ShowImgActivity gallery = host.waitFor(ShowImgActivity.class, 500);
        ViewPager pager = gallery.findViewById(R.id.show_img_vp);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The indicator shows for more than one image; the single-image test below finds it
        // hidden.
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.indicator).getVisibility());

        // After swiping to the last page the save button is still shown.
        pager.setCurrentItem(2);
        host.pass(300);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(Host.texts(gallery).contains("保存"));
    }

    /**
     * Native graphics mode lets the served PNG be decoded and written out for real, so the saved
     * file has content.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGalleryPictureIsSavedToTheGallery() {
        // External storage must be mounted for the public DCIM directory to be written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        String picture = Host.server.baseUrl() + "img/ffd54f.png";
        bridge(main(), "/app/showGallery", "{\"imgs\":[\"" + picture + "\"],\"position\":0}");
        ShowImgActivity gallery = host.waitFor(ShowImgActivity.class, 500);
        gallery.findViewById(R.id.show_img_save).performClick();
        File[] saved = null;
        // Saving runs in the background, so DCIM is polled up to 30 times every 200 ms for a .jpg;
        // then exactly one non-empty file must be there.
        for (int i = 0; i < 30 && (saved == null || saved.length == 0); i++) {
            host.pass(200);
            saved = dcim.listFiles((dir, name) -> name.endsWith(".jpg"));
        }
        assertTrue(saved != null && saved.length == 1 && saved[0].length() > 0);
    }

    @Test
    public void aSingleImageHasNoIndicatorAndShowImgOpensNothing() throws IOException {
        Activity main = main();
        // /share/showImg opens no gallery: the main screen stays on top.
        bridge(main, "/share/showImg", "{\"imgs\":[\"x.jpg\"]}");
        assertTrue(host.top() instanceof MainActivity);

        // showImages with a single local path opens the gallery with the indicator hidden.
        AppRouter.showImages(main, java.util.Collections.singletonList(localFile("one.jpg").getPath()), 0);
        host.pass(500);
        ShowImgActivity gallery = host.waitFor(ShowImgActivity.class, 500);
        assertEquals(View.GONE, gallery.findViewById(R.id.indicator).getVisibility());
    }

    // ------------------------------------------------------------------ location

    @Test
    public void navigationWithNoMapAppInstalledOffersOnlyCancel() {
        // Opened with latitude 31.23, longitude 121.47 and a place name; with no map app installed
        // both map buttons are hidden, and cancel closes the screen.
        AppRouter.showNav(main(), 31.23, 121.47, "人民广场");
        host.pass(500);
        NavActivity nav = host.waitFor(NavActivity.class, 500);
        assertEquals(View.GONE, nav.findViewById(R.id.gd_btn).getVisibility());
        assertEquals(View.GONE, nav.findViewById(R.id.bd_btn).getVisibility());
        nav.findViewById(R.id.cancel_btn).performClick();
        assertTrue(nav.isFinishing());

        // with Gaode installed its button shows
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gaode);
        AppRouter.showNav(host.top(), 31.23, 121.47, "人民广场");
        host.pass(500);
        NavActivity withGaode = (NavActivity) host.top();
        assertEquals(View.VISIBLE, withGaode.findViewById(R.id.gd_btn).getVisibility());
        assertEquals(View.GONE, withGaode.findViewById(R.id.bd_btn).getVisibility());
    }

    @Test
    public void thePageAsksForTheLocationAndGetsNoFix() throws Exception {
        main();
        // The page is loaded from Host.server into WebActivity.
        AppRouter.openUrl(Host.server.baseUrl() + "h5/cinema.html");
        host.pass(1_000);
        WebActivity page = host.waitFor(WebActivity.class, 500);
        // the X5 view shows the system web view while no X5 core is installed
        android.webkit.WebView web = find(page.getWindow().getDecorView(), android.webkit.WebView.class);

        // the page's dsbridge.js: window._dsbridge.call("async.getLocation", {data, _dscbstub})
        Object bridge = ((org.robolectric.shadows.ShadowWebView) Shadow.extract(web)).getJavascriptInterface("_dsbridge");
        java.lang.reflect.Method call = bridge.getClass().getMethod("call", String.class, String.class);
        // setAccessible lets the call go through even when the interface's class is not public.
        call.setAccessible(true);
        call.invoke(bridge, "async.getLocation", "{\"data\":{},\"_dscbstub\":\"dscb1\"}");
        host.pass(500);
        // the Baidu client of this device reports no fix: the page's callback gets no value
        assertTrue(((org.robolectric.shadows.ShadowWebView) Shadow.extract(web)).getLastEvaluatedJavascript().startsWith("try{dscb1({\"code\":0,\"data\":null}.data);"));
    }

    /**
     * Depth-first search of the view tree, the root included, for the first view of the given
     * type; returns null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
