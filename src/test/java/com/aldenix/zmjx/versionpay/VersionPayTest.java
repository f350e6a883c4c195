/*
 * Drives the whole app in Robolectric against the test backend reached through Host.server. It
 * covers the update offer and its package download, push messages handed to the MiPush receiver,
 * the unread-notice badge on the mine tab, and both payment routes asked for through the bridge.
 * Each test starts the app or a screen through the shared Host, then lets time pass with host.pass
 * so that queued work runs. It then reads the support fragment manager, dialog windows or bridge
 * answers. After every test, closeApp withdraws the version number that the update test publishes
 * and closes the host.
 */
package com.aldenix.zmjx.versionpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.aldenix.push.MIMessageReceiver;
import com.aldenix.zmjx.Host;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.appversion.UpdateDialog;
import com.aldenix.zmjx.business.util.UpgradeDownloadingDialog;
import com.aldenix.zmjx.login.ui.LoginActivity;
import com.aldenix.zmjx.main.MainActivity;
import com.aldenix.zmjx.msg.PushMsgDialog;
import com.xiaomi.mipush.sdk.MiPushMessage;

import chao.android.tools.bybirdbridge.BridgeResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * The version check and package download, push messages and the two pay routes
 * (PAY1, PAY2), each from its entry.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionPayTest {

    /**
     * The version number that the update test publishes on the backend and that closeApp withdraws
     * again, so both places must use the same value.
     */
    private static final int NEWER = 114;

    private final Host host = new Host();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeApp() {
        // Runs after every test, including those that never published this version, so the offer
        // is also withdrawn when the update test fails halfway.
        Host.server.withdrawAppVersion(NEWER);
        host.close();
    }

    /** The device's download service: fetches each queued request into its destination and says so. */
    private void runDownloads() throws Exception {
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(dm);
        // Starts at id 1 and stops before the request count. The placeholder that the test queues
        // first takes id 0 and is skipped. With the placeholder and the app's package queued, the
        // count is 2 and only id 1 is fetched.
        for (long id = 1; id < downloads.getRequestCount(); id++) {
            ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(id));
            request.setStatus(DownloadManager.STATUS_RUNNING);
            long done = 0;
            // Reads the request's URI over HTTP and copies it to the destination path in 64 KiB
            // chunks, counting the bytes so the sizes can be set afterwards.
            try (InputStream in = new URL(request.getUri().toString()).openStream();
                 OutputStream out = new FileOutputStream(request.getDestination().getPath())) {
                byte[] buf = new byte[64 * 1024];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                }
            }
            // Total size and bytes so far get the same count before the status turns successful,
            // so a query by the app sees a finished download of the full size.
            request.setTotalSize(done);
            request.setBytesSoFar(done);
            request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            // Broadcasts completion with the request's id, as the system does when a download
            // ends; after this the test expects the downloading dialog to be gone.
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        }
    }

    /** The MiPush service hands the receiver a message. */
    private static MiPushMessage pushMessage(String title, String content, Map<String, String> extra) {
        MiPushMessage message = new MiPushMessage();
        message.setTitle(title);
        message.setContent(content);
        message.setExtra(extra);
        return message;
    }

    /**
     * Returns the first fragment of the given type among the activity's support fragments, or null
     * when none is added; it does not check whether the dialog is showing.
     */
    private static DialogFragment dialog(FragmentActivity activity, Class<? extends DialogFragment> type) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (DialogFragment) f;
        }
        return null;
    }

    private static String texts(DialogFragment dialog) {
        // A dialog draws in its own window, so the activity's texts and the texts of the dialog's
        // decor view are joined into one string for the assertions.
        return Host.texts(dialog.getActivity()).toString() + dialogTexts(dialog.getDialog().getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first and appends each TextView's text followed by '|'. A layout
     * holding the labels "A" and "B" yields "A|B|", and button captions count too because Button
     * is a TextView.
     */
    private static String dialogTexts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof android.widget.TextView) out.append(((android.widget.TextView) view).getText()).append('|');
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(dialogTexts(group.getChildAt(i)));
        }
        return out.toString();
    }

    /** A page asks the app through the chao bridge; the answer (success or failure), or null. */
    private BridgeResult bridge(Activity page, String method, String argsJson) {
        return host.bridge(page, method, argsJson, 2_000)[0];
    }

    @Test
    public void aNewerVersionOnTheBackendIsOfferedAndItsPackageDownloadsIntoTheAppStorage() throws Exception {
        // Published before launch, so the version check the app makes at startup already sees the
        // newer version and its release note.
        Host.server.publishAppVersion(NEWER, "3.8.0", "新增消息中心", false);
        // the device's download service
        PackageInfo provider = new PackageInfo();
        provider.packageName = "com.android.providers.downloads";
        shadowOf(app.getPackageManager()).installPackage(provider);
        // an earlier download on the device: download ids are row ids from 1 (the host's download
        // manager would hand out 0 first, which the app reads as "not queued")
        ((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE))
                .enqueue(new DownloadManager.Request(android.net.Uri.parse(Host.server.baseUrl() + "earlier.bin")));

        host.launch();
        MainActivity main = host.waitFor(MainActivity.class, 10_000);
        // Two seconds after the main screen appears, the check has had time to answer and the
        // update dialog is expected among the fragments.
        host.pass(2_000);
        DialogFragment update = dialog(main, UpdateDialog.class);
        assertNotNull("no update dialog", update);
        String shown = texts(update);
        assertTrue(shown, shown.contains("3.8.0版本全新上线") && shown.contains("新增消息中心"));
        assertTrue(shown, shown.contains("立即更新") && shown.contains("以后再说"));

        // Tapping the update button is expected to replace the offer with the downloading dialog;
        // the file only arrives once runDownloads plays the download service.
        update.getDialog().findViewById(R.id.update_btn).performClick();
        host.pass(500);
        assertNotNull(dialog(main, UpgradeDownloadingDialog.class));
        runDownloads();
        host.pass(1_000);

        // The package is expected under the app's external downloads directory, named after the
        // version, with exactly 4 × 1024 × 1024 = 4,194,304 bytes.
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app-3.8.0.apk");
        assertEquals(4 * 1024 * 1024, apk.length());
        assertNull(dialog(main, UpgradeDownloadingDialog.class));
    }

    @Test
    public void aTappedNotificationOpensItsPage() {
        host.launch();
        host.waitFor(MainActivity.class, 10_000);
        // Calls the receiver directly with a clicked notification. The "page" extra holds the
        // route that should open, here the login screen that waitFor then expects.
        new MIMessageReceiver().onNotificationMessageClicked(app,
                pushMessage("登录提醒", "登录后查看收益", Map.of("page", "zhimajx://loginPage")));
        host.pass(1_500);
        host.waitFor(LoginActivity.class, 2_000);
    }

    @Test
    public void anArrivedMessageShowsItsPopupOnTheOpenScreen() {
        // right after launch: the splash has gone under the main screen, which holds the messages
        host.launch();
        MainActivity main = host.waitFor(MainActivity.class, 10_000);
        // Unlike the clicked message above, an arrived message is expected to pop up a dialog on
        // the open main screen showing its title and content.
        new MIMessageReceiver().onNotificationMessageArrived(app,
                pushMessage("今日好物", "秋季新品已上架", Map.of("page", "zhimajx://loginPage")));
        host.pass(500);
        DialogFragment popup = dialog(main, PushMsgDialog.class);
        assertNotNull("no popup", popup);
        String shown = dialogTexts(popup.getDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("今日好物") && shown.contains("秋季新品已上架"));
    }

    /** The main screen, then a tap on the mine tab (which asks the backend for the notice counts). */
    private MainActivity mineTab() {
        // Starts the main screen directly, then taps the mine tab; the second, longer pass gives
        // the notice-count request time to answer before the badge is read.
        MainActivity main = (MainActivity) host.show(new Intent(app, MainActivity.class));
        host.pass(1_000);
        main.findViewById(R.id.menu_me).performClick();
        host.pass(2_000);
        return main;
    }

    @Test
    public void theMineTabShowsTheUnreadNoticesOfTheSignedInUser() {
        // Signs in a user whom the backend holds unread notices for, so both the badge and the
        // official notice line must be visible.
        host.loginByPhone("13800000001");
        MainActivity main = mineTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.badge_view).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.official_view).getVisibility());
        assertTrue(Host.texts(main).toString(), Host.texts(main).contains("老周的素材间发布了新素材。 >>"));
    }

    @Test
    public void aUserWithoutUnreadNoticesSeesNoBadge() {
        // Signs in a user without unread notices.
        host.loginByPhone("13800000004");
        MainActivity main = mineTab();
        // Any visibility other than VISIBLE passes, so a gone or an invisible badge both count as
        // no badge.
        assertTrue(main.findViewById(R.id.badge_view).getVisibility() != View.VISIBLE);
    }

    @Test
    public void weChatPayEndsUnpaidWithoutTheWeChatApp() {
        host.launch();
        MainActivity main = host.waitFor(MainActivity.class, 10_000);
        // The order JSON is escaped twice: once for the Java literal, and once because it travels
        // as a string value inside the bridge's argument object.
        String order = "{\\\"appid\\\":\\\"wx0000\\\",\\\"partnerid\\\":\\\"1900000109\\\",\\\"prepayid\\\":\\\"wx201410272009395522657a690389285100\\\","
                + "\\\"package\\\":\\\"Sign=WXPay\\\",\\\"noncestr\\\":\\\"5K8264ILTKCH16CQ2502SI8ZNMTM67VS\\\",\\\"timestamp\\\":\\\"1412000000\\\",\\\"sign\\\":\\\"C380BEC2BFD727A4B6845133519F3AD6\\\"}";
        BridgeResult answer = bridge(main, "/thirdparty/wxPay", "{\"order\":\"" + order + "\"}");
        // Without the payment app installed, the answer carries code -2 and the app's fixed
        // message for a missing or outdated app.
        assertEquals(-2, answer.getCode());
        assertEquals("未安装微信或者微信版本过低", answer.getMessage());
    }

    @Test
    public void alipayEndsUnpaidWithoutTheAlipayApp() {
        host.launch();
        MainActivity main = host.waitFor(MainActivity.class, 10_000);
        // orderInfo is one form-encoded string whose biz_content parameter is itself
        // percent-encoded JSON.
        BridgeResult answer = bridge(main, "/thirdparty/aliPay",
                "{\"orderInfo\":\"app_id=2015052600090779&biz_content=%7B%22out_trade_no%22%3A%2270501111111S001111119%22%7D&method=alipay.trade.app.pay&sign=x\"}");
        // Prints the answer so the exact message shows in the test output; the assertions pin only
        // the code and require that the message is not the success text.
        System.out.println("alipay answer: " + answer.getCode() + " " + answer.getMessage());
        assertEquals(-2, answer.getCode());
        assertNotEquals("支付成功", answer.getMessage());
    }
}
