/*
 * Decides when to ask the server for a newer app version and what to do with the answer. The last
 * answer and the user's pause choice are kept as a VersionData in shared preferences.
 * checkAppVersion throttles requests, sends them through requestVersion, and chooses between the
 * update prompt and the download path. getAppVersion only reports the result to a callback. Two
 * static fields, shared by all callers, keep at most one prompt open and stop prompts once a
 * download dialog has been opened.
 */
package com.aldenix.zmjx.appversion;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.aldenix.util.AppHelper;
import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.business.http.DefaultCallback;
import com.aldenix.zmjx.business.http.model.CommonEntry;
import com.aldenix.zmjx.business.util.UpgradeDownloadHelper;
import com.aldenix.zmjx.business.util.UpgradeDownloadingDialog;
import com.aldenix.zmjx.network.RequestHelper;

public class VersionHelper {

    /**
     * 1000 * 60 * 30 = 1,800,000 ms, the minimum gap between automatic checks.
     */
    private static final long CHECK_TIMEOUT = 1000 * 60 * 30;
    /**
     * 1000 * 60 * 60 * 24 * 2 = 172,800,000 ms, still within int range: how long a paused prompt
     * stays quiet.
     */
    private static final long CHECK_PAUSE_TIMEOUT = 1000 * 60 * 60 * 24 * 2;
    final static String SP_KEY_VERSION_MODULE = "sp.key.version";
    /**
     * Returned when nothing is stored, and compared by identity to tell that case apart from a
     * real record. Its timestamp of -CHECK_TIMEOUT makes any now minus it at least the timeout,
     * e.g. 1000 - (-1,800,000) = 1,801,000 >= 1,800,000.
     */
    private static final VersionData emptyVersionData = new VersionData(null);

    static {
        // 首次进入APP需要从接口获取版本信息
        emptyVersionData.setTimestamp(-CHECK_TIMEOUT);
    }

    /**
     * Only ever assigned in this class, never cleared, so once set, showUpdateDialog shows nothing
     * more.
     */
    private static UpgradeDownloadingDialog downloadingDialog;
    /**
     * Non-null while a prompt is open; UpdateDialog.dismiss resets it through onDismiss.
     */
    private static UpdateDialog updateDialog;


    /**
     * Always sends a request, with no throttle, and reports the offered version name, or the
     * installed version name when the server offers none.
     */
    public static void getAppVersion(final AppCompatActivity activity, final VersionCheckCallback callback) {
        requestVersion(activity, new DefaultCallback<CommonEntry<VersionModel>>() {
            @Override
            public void onSuccess(CommonEntry<VersionModel> result) {

                final VersionModel versionModel = result.getEntry();
                final VersionData data = new VersionData(versionModel);
                if (versionModel != null) {
                    data.setNewVersion(true);
                    data.setVersionName(versionModel.getVersionName());
                } else {
                    data.setNewVersion(false);
                    data.setVersionName(AppHelper.getVersionName(activity));
                }

                callback.onNewVersion(data);
            }
        });
    }

    public static void checkAppVersion(AppCompatActivity activity) {
        checkAppVersion(activity, false);
    }

