/*
 * Runs a one-file video download on the AsyncTask worker: onPreExecute and onPostExecute show
 * toasts through a weakly held context, while doInBackground streams the response into a temporary
 * ".part" file and renames it to the final name only after the whole body is written. The finished
 * file is then registered with the media store and announced to the media scanner through the
 * application context, which stays usable after the calling screen is gone. Every task shares one
 * OkHttpClient, created lazily in a static field.
 */
package com.aldenix.zmjx.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.aldenix.util.MD5Util;
import com.aldenix.widget.toast.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a video into the public DCIM directory (named by the MD5 of its URL, so a second
 * download of the same video reuses the file), adds it to the media store and reports the
 * result with a toast. Call execute(url).
 */
public class VideoDownloadTask extends AsyncTask<String, Void, File> {

    private static OkHttpClient client;
    /**
     * Held weakly so a running download does not keep a closed activity alive; toasts are skipped
     * once it has been collected.
     */
    private final WeakReference<Context> contextRef;
    private final Context appContext;

    public VideoDownloadTask(Context context) {
        this.contextRef = new WeakReference<>(context);
        this.appContext = context.getApplicationContext();
    }

    @Override
    protected void onPreExecute() {
        Context context = contextRef.get();
        if (context != null) {
            ToastUtil.show(context, "视频下载中");
        }
    }

    @Override
    protected File doInBackground(String... urls) {
        if (urls == null || urls.length == 0 || TextUtils.isEmpty(urls[0])) {
            return null;
        }
        String url = urls[0];
        // Falls back to the app cache dir when external storage is not mounted or the DCIM folder
        // cannot be created.
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                : appContext.getCacheDir();
        if (!dir.exists() && !dir.mkdirs()) {
            dir = appContext.getCacheDir();
        }
        File target = new File(dir, MD5Util.md5(url) + ".mp4");
        // A non-empty file with the same name is taken as already downloaded and returned without
        // any network call; a zero-length one is downloaded again.
        if (target.exists() && target.length() > 0) {
            return target;
        }
        // Writing to a separate .part file keeps an interrupted or failed download from leaving a
        // partial file under the final name, which the check above would accept.
        File part = new File(dir, target.getName() + ".part");
        try {
            Response response = getClient().newCall(new Request.Builder().url(url).build()).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                response.close();
                return null;
            }
            InputStream in = body.byteStream();
            OutputStream out;
            try {
                out = new FileOutputStream(part);
            } catch (IOException e) {
                response.close();
                throw e;
            }
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    // A cancelled task stops between 8 KB chunks; the finally blocks still close
                    // the streams and delete the partial file.
                    if (isCancelled()) {
                        return null;
                    }
                    out.write(buf, 0, n);
                }
                out.flush();
            } finally {
                out.close();
                response.close();
            }
            if (!part.renameTo(target)) {
                return null;
            }
            return target;
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        } finally {
            // After a successful rename the .part file no longer exists, so this only removes what
            // failed or cancelled runs left behind.
            if (part.exists()) {
                part.delete();
            }
        }
    }

    @Override
    protected void onPostExecute(File file) {
        Context context = contextRef.get();
        if (file == null) {
            if (context != null) {
                ToastUtil.show(context, "视频下载失败");
            }
            return;
        }
        addToGallery(file);
        if (context != null) {
            ToastUtil.show(context, "视频已保存到相册");
        }
    }

    private void addToGallery(File file) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
            appContext.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
