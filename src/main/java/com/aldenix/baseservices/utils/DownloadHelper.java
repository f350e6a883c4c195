/*
 * Queues one HTTP(S) download with the system DownloadManager and saves it as an MP4 in an app
 * folder on external storage, with a notification when it completes. It returns the enqueue id, or
 * -1 when the URL is rejected before anything is queued.
 */
package com.aldenix.baseservices.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.aldenix.baseservices.ENV;

import java.io.File;

public class DownloadHelper {
    public static long download(String url) {
        // The prefix test accepts both "http" and "https" URLs; -1 tells the caller that nothing
        // was queued.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return -1;
        }
        DownloadManager downloadManager = (DownloadManager) ENV.application.getSystemService(
                Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        String fileName = uri.getLastPathSegment();
        if (TextUtils.isEmpty(fileName)) {
            return -1;
        }
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        File file = new File(Environment.getExternalStorageDirectory(), "ExampleApp");
        // Creates the app folder when it is absent, so the destination path can be written.
        if (!file.exists()) file.mkdir();
        File destFile = null;
        // A name containing ".mp4" anywhere is kept as it is; any other name gets the extension
        // added, so "clip" becomes "clip.mp4".
        if (fileName.contains(".mp4")) {
            destFile = new File(file, fileName);
        } else {
            destFile = new File(file, fileName + ".mp4");
        }

        request.setDestinationUri(Uri.fromFile(destFile));
        request.setTitle("下载" + fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(true);
        request.setMimeType("video/mp4");
        request.allowScanningByMediaScanner();

        Toast.makeText(ENV.application, "开始下载" + fileName, Toast.LENGTH_SHORT).show();

        // The returned id identifies this download in later DownloadManager queries.
        return downloadManager.enqueue(request);
    }
}