    public static void checkAppVersion(final AppCompatActivity activity, boolean forceDownload) {

        final VersionData oldVersionData = SPUtils.getData(SP_KEY_VERSION_MODULE, emptyVersionData);
        // With a record stored 10 minutes ago the difference is 600,000 ms, under the 1,800,000
        // timeout, so only forceDownload lets the request go out.
        boolean isOutOfDate = System.currentTimeMillis() - oldVersionData.getTimestamp() >= CHECK_TIMEOUT;
        boolean hasInSp = oldVersionData != emptyVersionData;

        if (isOutOfDate || !hasInSp) {
            // 打开APP，定时检查APP新版本
        } else {
            // 间隔时间太短，无需检查版本
            if (!forceDownload) {
                return;
            }
        }

        requestVersion(activity, new DefaultCallback<CommonEntry<VersionModel>>() {
            @Override
            public void onSuccess(CommonEntry<VersionModel> result) {

                // The response arrives asynchronously and the activity may be gone by then, so
                // nothing is shown on it.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }

                final VersionModel versionModel = result.getEntry();
                final VersionModel oldVersionModel = oldVersionData.getModel();

                if (versionModel == null) {
                    // 没有新版本信息
                    return;
                }

                boolean pause = oldVersionData.isPause();

                // forceDownload skips every prompt rule and goes straight to the download path,
                // which also removes the stored record.
                if (forceDownload) {
                    // 手动检查新版本 或者 立即下载
                    VersionHelper.showDownloadDialog(activity, versionModel);
                    return;
                }

                // Built only so its timestamp can be compared with the stored one in case 3.2.
                VersionData nowVersionData = new VersionData(versionModel);

                // 1.首次下载，无旧版本信息
                if (oldVersionModel == null) {
                    // 提示更新，不管是否为强制更新
                    VersionHelper.showUpdateDialog(activity, versionModel);
                    return;
                }

                // 2.有新版本 oldVersion < newVersion
                if (versionModel.getAppVersion() > oldVersionModel.getAppVersion()) {
                    // 提示更新, 不管是否为强制更新
                    VersionHelper.showUpdateDialog(activity, versionModel);
                    return;
                }

                // 3.无新版本 oldVersion >= newVersion
                // 3.1 无新版本，未点击“暂不更新”过
                if (!pause) {
                    VersionHelper.showUpdateDialog(activity, versionModel);
                    return;
                }

                // 3.2 无新版本，已点击“暂不更新”
                // 3.2.1距离上次保存的版本信息超过两天，再次提示更新
                long passTimestamp = nowVersionData.getTimestamp() - oldVersionData.getTimestamp();
                // Example: if the new record's timestamp is three days after the stored paused
                // one, 259,200,000 > 172,800,000 and the prompt returns. At one day, 86,400,000
                // does not exceed the limit and nothing is shown.
                if (passTimestamp > CHECK_PAUSE_TIMEOUT) {
                    VersionHelper.showUpdateDialog(activity, versionModel);
                    return;
                }
                // 3.2.2不再弹提示
            }
        });
    }


    /**
     * Reads the user id and phone from preferences, with empty strings when absent. It adds device
     * fields from Build and the installed version code, then delivers the response to the given
     * callback.
     */
    private static void requestVersion(Activity activity, final DefaultCallback<CommonEntry<VersionModel>> callback) {
        String userId = SPUtils.getData("userId", "");
        String phone = SPUtils.getData("mobile", "");

        int versionCode = AppHelper.getVersionCode(activity);

        String packageName = activity.getPackageName();


        RequestHelper.obtain(VersionApi.class).checkAppUpdate(
                "huijing",
                Build.BOARD,
                Build.MANUFACTURER,
                Build.MODEL,
                packageName,
                "Android",
                Build.VERSION.RELEASE,
                userId,
                versionCode,
                phone
        ).callback(callback);
    }

    private static void showUpdateDialog(AppCompatActivity activity, VersionModel versionModel) {

        if (downloadingDialog != null) {
            // 已经开始下载
            return;
        }

        // Only one prompt at a time: a call made while one is open does nothing, even with a
        // different model.
        if (updateDialog == null) {
            updateDialog = new UpdateDialog();
            updateDialog.show(activity, versionModel);
        }
    }

    static void showDownloadDialog(AppCompatActivity activity, VersionModel versionModel) {

        // With an empty URL nothing opens, but the stored record is still removed below.
        if (!TextUtils.isEmpty(versionModel.getAppUrl())) {

            // Without the system download manager, the URL goes to any app that handles
            // ACTION_VIEW for it. NEW_TASK is added to that intent.
            if (UpgradeDownloadHelper.isDownloadManagerAvailable(activity)) {
                downloadingDialog = UpgradeDownloadingDialog.showDownloading(activity, versionModel.getAppUrl());
            } else {
                Intent service = new Intent();
                service.setAction(Intent.ACTION_VIEW);
                Uri contentUrl = Uri.parse(versionModel.getAppUrl());
                service.setData(contentUrl);
                service.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(service);
            }
        }

        // With the record removed, the next checkAppVersion sees the empty default, so it requests
        // again at once and treats the answer as a first prompt.
        SPUtils.removeKey(SP_KEY_VERSION_MODULE);
    }

    /**
     * Called from UpdateDialog.dismiss; without it showUpdateDialog would never open another
     * prompt.
     */
    public static void onDismiss() {
        updateDialog = null;
    }

}
