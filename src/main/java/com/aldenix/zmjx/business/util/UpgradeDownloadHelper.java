package com.aldenix.zmjx.business.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.Toast;

import com.aldenix.baseservices.ENV;

import java.io.File;
import java.util.Arrays;

/**
 * Helper class to download and install upgrade package.
 *
 * <p>
 * To upgrade the application,
 * <ol>
 * <li>Call {@link #download(String, Handler)} to download upgrade package.
 * The method will start to download the package and return immediately.</li>
 * <li>Handler will be notified when the downloading finished or downloading failed</li>
 * <li>If downloading succeed, the downloading job will install the package automatically</li>
 * </ol>
 * </p>
 *
 */
public class UpgradeDownloadHelper {

    public static final int DOWNLOAD_MESSAGE_COMPLETE = 0x40000000;

    /**
     * This is Integer.MIN_VALUE. Both codes must stay distinct from the dialog's progress code 1,
     * since they share one Handler.
     */
    public static final int DOWNLOAD_MESSAGE_FAILED = 0x80000000;

    /**
     * @param url the url to download, which points to a file.
     *
     * @return downloadId, which can be used to query download status. 0 for failed
     */
    public static long download(String url) {
        return download(url, null);
    }

    /**
     * @param url    the url to download, which points to a file.
     * @param handler handler to receive download completion event. Handler receives an empty message:
     *                  1) what == DOWNLOAD_MESSAGE_COMPLETE on success.
     *                  2) what == DOWNLOAD_MESSAGE_FAILED on failure.
     * @return downloadId, which can be used to query download status. 0 for failed
     */
    public static long download(String url, final Handler handler) {
        return download(url, handler, null);
    }

    /**
     * @param url     the url to download, which points to a file.
     * @param handler handler to receive download completion event. Handler receives an empty message:
     *                  1) what == DOWNLOAD_MESSAGE_COMPLETE on success.
     *                  2) what == DOWNLOAD_MESSAGE_FAILED on failure.
     *
     * @return downloadId, which can be used to query download status. 0 for failed
     */
    public static long download(String url, final Handler handler, String customFileName) {
        // 0 is the failure value for every overload.
        if (TextUtils.isEmpty(url)) {
            return 0;
        }

        DownloadManager downloadManager = (DownloadManager) ENV.application.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager == null) {
            return 0;
        }

        Uri srcUri = Uri.parse(url);
        String fileName;
        if (!TextUtils.isEmpty(customFileName)) {
            fileName = customFileName;
        } else {
            fileName = srcUri.getLastPathSegment();
        }

        // No custom name was given and the URL has no path segment.
        if (fileName == null) {
            return 0;
        }

        DownloadManager.Request request = new DownloadManager.Request(srcUri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // Falls back to the external cache dir; both can be null when external storage is
        // unavailable.
        File rootDir = ENV.application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (rootDir == null) {
            rootDir = ENV.application.getExternalCacheDir();
        }

        if (rootDir == null) {
            return 0;
        }

        final File dstFile = new File(rootDir, fileName);
        // Removes an earlier file with the same name, so the file that is checked and installed is
        // this download.
        if (dstFile.exists()) {
            dstFile.delete();
        }
        ENV.logger.log("download destination path: " + dstFile.getAbsolutePath());
        final Uri dstUri = Uri.fromFile(dstFile);
        request.setDestinationUri(dstUri);
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(true);
        request.allowScanningByMediaScanner();
        final long downloadId;
        // Any throwable from enqueue is reported as 0, like the other failures.
        try {
            downloadId = downloadManager.enqueue(request);
        } catch (Throwable t) {
            return 0;
        }

        final String finalFileName = dstFile.getName();
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // ACTION_DOWNLOAD_COMPLETE is broadcast for every download, so the receiver acts only on
        // its own downloadId.
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                final long dId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (dId == downloadId) {
                    DownloadManager.Query q = new DownloadManager.Query();
                    q.setFilterById(downloadId);
                    Cursor c = downloadManager.query(q);
                    if (c != null) {
                        if (c.moveToFirst()) {
                            // Installs only a finished file whose package name and signatures
                            // match the running app. Anything else is reported as a failure.
                            if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))
                                    && isUpgradeOfCurrentApp(dstFile)) {
                                install(dstFile, dstUri);
                                if (handler != null) {
                                    handler.sendEmptyMessage(DOWNLOAD_MESSAGE_COMPLETE);
                                }
                                ENV.application.unregisterReceiver(this);
                                Toast.makeText(ENV.application, finalFileName + " 下载完成!", Toast.LENGTH_LONG).show();
                            } else {
                                if (handler != null) {
                                    handler.sendEmptyMessage(DOWNLOAD_MESSAGE_FAILED);
                                }
                                Toast.makeText(ENV.application, finalFileName + " 下载失败!", Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    // The cursor is closed whether or not a row was found.
                    if (null != c && !c.isClosed()) {
                        c.close();
                    }
                }
            }
        };

        ENV.application.registerReceiver(broadcastReceiver, intentFilter);

        return downloadId;
    }

    /**
     * True only if the archive parses, has this app's package name, and has a non-empty signature
     * array equal, in order, to the installed one. Any exception gives false.
     */
    private static boolean isUpgradeOfCurrentApp(File file) {
        try {
            PackageManager packageManager = ENV.application.getPackageManager();
            String packageName = ENV.application.getPackageName();
            PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || !packageName.equals(archiveInfo.packageName)) {
                return false;
            }
            PackageInfo installedInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return archiveInfo.signatures != null && installedInfo.signatures != null
                    && archiveInfo.signatures.length > 0
                    && Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
     * context rather than an activity.
     */
    private static void install(File file, Uri dstUri) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判断版本大于等于7.0
            //参数3 共享的文件，可以使用相对路径
            Uri contentUri = FileProvider.getUriForFile(ENV.application, ENV.applicationId + ".fileProvider", file);
            // 给目标应用一个临时授权
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            installIntent.setDataAndType(contentUri,"application/vnd.android.package-archive");
        } else {
            installIntent.setDataAndType(dstUri, "application/vnd.android.package-archive");
        }
        ENV.application.startActivity(installIntent);
    }

    /**
     * False if the downloads provider package cannot be queried or is in any disabled state. True
     * otherwise, including the default state.
     */
    public static boolean isDownloadManagerAvailable(Context context) {
        boolean result = false;
        try {
            context.getPackageManager();
        } catch (Exception e) {
        }
        try {
            final PackageManager packageManager = context.getPackageManager();
            packageManager.getApplicationEnabledSetting("com.android.providers.downloads");
        } catch (Exception e) {
            return result;
        }

        int state = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");

        if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {

            return result;
        }

        result = true;
        return result;
    }

}
