/*
 * Builds and dispatches shares of text, images, generated posters and videos to the WX, QQ, WB and
 * system targets, and saves images and videos into the device gallery. Image shares flow from
 * shareMultiPlatform through one of four producers (drawLocalImage, shareMaterial, server
 * composites drawn by drawImage and written by saveImages, or paths passed in as they are) into
 * sharePicV2. sharePicV2 picks a platform helper, the system chooser or the save-then-open-WX
 * dialog by the PLATFORM_* code. Heavy work runs in RxJava observables on the io scheduler,
 * results are observed on the main thread, and image-loader callbacks are counted with
 * AtomicIntegers until every download in a batch has ended. Most entry points cast the Context to
 * UITipsService, LifecycleOwner or Activity, so they expect an Activity that implements those
 * interfaces. Temporary JPEGs live under cache/shareTmp and Downloads/<package>/shareTmp, and
 * those directories are cleared before new batches.
 */
package com.aldenix.zmjx.share;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.BridgeResult;

import com.aldenix.services.UITipsService;
import com.aldenix.thirdparty.Utils;
import com.aldenix.thirdparty.weibo.WeiboShare;
import com.aldenix.thirdparty.wxshare.WXShare;
import com.aldenix.util.LiveBus;
import com.aldenix.util.MD5Util;
import com.aldenix.util.SPUtils;
import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.RequestObserver;
import com.aldenix.zmjx.business.http.error.ExceptionHandle;
import com.aldenix.zmjx.business.live.utils.RxLifecycleUtil;
import com.aldenix.zmjx.business.share.SharePicParam;
import com.aldenix.zmjx.business.share.WaterMaskParams;
import com.aldenix.zmjx.imageloader.IResult;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.imageloader.ImageLoaderManager;
import com.aldenix.zmjx.share.entity.InviteQrCodeEntry;
import com.aldenix.zmjx.share.entity.ShareCompositeEntry;
import com.aldenix.zmjx.share.qqshare.QQShareHelper;
import com.aldenix.zmjx.share.wbshare.WbShareHelper;
import com.aldenix.zmjx.share.wxshare.WXShareHelper;
import com.aldenix.zmjx.utils.BitmapUtils;
import com.aldenix.zmjx.utils.ClipUtil;
import com.aldenix.zmjx.utils.FileUtil;
import com.aldenix.zmjx.utils.QRUtils;
import com.aldenix.zmjx.webview.bridge.wendu.dsbridge.CompletionHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ResponseBody;

/**
 * 分享帮助类
 */

public class ShareHelper {

    /**
     * Platform codes compared against ShareOptions.getPlatform() in checkShareEnable, shareTxt and
     * sharePicV2. WX and TIME_LINE both route to WXShareHelper. SYS opens the Android chooser, and
     * GALLERY saves to the gallery and then offers to open WX. SYS and GALLERY are handled only
     * for images, so shareTxt does nothing for them.
     */
    public static final int PLATFORM_WX = 0;
    public static final int PLATFORM_TIME_LINE = 1;
    public static final int PLATFORM_QQ = 2;
    public static final int PLATFORM_WB = 3;
    public static final int PLATFORM_SYS = 4;
    public static final int PLATFORM_GALLERY = 5;

    /**
     * 保存图库
     *
     * @param context
     * @param bitmap
     */
    public static void savePic2Gallery(Context context, Bitmap bitmap) {
        // Delegates with a null handler; the Bitmap overload checks the handler for null before
        // calling complete().
        savePic2Gallery(context, bitmap, null);
    }

    /**
     * 保存图库
     *
     * @param context
     * @param bitmap
     */
    public static void savePic2Gallery(Context context, Bitmap bitmap, CompletionHandler<String> handler) {
        // Writes the bitmap on the io scheduler and reports back on the main thread. The first
        // attempt compresses it into a new UUID-named JPEG under the public DCIM directory. When
        // external storage is not mounted, generateGalleryFilePath yields null and saveBitmap
        // returns null for it, so the code falls back to MediaStore.Images.Media.insertImage. The
        // context is cast to LifecycleOwner for the lifecycle binding and must implement it.
        Observable.create(new ObservableOnSubscribe<Uri>() {
            @Override
            public void subscribe(ObservableEmitter<Uri> emitter) throws Exception {
                // Stays null only on the insertImage failure path. After emitter.onError the
                // RxJava 2 emitter reports itself disposed, so the onNext below is skipped and
                // null is never emitted.
                Uri pathUri = null;
                String path = saveBitmap(generateGalleryFilePath(context), bitmap);
                if (TextUtils.isEmpty(path)) {
                    // The media store stores the bitmap itself and returns a URI string for the
                    // new row, or null when the insert fails; null is turned into an error, so the
                    // user sees 保存相册失败.
                    String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null);
                    if (TextUtils.isEmpty(uri)) {
                        emitter.onError(new Throwable("保存相册失败"));
                    } else {
                        pathUri = Uri.parse(uri);
                    }
                } else {
                    // A DCIM file was written, so its URI comes from ShareFileUtil with the image
                    // MIME type rather than from the media store.
                    pathUri = ShareFileUtil.getFileUri(context, "image/*", new File(path));
                }
                if (!emitter.isDisposed()) {
                    emitter.onNext(pathUri);
                    emitter.onComplete();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle((LifecycleOwner) context))
                .subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(Uri uri) throws Exception {
                        if (context == null) return;
                        if (uri == null) return;
                        // Broadcasting ACTION_MEDIA_SCANNER_SCAN_FILE with the saved URI asks the
                        // scanner to index the image so it shows in gallery apps. The handler is
                        // completed only here, after the success toast.
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        mediaScanIntent.setData(uri);
                        context.sendBroadcast(mediaScanIntent);
                        ToastUtil.show(context, "保存相册成功", R.drawable.jg_hud_success);
                        if (handler != null) {
                            handler.complete();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A failure only shows a toast. The handler is not completed, so a caller
                    // waiting on it gets no reply for a failed save.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (context == null) return;
                        ToastUtil.show(context, "保存相册失败", R.drawable.jg_hud_error);
                    }
                });
    }


    /**
     * 保存图库
     *
     * @param context
     * @param url
     */
    public static void savePic2Gallery(Context context, String url, CompletionHandler<String> handler) {
        // Loads the remote URL as a Bitmap through the shared image loader, then reuses the Bitmap
        // overload, so the same DCIM-then-media-store logic, toast and handler completion apply. A
        // load failure shows the error tip through the UITipsService cast without completing the
        // handler.
        ImageLoaderManager.getInstance().loadImage(context, url, new IResult<Bitmap>() {
            @Override
            public void onSuccess(Bitmap resource) {
                savePic2Gallery(context, resource, handler);
            }

            @Override
            public void onFail() {
                ((UITipsService) context).showError("保存相册失败");
            }
        });
    }


    /**
     * 保存到相册
     *
     * @param context
     * @param path
     */
    public static Uri savePic2Gallery(Context context, String path) {
        // Synchronous variant that runs on the calling thread and returns the gallery URI, or null
        // when the copy cannot be written. shareToSys calls it from the media-scanner callback for
        // a path the scanner could not index.
        Uri uri = null;
        String galleryPath = generateGalleryFilePath(context);
        // Without mounted external storage there is no DCIM path, so the original file itself is
        // exposed through ShareFileUtil instead of being copied.
        if (TextUtils.isEmpty(galleryPath)) {
            uri = ShareFileUtil.getFileUri(context, "image/*", new File(path));
        } else {
            // Decodes the file and re-encodes it into DCIM through saveBitmap's compression. A
            // failed write returns null before any scan broadcast is sent.
            String mPath = saveBitmap(galleryPath, BitmapFactory.decodeFile(path));
            if (TextUtils.isEmpty(mPath)) {
                return null;
            }
            uri = ShareFileUtil.getFileUri(context, "image/*", new File(mPath));
        }
        // The scan broadcast is sent for both branches, so either the copy or the original file is
        // indexed by the media store.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(uri);
        context.sendBroadcast(mediaScanIntent);
        return uri;
    }


    /**
     * 保存视频到本地
     *
     * @param body
     * @param dir
     * @param name
     */
    private static File saveVideo(ResponseBody body, File dir, String name) {
        // Streams the download body to <dir>/<name>.mp4 in 4096-byte chunks. On an IOException the
        // partly written file is deleted and null is returned. Both streams are closed in the
        // finally block and close errors are ignored. The directory is not created here, so it
        // must already exist.
        File videoFile = new File(dir, name + ".mp4");
        InputStream is = null;
        byte[] buf = new byte[4096];
        int len = 0;
        FileOutputStream fos = null;

        try {
            is = body.byteStream();
            fos = new FileOutputStream(videoFile);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            return videoFile;
        } catch (IOException e) {
            videoFile.delete();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
            }
        }
        return null;
    }

    /**
     * 分享视频
     *
     * @param url
     */
    public static void shareVideoV2(Context context, String url, String forwordwords) {
        ((UITipsService) context).showProgressDialog();
        // Concatenates two sources. The first looks for a copy downloaded earlier, named by the
        // MD5 of the URL, and emits its URI; the second downloads and stores the video. concat
        // subscribes to the download only after the first source completes, and that happens only
        // when no cached file exists. On a hit the first source emits without completing, so no
        // download starts. Example: sharing the same url twice reuses <md5>.mp4 the second time.
        Observable.concat(Observable.create(new ObservableOnSubscribe<Uri>() {
            @Override
            public void subscribe(ObservableEmitter<Uri> emitter) throws Exception {
                // The MD5 key makes the file name stable for a given URL, which is what lets this
                // cache check find an earlier download.
                String key = MD5Util.md5(url);
                // Uses DCIM on mounted external storage and the app cache directory otherwise. The
                // download mapper repeats the same expression, so both sources look at the same
                // location.
                String path = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                        ? Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator : context.getCacheDir().getAbsolutePath();
                File file = new File(path, key + ".mp4");
                if (file.exists()) {
                    Uri pathUri = ShareFileUtil.getFileUri(context, "video/*", file);
                    if (!emitter.isDisposed()) {
                        emitter.onNext(pathUri);
                    }
                } else {
                    if (!emitter.isDisposed()) {
                        emitter.onComplete();
                    }
                }
            }
        }),
                RequestServer.getServer().downloadFile(url).map(new Function<ResponseBody, Uri>() {
                    @Override
                    public Uri apply(ResponseBody body) throws Exception {
                        String key = MD5Util.md5(url);
                        String path = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                                ? Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator : context.getCacheDir().getAbsolutePath();
                        // saveVideo returns null when writing fails. file.getAbsolutePath() then
                        // throws inside map, and RxJava routes that exception to the error
                        // consumer, which shows 转发失败.
                        File file = saveVideo(body, new File(path), key);
                        // Registers the file with the media store and returns its content URI.
                        // Width, height and duration are passed as 0, so insertVideoToMediaStore
                        // leaves those columns out. A null insert result also becomes an error,
                        // because RxJava 2 map rejects null return values.
                        Uri video = insertVideoToMediaStore(context, file.getAbsolutePath(), System.currentTimeMillis(), 0, 0, 0);
                        return video;
                    }
                })
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle((LifecycleOwner) context))
                .subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(@NonNull Uri pathUri) throws Exception {
                        ((UITipsService) context).hideProgressDialog();
                        if (pathUri == null) return;
                        // Sends the video through the system chooser with FLAG_ACTIVITY_NEW_TASK.
                        // The text does not travel with the stream, so it is copied to the
                        // clipboard and a success tip is shown.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("video/*");
                        intent.putExtra(Intent.EXTRA_STREAM, pathUri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(Intent.createChooser(intent, "分享"));
                        if (!TextUtils.isEmpty(forwordwords)) {
                            ClipUtil.clip(context, forwordwords);
                            ((UITipsService) context).showSuccess("描述文案已拷贝");
                        } else {
                            ((UITipsService) context).hideProgressDialog();
                        }
                        // A media scan is broadcast for the same URI after the chooser starts, so
                        // the video also appears in gallery apps.
                        Intent i2 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        i2.setData(pathUri);
                        context.sendBroadcast(i2);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ((UITipsService) context).showError("转发失败");
                    }
                });
    }

    /**
     * 分享视频（废弃）
     *
     * @param url
     */
    @Deprecated
    public static void shareVideo(Context context, String url, String videoName, String forwordwords) {
        ((UITipsService) context).showProgressDialog();
        // Deprecated path that always downloads. It names the file videoName plus the current
        // millisecond time, so repeated shares create new files instead of reusing a copy as
        // shareVideoV2 does.
        RequestServer.getServer().downloadFile(url).map(new Function<ResponseBody, Uri>() {
            @Override
            public Uri apply(ResponseBody body) throws Exception {
                String fileName = videoName + System.currentTimeMillis();
                String path = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                        ? Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator : context.getCacheDir().getAbsolutePath();
                // A null file from saveVideo, or a null insert result, ends in the error consumer
                // here just as in shareVideoV2.
                File file = saveVideo(body, new File(path), fileName);
                Uri video = insertVideoToMediaStore(context, file.getAbsolutePath(), System.currentTimeMillis(), 0, 0, 0);
                return video;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle((LifecycleOwner) context))
                .subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(Uri uri) throws Exception {
                        if (context == null) return;
                        ((UITipsService) context).hideProgressDialog();
                        if (uri == null) return;
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("video/*");
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(Intent.createChooser(intent, "分享"));
                        if (!TextUtils.isEmpty(forwordwords)) {
                            ClipUtil.clip(context, forwordwords);
                            ((UITipsService) context).showSuccess("描述文案已拷贝");
                        } else {
                            ((UITipsService) context).hideProgressDialog();
                        }
                        Intent i2 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        i2.setData(uri);
                        context.sendBroadcast(i2);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (context == null) return;
                        ((UITipsService) context).showError("转发失败");
                    }
                });
    }


    /**
     * 保存视频到系统相册
     *
     * @param context
     * @param data
     * @param dateTaken
     * @param width
     * @param height
     * @param duration
     * @return
     */
    private static Uri insertVideoToMediaStore(Context context, String data, long dateTaken, int width, int height, long duration) {
        // Builds the media store row for a video file. DATE_TAKEN comes from dateTaken. DURATION,
        // WIDTH and HEIGHT are added only when positive, and width and height only on API levels
        // above 16. Example: the callers pass 0 for all three, so the row holds only the common
        // columns, DATE_TAKEN and MIME_TYPE.
        ContentValues values = initCommonContentValues(data, dateTaken);
        values.put(MediaStore.Video.VideoColumns.DATE_TAKEN, dateTaken);
        if (duration > 0) values.put(MediaStore.Video.VideoColumns.DURATION, duration);
        if (Build.VERSION.SDK_INT > 16) {
            if (width > 0) values.put(MediaStore.Video.VideoColumns.WIDTH, width);
            if (height > 0) values.put(MediaStore.Video.VideoColumns.HEIGHT, height);
        }
        values.put(MediaStore.Video.VideoColumns.MIME_TYPE, getVideoMimeType(data));
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        return uri;
    }

    /**
     * Fills the columns that media inserts share: TITLE and DISPLAY_NAME from the file name, DATA
     * as the absolute path, and SIZE from File.length(), which is 0 for a missing file.
     * DATE_MODIFIED and DATE_ADDED both take System.currentTimeMillis() at call time.
     */
    private static ContentValues initCommonContentValues(String path, long time) {
        final ContentValues values = new ContentValues();
        File file = new File(path);
        long modTime = System.currentTimeMillis();
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, modTime);
        values.put(MediaStore.MediaColumns.DATE_ADDED, modTime);
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        return values;
    }

    /**
     * Picks the MIME type from the file ending after lowercasing the path. Example: "clip.3GP"
     * becomes "clip.3gp" and returns video/3gp. Paths ending in mp4 or mpeg4, and any other
     * ending, return video/mp4.
     */
    private static String getVideoMimeType(String path) {
        String lowerPath = path.toLowerCase();
        if (lowerPath.endsWith("mp4") || lowerPath.endsWith("mpeg4")) {
            return "video/mp4";
        } else if (lowerPath.endsWith("3gp")) {
            return "video/3gp";
        }
        return "video/mp4";
    }

    /**
     * 转发图片
     *
     * @param context
     * @param bitmap
     */
    public static void forwardPic(Context context, Bitmap bitmap) {
        // Inserts the bitmap into the media store on the io scheduler, then opens the system image
        // chooser on the main thread with the returned URI. Each call creates a new gallery entry.
        Observable.create(new ObservableOnSubscribe<Uri>() {
            @Override
            public void subscribe(ObservableEmitter<Uri> emitter) throws Exception {
                // insertImage returns null when the insert fails, and Uri.parse then throws, which
                // sends the flow to the error consumer showing 转发失败.
                Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null));
                if (!emitter.isDisposed()) {
                    emitter.onNext(uri);
                    emitter.onComplete();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle((LifecycleOwner) context))
                .subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(@NonNull Uri shareUri) throws Exception {
                        // Hides a progress dialog that the caller showed; this method never shows
                        // one itself.
                        if (context == null) return;
                        ((UITipsService) context).hideProgressDialog();
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_STREAM, shareUri);
                        // On API 24 and above the read and write grant flags are added so the app
                        // chosen in the chooser can open the content URI.
                        if (Build.VERSION.SDK_INT >= 24) {
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(Intent.createChooser(intent, "分享"));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (context == null) return;
                        ((UITipsService) context).showError("转发失败");
                    }
                });
    }


    /**
     * 分享文本
     *
     * @param context
     * @param forwordwords
     */
    public static void shareText(Context context, String forwordwords) {
        // Shares plain text through the system chooser; there is no platform routing and no
        // clipboard copy.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra(Intent.EXTRA_TEXT, forwordwords);
        intent.setType("text/plain");
        context.startActivity(Intent.createChooser(intent, "分享"));
    }

    /**
     * @param shareOptions
     */
    private static void drawLocalImage(ShareOptions shareOptions) {
        // Renders a share card on the device when a QR string is given, instead of fetching
        // composites from the server. The QR bitmap is generated at qb_px_85 square, and the
        // inflated share_scene_virtual_view is drawn to a bitmap without being shown. That single
        // bitmap then goes through saveImages with a new empty path list, so no caller image paths
        // are mixed in.
        String qrStr = shareOptions.getQrStr();
        Context context = shareOptions.getContext();
        ((UITipsService) context).showProgressDialog();

        final View virtualView = LayoutInflater.from(context).inflate(R.layout.share_scene_virtual_view, null);
        ImageView qrCode = virtualView.findViewById(R.id.qr_code);
        qrCode.setImageBitmap(QRUtils.createQRCodeBitmap(qrStr, context.getResources().getDimensionPixelSize(R.dimen.qb_px_85), context.getResources().getDimensionPixelSize(R.dimen.qb_px_85)));
        Bitmap bitmap = BitmapUtils.drawToBitmap(virtualView, 0, 0);
        List<Bitmap> bitmaps = new ArrayList<>(1);
        bitmaps.add(bitmap);
        saveImages(bitmaps, new ArrayList<>(1), shareOptions);
    }

    /**
     * @param model
     * @param total
     * @param bitmapList
     * @param imgList
     * @param successList
     * @param hasError
     * @param shareOptions
     */
    private static void drawImage(ShareCompositeModel model, final int total, final List<Bitmap> bitmapList, final ArrayList<String> imgList, final List<String> successList, final List<String> hasError, final ShareOptions shareOptions) {
        // Builds one goods poster from a server composite and appends its bitmap to bitmapList
        // after both of its images have finished loading. successList counts composites that
        // arrived with data, and hasError counts failed or empty ones. Whichever poster or failure
        // finishes last makes the counts line up and calls saveImages. Called with a null model
        // after a failure, it only checks whether every successful poster is already drawn.
        final Context context = shareOptions.getContext();
        // Null model. Example: with total 3, one failure and two posters already drawn,
        // bitmapList.size() 2 equals successList.size() 2, so saving starts here. If those posters
        // are still loading images, their own callbacks run the check later.
        if (model == null) {
            if (bitmapList.size() == successList.size()) {
                saveImages(bitmapList, imgList, shareOptions);
            }
            return;
        }
        // Counts finished image loads for this poster. Each of the two loaders below adds one
        // entry, on success or failure, and the poster is rendered when the count reaches two.
        final List<String> checkLoadFlag = new ArrayList<>();
        // Inflated without a parent and never shown; it is only a template that
        // BitmapUtils.drawToBitmap renders into a bitmap.
        final View virtualView = LayoutInflater.from(context).inflate(R.layout.goods_poster, null);

        //商品名
        TextView itemTitle = virtualView.findViewById(R.id.item_title);
        itemTitle.setText(model.getItemTitle());
        // 商品价格
        TextView priceTxt = virtualView.findViewById(R.id.price_txt);
        priceTxt.setText("¥" + model.getPrice());
        // 商品价格划线
        TextView originalPriceTxt = virtualView.findViewById(R.id.original_price_txt);
        // ORs the strike-through flag into the existing paint flags, so the original price is
        // drawn crossed out while the other paint settings are kept.
        originalPriceTxt.getPaint().setFlags(originalPriceTxt.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        originalPriceTxt.setText("¥" + model.getOriginalPrice());
        // 优惠券面值
        TextView couponPrice = virtualView.findViewById(R.id.coupon_price);
        couponPrice.setText("¥" + model.getCouponPrice());

        Log.d("TAG", "item img url : " + model.getItemImage());
        final ImageView item_img = virtualView.findViewById(R.id.item_img);
        // 商品图
        item_img.setAlpha(255);
        // Loads the product image. Both onSuccess and onFail add to checkLoadFlag, so a product
        // image that fails to load still yields a poster and keeps the batch counts moving.
        ImageLoader.with(context)
                .source(model.getItemImage())
                .target(item_img)
                .listener(new IResult<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap circleBitmap) {
                        Log.d("TAG", "onResourceReady item_img------");
                        item_img.setImageBitmap(circleBitmap);
                        checkLoadFlag.add("0");
                        Log.d("TAG", "item_img imgList : " + imgList.size());
                        Log.d("TAG", "item_img total : " + total);
                        Log.d("TAG", "item_img bitmapList : " + bitmapList.size());
                        Log.d("TAG", "item_img successList : " + successList.size());
                        Log.d("TAG", "item_img hasError : " + hasError.size());
                        // This is the second finished load for this poster, so the poster is
                        // rendered and the batch is checked. If any composite failed, the batch is
                        // done when bitmaps match the successful composites; otherwise it is done
                        // when bitmaps reach total. Example: total 3 with no failures saves when
                        // the third bitmap is added, and total 3 with one failure saves at two.
                        if (2 == checkLoadFlag.size()) {
                            Bitmap bitmap = BitmapUtils.drawToBitmap(virtualView, 0, 0);
                            Log.d("TAG", "item_img bitmap is null : " + (bitmap == null));
                            bitmapList.add(bitmap);
                            if (hasError.size() > 0) {
                                if (successList.size() == bitmapList.size()) {
                                    saveImages(bitmapList, imgList, shareOptions);
                                }
                            } else {
                                if (total == bitmapList.size()) {
                                    saveImages(bitmapList, imgList, shareOptions);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail() {
                        // 失败回调
                        Log.d("TAG", "onLoadFailed item_img------");
                        checkLoadFlag.add("0");
                        // Same completion check as onSuccess. No bitmap is set on the product
                        // image view on this path before the poster is rendered.
                        if (2 == checkLoadFlag.size()) {
                            Bitmap bitmap = BitmapUtils.drawToBitmap(virtualView, 0, 0);
                            Log.d("TAG", "head_img bitmap is null : " + (bitmap == null));
                            bitmapList.add(bitmap);
                            if (hasError.size() > 0) {
                                if (bitmapList.size() == successList.size()) {
                                    saveImages(bitmapList, imgList, shareOptions);
                                }
                            } else {
                                if (total == bitmapList.size()) {
                                    saveImages(bitmapList, imgList, shareOptions);
                                }
                            }
                        }
                    }
                })
                .build()
                .load();

        // 二维码
        final ImageView qr_code = virtualView.findViewById(R.id.qr_code);
        // The QR image is resized to qb_px_138 square before it is placed in the poster.
        int size = context.getResources().getDimensionPixelSize(R.dimen.qb_px_138);
        ImageLoader.with(context)
                .source(model.getQrImage())
                .resize(size, size)
                .target(qr_code)
                .listener(new IResult<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap resource) {
                        Log.d("TAG", "onResourceReady qr_img------");
                        qr_code.setImageBitmap(resource);
                        checkLoadFlag.add("0");
                        Log.d("TAG", "qr_img total : " + total);
                        Log.d("TAG", "qr_img bitmapList : " + bitmapList.size());
                        Log.d("TAG", "qr_img successList : " + successList.size());
                        Log.d("TAG", "qr_img hasError : " + hasError.size());
                        if (2 == checkLoadFlag.size()) {
                            Bitmap bitmap = BitmapUtils.drawToBitmap(virtualView, 0, 0);
                            Log.d("TAG", "qr_img bitmap is null : " + (bitmap == null));
                            bitmapList.add(bitmap);
                            if (hasError.size() > 0) {
                                if (successList.size() == bitmapList.size()) {
                                    saveImages(bitmapList, imgList, shareOptions);
                                }
                            } else {
                                if (total == bitmapList.size()) {
                                    saveImages(bitmapList, imgList, shareOptions);
                                }
                            }
                        }
                    }


                    @Override
                    public void onFail() {
                        // 失败回调
                        Log.d("TAG", "onLoadFailed qr_img------");
                        // A failed QR load falls back to the ic_default_head drawable, so the
                        // poster still renders with a placeholder in the QR slot.
                        qr_code.setImageResource(R.drawable.ic_default_head);
                        checkLoadFlag.add("0");
                        Log.d("TAG", "qr_img total : " + total);
                        Log.d("TAG", "qr_img bitmapList : " + bitmapList.size());
                        Log.d("TAG", "qr_img successList : " + successList.size());
                        Log.d("TAG", "qr_img hasError : " + hasError.size());
                        if (2 == checkLoadFlag.size()) {
                            Bitmap bitmap = BitmapUtils.drawToBitmap(virtualView, 0, 0);
                            Log.d("TAG", "qr_img bitmap is null : " + (bitmap == null));
                            bitmapList.add(bitmap);
                            if (hasError.size() > 0) {
                                if (bitmapList.size() == successList.size()) {
                                    saveImages(bitmapList, imgList, shareOptions);
                                }
                            } else {
                                if (total == bitmapList.size()) {
                                    saveImages(bitmapList, imgList, shareOptions);
                                }
                            }
                        }
                    }
                })
                .build()
                .load();
    }


    /**
     * 是否有SD卡写权限
     *
     * @return
     */
    public static boolean hasStoragePermission(Context context) {
        // True only when WRITE_EXTERNAL_STORAGE is granted at runtime for this context.
        return ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 图片临时储存地址
     *
     * @param context
     * @return
     */
    public static String getTmpFileDir(Context context) {
        // Returns <cache>/shareTmp and creates it on first use. saveImages and clearTmpFile both
        // empty this directory, so files in it last only until the next batch.
        File appCacheDir = context.getCacheDir();
        File file = new File(appCacheDir, "shareTmp");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }


    public static String generateTmpFilePath(Context context) {
        // A random UUID name keeps images written in the same batch from overwriting each other,
        // e.g. <cache>/shareTmp/<uuid>.jpg.
        String fileName = UUID.randomUUID() + ".jpg";
        File file = new File(new File(getTmpFileDir(context)), fileName);
        return file.getAbsolutePath();
    }

    /**
     * 公共下载目录下的分享临时目录
     *
     * @param context
     * @return
     */
    public static String getExternalTmpFileDir(Context context) {
        // Returns Downloads/<package name>/shareTmp on shared storage and creates it when absent.
        // Example: for package name p.q the formatted relative part is "p.q/shareTmp".
        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String from = String.format("%s%sshareTmp", context.getPackageName(), File.separator);
        File file = new File(downloadsDir, from);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }


    /**
     * 生产临时
     *
     * @param context
     * @return
     */
    public static String generateExternalTmpFilePath(Context context) {
        // Uses the same UUID naming as generateTmpFilePath, but under the public Downloads share
        // directory that shareToSys and shareImageToWx download into.
        String fileName = UUID.randomUUID() + ".jpg";
        File file = new File(new File(getExternalTmpFileDir(context)), fileName);
        return file.getAbsolutePath();
    }

    /**
     * 生产保存至图库图片名
     *
     * @param context
     * @return
     */
    public static String generateGalleryFilePath(Context context) {
        // Returns DCIM/<uuid>.jpg on mounted external storage and null otherwise. Callers treat
        // null as the signal to fall back, and saveBitmap returns null for a null path.
        String fileName = UUID.randomUUID() + ".jpg";
        String path = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + fileName;
        }
        Log.d("TAG", "gallery path : " + path);
        return path;
    }

    /**
     * 清理文件
     *
     * @param context
     */
    public static void clearTmpFile(Context context) {
        File tmpFileDir = new File(getTmpFileDir(context));
        FileUtil.clearDir(tmpFileDir);
    }

    /**
     * 清理文件
     *
     * @param context
     */
    public static void clearExternalTmpFile(Context context) {
        // Deletes the media store rows whose URI strings were stored under the share_tmp
        // preference key, then empties the external shareTmp directory. Any exception is printed
        // and swallowed, so shareToSys goes on to its downloads even when cleanup fails.
        try {
            File tmpFileDir = new File(getExternalTmpFileDir(context));
            // The set is written by collectTmpUri; a null result skips the row deletes, but the
            // directory is still cleared.
            Set<String> uriPath = SPUtils.getStringList("share_tmp");
            if (uriPath != null) {
                for (String s : uriPath) {
                    Uri uri = Uri.parse(s);
                    context.getContentResolver().delete(uri, null, null);
                }
            }
            FileUtil.clearDir(tmpFileDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 图片保存至本地
     *
     * @param path
     * @param bitmap
     * @return
     */
    public static String saveBitmap(String path, Bitmap bitmap) {
        // Compresses the bitmap to the given path, passing the limit 800 * 1024 to BitmapUtils,
        // and returns the path on success. An empty or null path and any IOException both give
        // null, which callers use as the failure signal.
        if (TextUtils.isEmpty(path))
            return null;
        try {
            BitmapUtils.compressAndGenImage(bitmap, path, 800 * 1024);
            return path;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 保存图片
     *
     * @param shareOptions
     */
    public static void saveImages(final List<Bitmap> bitmaps, final ArrayList<String> imgList, final ShareOptions shareOptions) {
        // Writes poster bitmaps to JPEG files on the io scheduler and hands the resulting path
        // list to sharePicV2 on the main thread. The temporary cache directory is cleared first,
        // so files from an earlier batch are removed before the new ones are written.
        final Context context = shareOptions.getContext();
        Observable.create(new ObservableOnSubscribe<ArrayList<String>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<String>> emitter) throws Exception {
                File tmpFileDir = new File(getTmpFileDir(context));
                FileUtil.clearDir(tmpFileDir);
                if (bitmaps != null && bitmaps.size() > 0) {
                    // Null bitmaps, e.g. a poster that drawToBitmap could not render, are skipped
                    // and do not fail the batch.
                    for (Bitmap b : bitmaps) {
                        if (b == null)
                            continue;
                        String path = generateTmpFilePath(context);
                        BitmapUtils.compressAndGenImage(b, path, 800 * 1024);
                        // Each new path is inserted at index 0, so generated images come before
                        // the paths already in imgList and appear in reverse order of bitmaps.
                        // Example: bitmaps [A, B] with imgList [u] end as [pathB, pathA, u].
                        imgList.add(0, path);
                        // Bitmaps are recycled once written, so callers must not draw the passed
                        // bitmaps after this call.
                        if (!b.isRecycled()) {
                            b.recycle();
                        }
                    }
                }
                // Emits the same imgList instance that was passed in, now changed in place.
                emitter.onNext(imgList);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle((LifecycleOwner) context))
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> pathList) throws Exception {
                        // The list goes straight to sharePicV2, so generated posters reach
                        // whichever platform the options selected.
                        sharePicV2(pathList, shareOptions);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ((UITipsService) context).showError("转发失败");
                    }
                });

    }

    /**
     * 检查各个分享平台的可用性
     */
    private static boolean checkShareEnable(ShareOptions shareOptions) {
        // Returns false when the chosen platform's app or SDK is not available. WX and TIME_LINE
        // share one check. WB also needs a WeiboShare instance in the options and an Activity
        // context. SYS, GALLERY and unknown codes always pass.
        Context context = shareOptions.getContext();
        int platform = shareOptions.getPlatform();
        if (ShareHelper.PLATFORM_WX == platform || ShareHelper.PLATFORM_TIME_LINE == platform) {
            if (!WXShareHelper.checkShareEnable(context)) {
                return false;
            }
        } else if (ShareHelper.PLATFORM_QQ == platform) {
            if (!QQShareHelper.checkShareEnable(context)) {
                return false;
            }
        } else if (ShareHelper.PLATFORM_WB == platform) {
            WeiboShare weiboShare = shareOptions.getWeiboShare();
            if (weiboShare == null || !weiboShare.checkShareEnable((Activity) context)) {
                return false;
            }
        }
        return true;
    }


    /**
     * 分享
     *
     * @param shareOptions
     */
    public static void shareMultiPlatform(ShareOptions shareOptions) {
        // Stops before any network or file work when checkShareEnable fails.
        if (!checkShareEnable(shareOptions)) {
            return;
        }
        //商品已下架状态码
        final int NETWORK_ERROR_CODE = 1000020001;
        final Context context = shareOptions.getContext();
        int type = shareOptions.getShareType();
        final int total;
        // Share type 0 means images; any other type shares text through shareTxt. For images the
        // branches are tried in order: a QR string draws a local card, watermark parameters go
        // through shareMaterial, composite parameters fetch and draw posters, and otherwise
        // imgList is shared as given.
        if (type == 0) {
            String qrCode = shareOptions.getQrStr();
            if (!TextUtils.isEmpty(qrCode)) {//绘制并分享本地图片
                drawLocalImage(shareOptions);
                return;
            }

            WaterMaskParams waterMaskParams = shareOptions.getWaterMaskParams();
            if (waterMaskParams != null) {
                shareMaterial(shareOptions);
                return;
            }

            final List<SharePicParam> params = shareOptions.getParamList();
            // The cast needs getImgList() to return an ArrayList, because saveImages adds the
            // generated paths into this same list.
            final ArrayList<String> imgList = (ArrayList<String>) shareOptions.getImgList();
            if (params != null && params.size() > 0) {
                ((UITipsService) context).showProgressDialog();
                // total is the number of composite requests; drawImage compares against it to find
                // the last poster.
                total = params.size();
                List<Observable<ShareCompositeEntry>> list = new ArrayList<>(params.size());
                for (SharePicParam p : params) {
                    // Each parameter becomes its own composite request, sent with a JSON content
                    // type.
                    list.add(RequestServer.getServer().getShareComposite("application/json", p));
                }
                final List<Bitmap> bitmapList = new ArrayList<>(params.size());
                final List<String> successList = new ArrayList<>();
                final List<String> hasError = new ArrayList<>();
                // mergeDelayError runs all requests at once and holds back any error until the
                // other requests finish, so onError arrives after every successful response has
                // reached onSuccess. Posters still load their images asynchronously, so drawImage
                // rechecks the counts each time a poster finishes.
                Observable.mergeDelayError(list)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(RxLifecycleUtil.bindLifecycle((LifecycleOwner) context))
                        .subscribe(new RequestObserver<ShareCompositeEntry>() {
                            @Override
                            public void onSuccess(ShareCompositeEntry shareScene) {
                                Log.d("TAG", "onSuccess------");
                                // A response without an entry counts as a failure. drawImage with
                                // a null model then checks whether the posters already drawn are
                                // enough to save.
                                if (shareScene.getEntry() != null) {
                                    successList.add("0");
                                    drawImage(shareScene.getEntry(), total, bitmapList, imgList, successList, hasError, shareOptions);
                                } else {
                                    hasError.add("0");
                                    drawImage(null, total, bitmapList, imgList, successList, hasError, shareOptions);
                                }
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponeThrowable e) {
                                e.printStackTrace();
                                hasError.add("0");
                                // With the delisted code and no successes, the share ends with
                                // that tip and no images are saved. With at least one success, the
                                // posters that were drawn are still shared.
                                if (NETWORK_ERROR_CODE == e.code && successList.size() == 0) {//商品已下架
                                    ((UITipsService) context).showError("商品已下架");
                                    return;
                                }
                                drawImage(null, total, bitmapList, imgList, successList, hasError, shareOptions);
                            }
                        });
            } else {
                //直接分享图片
                sharePicV2(imgList, shareOptions);
                return;
            }
        } else {
            // Any non-zero share type shares only the forwords text.
            shareTxt(shareOptions);
        }
    }

    /**
     * 分享素材
     *
     * @param shareOptions
     */
    public static void shareMaterial(final ShareOptions shareOptions) {
        // Shares material images, optionally watermarking the first one with the user's invite QR
        // code through image-processing query parameters on its URL. imgList.get(0) runs before
        // the branch, so the list must hold at least one URL in every case.
        final Context context = shareOptions.getContext();
        ((UITipsService) context).showProgressDialog();
        final ArrayList<String> imgList = (ArrayList<String>) shareOptions.getImgList();
        final String imgUrl = imgList.get(0);
        WaterMaskParams waterMaskParams = shareOptions.getWaterMaskParams();
        boolean userQrCode = waterMaskParams.userQrCode;
        final int position = waterMaskParams.qrCodePosition;
        if (userQrCode) {
            RequestServer.getServer().getInviteQrCode().map(new Function<InviteQrCodeEntry, String>() {
                @Override
                public String apply(InviteQrCodeEntry entry) throws Exception {
                    // Appends a resize process parameter to the QR object name, then
                    // Base64-encodes that URL in URL-safe form without line wraps so it can sit
                    // inside the watermark image parameter.
                    String qrCodeUrl = entry.getEntry().getObjectName() + "?x-oss-process=image/resize,w_136";
                    String str = Base64.encodeToString(qrCodeUrl.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
                    String finalUrl = null;
                    // Positions 1, 2 and 3 select the variants marked bottom-left, bottom and
                    // bottom-right. Any other value leaves finalUrl null, and RxJava 2 map turns a
                    // null result into an error, so the user sees 分享失败.
                    if (1 == position) {//左下角
                        finalUrl = imgUrl + "?x-oss-process=image/watermark,image_" + str + ",t_100,g_sw,x_28,y_28";
                    } else if (2 == position) {//底部
                        finalUrl = imgUrl + "?x-oss-process=image/watermark,image_" + str + ",t_100,g_south,y_28";
                    } else if (3 == position) {//右下角
                        finalUrl = imgUrl + "?x-oss-process=image/watermark,image_" + str + ",t_100,g_se,x_28,y_28";
                    }
                    Log.d("TAG", "finalUrl : " + finalUrl);
                    return finalUrl;
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLifecycleUtil.bindLifecycle((LifecycleOwner) context, Lifecycle.Event.ON_DESTROY))
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String url) throws Exception {
                            // The watermarked URL replaces the whole list, so only the first
                            // material image is shared on this path.
                            List<String> paths = new ArrayList<>(1);
                            paths.add(url);
                            sharePicV2(paths, shareOptions);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ((UITipsService) context).showError("分享失败");
                        }
                    });
        } else {
            // Without the QR option every material URL is shared unchanged.
            sharePicV2(imgList, shareOptions);
        }

    }

    /**
     * @param context
     * @param imgUrl
     */
    public static void shareWaterMark(final Context context, final String imgUrl, final int shareType, final int logo_type, final String forwordwords) {
        ((UITipsService) context).showProgressDialog();


        // Fetches the invite QR and builds a watermarked URL for imgUrl using one fixed
        // bottom-right style. The image is downloaded to a new file in the external share
        // directory and shared to WX with scene flag 1. The directory is cleared inside the mapper
        // on the io scheduler before the new path is chosen, so only the latest watermarked file
        // remains there.
        RequestServer.getServer().getInviteQrCode().map(new Function<InviteQrCodeEntry, String[]>() {
            @Override
            public String[] apply(InviteQrCodeEntry entry) throws Exception {
                String qrCodeUrl = entry.getEntry().getObjectName() + "?x-oss-process=image/resize,w_136";
                String str = Base64.encodeToString(qrCodeUrl.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
                String finalUrl = imgUrl + "?x-oss-process=image/watermark,image_" + str + ",t_100,g_se,x_41,y_40";
                Log.d("TAG", "finalUrl : " + finalUrl);

                File file = new File(getExternalTmpFileDir(context));
                FileUtil.clearDir(file);
                String path = generateExternalTmpFilePath(context);
                // Returns the URL and the target path as a two-element array, which the consumer
                // checks before indexing.
                return new String[]{finalUrl, path};
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle((LifecycleOwner) context, Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<String[]>() {
                    @Override
                    public void accept(String[] url) throws Exception {
                        if (url == null || url.length != 2) {
                            ((UITipsService) context).showError("分享失败");
                            return;
                        }
                        // loadFile downloads url[0] into url[1] and reports the saved path. All UI
                        // work from its callbacks is posted through runOnUiThread, which needs the
                        // context to be an Activity.
                        ImageLoaderManager.getInstance().loadFile(context, url[0], url[1], new IResult<String>() {
                            @Override
                            public void onSuccess(String path) {
                                final CardEntity cardEntity = new CardEntity();
                                cardEntity.path = path;
                                //加载缩略图
                                Bitmap bitmap = BitmapUtils.decodeThumbBitmapForFile(path, 200, 200);
                                if (bitmap != null) {
                                    cardEntity.thumb = Utils.bmpToByteArray(bitmap, 32768, true);
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Copies the text before the share starts so it can be
                                            // pasted in the target app; without text only the
                                            // progress dialog is hidden.
                                            if (!TextUtils.isEmpty(forwordwords)) {
                                                ClipUtil.clip(context, forwordwords);
                                                ((UITipsService) context).showSuccess("描述文案已拷贝");
                                            } else {
                                                ((UITipsService) context).hideProgressDialog();
                                            }
                                            WXShare mWX = new WXShare(context);
                                            // Scene flag 1 matches the value shareImageToWx uses
                                            // for scene "1", which its own doc marks as 朋友圈.
                                            mWX.shareWX(mWX.new ShareContentPic(cardEntity.thumb, cardEntity.path), 1);
                                        }
                                    });
                                } else {
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ((UITipsService) context).showError("分享失败");
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFail() {
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((UITipsService) context).showError("分享失败");
                                    }
                                });
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ((UITipsService) context).showError("分享失败");
                    }
                });
    }

    /**
     * 分享文字
     *
     * @param shareOptions
     */
    public static void shareTxt(ShareOptions shareOptions) {
        // Sends text to the selected platform. Empty or null text returns without any action, and
        // SYS, GALLERY or unknown codes do nothing.
        Context context = shareOptions.getContext();
        String forwords = shareOptions.getForwords();
        int platform = shareOptions.getPlatform();
        if (TextUtils.isEmpty(forwords)) {
            return;
        }
        if (ShareHelper.PLATFORM_WX == platform) {
            WXShareHelper.shareTxtToWx(context, forwords);
        } else if (ShareHelper.PLATFORM_TIME_LINE == platform) {
            WXShareHelper.shareTxtToTimeLine(context, forwords);
        } else if (ShareHelper.PLATFORM_QQ == platform) {
            QQShareHelper.shareTxtToQQ(context, forwords);
        } else if (ShareHelper.PLATFORM_WB == platform) {
            WeiboShare weiboShare = shareOptions.getWeiboShare();
            WbShareHelper.shareTxtToWB((Activity) context, weiboShare, forwords);
        }
    }

    /**
     * 分享图片
     *
     * @param filePaths
     * @param shareOptions
     */
    public static void sharePicV2(List<String> filePaths, ShareOptions shareOptions) {
        // Routes a list of image paths or URLs to the selected platform. SYS goes through
        // shareToSys, GALLERY through saveGalleryAndShareWxV2, and the others through their
        // platform helpers; an unknown code does nothing.
        Context context = shareOptions.getContext();
        String forwords = shareOptions.getForwords();
        int platform = shareOptions.getPlatform();
        if (ShareHelper.PLATFORM_SYS == platform) {
            shareToSys(context, filePaths, forwords);
        } else if (ShareHelper.PLATFORM_WX == platform) {
            WXShareHelper.sharePicsToWx(context, filePaths, forwords);
        } else if (ShareHelper.PLATFORM_TIME_LINE == platform) {
            WXShareHelper.sharePicsToTimeLine(context, filePaths, forwords);
        } else if (ShareHelper.PLATFORM_QQ == platform) {
            QQShareHelper.sharePicsToQQ(context, filePaths, forwords);
        } else if (ShareHelper.PLATFORM_WB == platform) {
            WeiboShare weiboShare = shareOptions.getWeiboShare();
            WbShareHelper.sharePicsToWB((Activity) context, weiboShare, filePaths, forwords);
        } else if (ShareHelper.PLATFORM_GALLERY == platform) {
            saveGalleryAndShareWxV2(context, filePaths, forwords);
        }
    }

    /**
     * 通过系统分享图片
     *
     * @param context
     * @param imgList
     * @param forwardWords
     */
    public static void shareToSys(final Context context, final List<String> imgList, final String forwardWords) {
        // An empty list fails early with a tip. Otherwise no download callback would ever run, and
        // the batch would never reach its completion check.
        if (imgList.isEmpty()) {
            ((UITipsService) context).showError("分享失败");
            return;
        }
        ((UITipsService) context).showProgressDialog();
        // On the io scheduler, earlier temporary media rows and files are cleared, then each URL
        // is downloaded to its own UUID file in the external share directory. The
        // ShareDownloadFileLister instances share the counters and the path list. Whichever
        // download finishes last emits the successful paths, or an error when all downloads
        // failed.
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<String>> emitter) throws Exception {
                AtomicInteger successAtom = new AtomicInteger(0);
                AtomicInteger errorAtom = new AtomicInteger(0);
                final ArrayList<String> pathList = new ArrayList<>(imgList.size());
                // 清除内部保存的uri
                clearExternalTmpFile(context);
                for (String url : imgList) {
                    String path = generateExternalTmpFilePath(context);
                    ImageLoaderManager.getInstance().loadFile(context, url, path, new ShareHelper.ShareDownloadFileLister(emitter, pathList, imgList.size(), successAtom, errorAtom));
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle((LifecycleOwner) context, Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(final List<String> imgList) throws Exception {
                        if (imgList.size() < 1) {
                            ((UITipsService) context).showError("转发失败");
                        } else {
                            String[] mimeTypes = new String[imgList.size()];
                            for (int i = 0; i < imgList.size(); i++) {
                                mimeTypes[i] = "image/*";
                            }
                            final AtomicInteger atomicInteger = new AtomicInteger(0);
                            // Each scanned path reports through onScanCompleted. The listener
                            // collects content URIs in its own uriList and counts callbacks, and
                            // when the count reaches the number of paths it opens the system
                            // share. A path the scanner could not index is copied into DCIM by
                            // savePic2Gallery and that URI is used instead; if the copy fails too,
                            // the image is left out.
                            MediaScannerConnection.scanFile(context.getApplicationContext(), imgList.toArray(new String[imgList.size()]), mimeTypes, new MediaScannerConnection.OnScanCompletedListener() {
                                ArrayList<Uri> uriList = new ArrayList<>();

                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                    Log.d("TAG", "uri is null : " + (uri == null));
                                    atomicInteger.incrementAndGet();
                                    if (uri != null) {
                                        uriList.add(uri);
                                    } else {
                                        Uri pathUri = savePic2Gallery(context, path);
                                        if (pathUri != null) {
                                            uriList.add(pathUri);
                                        }
                                    }
                                    // The share runs on the UI thread and is skipped for an
                                    // activity that is finishing or destroyed, so no chooser or
                                    // tip is shown there.
                                    if (atomicInteger.get() >= imgList.size()) {
                                        ((Activity) context).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()){
                                                    ((UITipsService) context).hideProgressDialog();
                                                    openSysShare(context,forwardWords,uriList);
                                                }
                                            }
                                        });
                                    }
                                }
                            });

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ((UITipsService) context).showError("转发失败");
                    }
                });
    }

    /**
     * 收集系统发送分享，临时文件uri
     *
     * @param uriList
     */
    public static void collectTmpUri(List<Uri> uriList) {
        // Stores the string form of each URI under the share_tmp key, so clearExternalTmpFile can
        // delete those media rows before the next system share. A null or empty list leaves the
        // stored value untouched.
        if (uriList != null && uriList.size() > 0) {
            Set<String> shareTmp = new HashSet<>(uriList.size());
            for (Uri it : uriList) {
                shareTmp.add(it.toString());
            }
            SPUtils.putStringList("share_tmp", shareTmp);
        }
    }


    /**
     * 保存到图库并分享微信
     *
     * @param context
     * @param filePaths
     * @param forwords  描述
     */
    public static void saveGalleryAndShareWxV2(final Context context, final List<String> filePaths, final String forwords) {
        // Downloads the images into DCIM when external storage is mounted and into the external
        // share directory otherwise, then scans them into the media store. After that it copies
        // the text to the clipboard and shows a dialog offering to open WX with up to nine of the
        // images. An empty list fails early for the same reason as in shareToSys.
        if (filePaths.isEmpty()) {
            ((UITipsService) context).showError("分享失败");
            return;
        }
        ((UITipsService) context).showProgressDialog();
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                AtomicInteger successAtom = new AtomicInteger(0);
                AtomicInteger errorAtom = new AtomicInteger(0);
                final ArrayList<String> pathList = new ArrayList<>(filePaths.size());
                // Each URL gets its own gallery path, and the whole batch shares one set of
                // counters, so the last finished download emits the list.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    for (String url : filePaths) {
                        String path = generateGalleryFilePath(context);
                        ImageLoaderManager.getInstance().loadFile(context, url, path, new ShareHelper.ShareDownloadFileLister(emitter, pathList, filePaths.size(), successAtom, errorAtom));
                    }
                } else {
                    for (String url : filePaths) {
                        String path = generateExternalTmpFilePath(context);
                        ImageLoaderManager.getInstance().loadFile(context, url, path, new ShareHelper.ShareDownloadFileLister(emitter, pathList, filePaths.size(), successAtom, errorAtom));
                    }
                }

            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle((LifecycleOwner) context, Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(final List<String> imgList) throws Exception {
                        Log.d("TAG", "accept------" + imgList.size());
                        if (imgList.size() < 1) {
                            ((UITipsService) context).showError("保存相册失败");
                        } else {
                            String[] mimeTypes = new String[imgList.size()];
                            for (int i = 0; i < imgList.size(); i++) {
                                mimeTypes[i] = "image/*";
                            }
                            final AtomicInteger atomicInteger = new AtomicInteger(0);
                            MediaScannerConnection.scanFile(context.getApplicationContext(), imgList.toArray(new String[imgList.size()]), mimeTypes, new MediaScannerConnection.OnScanCompletedListener() {
                                ArrayList<Uri> uriList = new ArrayList<>();

                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                    Log.d("TAG", "uri is null : " + (uri == null));
                                    Log.d("TAG", "scan path : " + path);
                                    atomicInteger.incrementAndGet();
                                    if (uri != null) {
                                        uriList.add(uri);
                                    } else {
                                        // Unlike shareToSys, a path the scanner could not index is
                                        // not copied; a URI for the file itself is taken from
                                        // ShareFileUtil.
                                        Uri pathUri = ShareFileUtil.getFileUri(context, "image/*", new File(path));
                                        if (pathUri != null) {
                                            uriList.add(pathUri);
                                        }
                                    }
                                    if (atomicInteger.get() >= imgList.size()) {
                                        ((Activity) context).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // A finishing activity skips the clipboard and the
                                                // dialog, and the progress dialog is left as it is.
                                                if (((Activity) context).isFinishing()) {
                                                    return;
                                                }
                                                ((UITipsService) context).hideProgressDialog();
                                                if (!TextUtils.isEmpty(forwords)) {
                                                    // Copies the text with the clip label text before
                                                    // the dialog opens, since the dialog message tells
                                                    // the user the text is already copied.
                                                    ClipUtil.clip(context, "text", forwords);
                                                }
                                                showSaveImageDialog(context, uriList, forwords);
                                            }
                                        });

                                    }

                                }
                            });

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ((UITipsService) context).showError(throwable.getMessage());
                    }
                });
    }

    /**
     * Starts the system chooser for one or many image URIs: more than one uses
     * ACTION_SEND_MULTIPLE with the whole list, and one uses ACTION_SEND with its single URI. The
     * list must hold at least one URI, since uriList.get(0) throws on an empty list. The text is
     * copied to the clipboard with a success tip, because these image intents carry no text extra.
     */
    private static void openSysShare(Context context, String forwardWords, ArrayList<Uri> uriList) {
        Intent shareIntent = new Intent();
        shareIntent.setType("image/*");
        if (uriList.size() > 1) {
            //分享多张图片
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            //添加多张图片uri集合
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
        } else {
            shareIntent.setAction(Intent.ACTION_SEND);
            //添加单张图片uri
            shareIntent.putExtra(Intent.EXTRA_STREAM, uriList.get(0));
        }
        // On API 24 and above the read and write grant flags are added so the chosen app can open
        // the content URIs.
        if (Build.VERSION.SDK_INT >= 24) {
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(shareIntent, "分享"));
        if (!TextUtils.isEmpty(forwardWords)) {
            ClipUtil.clip(context, forwardWords);
            ((UITipsService) context).showSuccess("描述文案已拷贝");
        } else {
            ((UITipsService) context).hideProgressDialog();
        }
    }

    /**
     * 显示保存图片对话框
     *
     * @param context
     * @param urlList
     * @param words   描述
     */
    private static void showSaveImageDialog(final Context context, final List<Uri> urlList, final String words) {
        // Returns without any dialog when the activity is finishing.
        if (((Activity) context).isFinishing()) {
            return;
        }
        // The dialog cannot be cancelled by back or outside taps, so the user has to pick 打开微信 or
        // 取消.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("保存素材")
                .setMessage("① 分享文案已复制\n\n② 商品图片已保存到手机")
                .setPositiveButton("打开微信", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // The WX availability check runs only after the user taps the button; if
                        // it fails the dialog is already closed and nothing else happens.
                        if (!WXShareHelper.checkShareEnable(context))
                            return;
                        // At most nine URIs are passed on. Example: with 12 saved images,
                        // subList(0, 9) keeps the first nine, and the other three remain only in
                        // the gallery.
                        int limit = Math.min(urlList.size(), 9);
                        ArrayList<Uri> pathList = new ArrayList<>(urlList.subList(0, limit));
                        WXShareHelper.openShareImgUI(context, words, pathList);

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }


    /**
     * 分享微信图片
     *
     * @param context
     * @param scene   1微信朋友圈 0微信
     * @param url
     */
    public static void shareImageToWx(final Context context, final String scene, final String url, final CompletionHandler<String> handler) {
        // Downloads the image to a new external share file, builds a thumbnail and shares it to
        // WX; scene "1" gives flag 1 and any other value flag 0. The chain has no subscribeOn, so
        // the directory clearing and the loader call run on the thread that calls this method, and
        // the emitter is never used. handler must be non-null: it is completed right after the
        // share request is sent, while failures only show a tip.
        Observable.create(new ObservableOnSubscribe<CardEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<CardEntity> emitter) throws Exception {
                File file = new File(getExternalTmpFileDir(context));
                FileUtil.clearDir(file);
                String path = generateExternalTmpFilePath(context);
                ImageLoaderManager.getInstance().loadFile(context, url, path, new IResult<String>() {
                    @Override
                    public void onSuccess(String path) {
                        //加载缩略图
                        final CardEntity cardEntity = new CardEntity();
                        cardEntity.path = path;
                        Bitmap bitmap = BitmapUtils.decodeThumbBitmapForFile(path, 200, 200);
                        if (bitmap != null) {
                            cardEntity.thumb = Utils.bmpToByteArray(bitmap, 32768, true);
                            // A finishing activity ends the flow silently, with no share, no tip
                            // and no handler completion.
                            if (((Activity) context).isFinishing()) {
                                return;
                            }
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    WXShare mWX = new WXShare(context);
                                    int shareFlag = 0;
                                    if ("1".equals(scene)) {
                                        shareFlag = 1;
                                    }
                                    mWX.shareWX(mWX.new ShareContentPic(cardEntity.thumb, cardEntity.path), shareFlag);
                                    handler.complete();
                                }
                            });
                        } else {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ((UITipsService) context).showError("分享失败");
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail() {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((UITipsService) context).showError("分享失败");
                            }
                        });
                    }
                });
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }


    /**
     * 微信H5分享
     *
     * @param context
     * @param scene    1微信朋友圈 0微信
     * @param url      链接
     * @param title    标题
     * @param subTitle 副标题
     * @param imgUrl   图片链接
     * @param handler
     */

    public static void shareWebPage(final Context context, final String scene, final String url, final String title, final String subTitle, final String imgUrl, final CompletionHandler<String> handler) {
        // Loads the page thumbnail, wraps title, subtitle, URL and the thumbnail bytes in a
        // CardEntity, and shares it to WX as a web page on the main thread. The handler is
        // completed when LiveBus key 4 delivers a Boolean to the observer registered against the
        // context's lifecycle. The observer then removes itself, so one share completes the
        // handler at most once.
        Observable.create(new ObservableOnSubscribe<CardEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<CardEntity> emitter) throws Exception {

                // The chain has no subscribeOn, so the loader is called on the subscribing thread;
                // only the downstream consumer moves to the main thread.
                ImageLoaderManager.getInstance().loadImage(context, imgUrl, new IResult<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap resource) {
                        CardEntity cardEntity = new CardEntity();
                        cardEntity.title = title;
                        cardEntity.content = subTitle;
                        cardEntity.url = url;
                        cardEntity.thumb = Utils.bmpToByteArray(resource, 32768, true);
                        if (!emitter.isDisposed()) {
                            emitter.onNext(cardEntity);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onFail() {
                        // A thumbnail load failure becomes an error that shows 分享失败, and the
                        // handler is not completed.
                        emitter.onError(new Throwable("分享失败"));
                    }
                });
            }
        })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CardEntity>() {
                    @Override
                    public void accept(CardEntity cardEntity) throws Exception {

                        if (context == null) {
                            return;
                        }

                        if (cardEntity != null) {

                            ((UITipsService) context).hideProgressDialog();
                            WXShare mWX = new WXShare(context);
                            int shareFlag = 0;
                            if ("1".equals(scene)) {
                                shareFlag = 1;
                            }
                            // Objects.requireNonNull on a newly constructed object never throws.
                            // ShareContentWebpage is created through mWX because it is an inner
                            // class of WXShare.
                            mWX.shareWX(Objects.requireNonNull(mWX).new ShareContentWebpage(cardEntity.title, cardEntity.content, cardEntity.url, cardEntity.thumb), shareFlag);
                            Observer<Boolean> observer = new Observer<Boolean>() {
                                @Override
                                public void onChanged(@Nullable Boolean data) {
                                    handler.complete();

                                    LiveBus.removeObserver(4, this);
                                }
                            };

                            // The context is cast to LifecycleOwner for this subscription, and the
                            // wait on key 4 starts only after the share request is sent.
                            LiveBus.subscribe(4, (LifecycleOwner) context, Boolean.class, observer);
                        } else {
                            ((UITipsService) context).showError("分享失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ((UITipsService) context).showError("分享失败");
                        throwable.printStackTrace();
                    }
                });

    }


    /**
     * Same flow as the CompletionHandler overload, but results go to a BridgeCallback. The key 4
     * event sends code 0 with message and args OK; a thumbnail load failure sends code -2 with the
     * throwable's message and args failed. A null callback is allowed and only skips the reply.
     */
    public static void shareWebPage(final Context context, final String scene, final String url, final String title, final String subTitle, final String imgUrl, final BridgeCallback callback) {
        Observable.create(new ObservableOnSubscribe<CardEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<CardEntity> emitter) throws Exception {
                ImageLoaderManager.getInstance().loadImage(context, imgUrl, new IResult<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap resource) {
                        final CardEntity cardEntity = new CardEntity();
                        cardEntity.title = title;
                        cardEntity.content = subTitle;
                        cardEntity.url = url;
                        cardEntity.thumb = Utils.bmpToByteArray(resource, 32768, true);
                        if (!emitter.isDisposed()) {
                            emitter.onNext(cardEntity);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onFail() {
                        emitter.onError(new Throwable("分享失败"));
                    }
                });
            }
        })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CardEntity>() {
                    @Override
                    public void accept(@NonNull CardEntity cardEntity) throws Exception {

                        if (context == null) return;

                        if (cardEntity != null) {

                            ((UITipsService) context).hideProgressDialog();
                            WXShare mWX = new WXShare(context);
                            int shareFlag = 0;
                            if ("1".equals(scene)) {
                                shareFlag = 1;
                            }
                            mWX.shareWX(Objects.requireNonNull(mWX).new ShareContentWebpage(cardEntity.title, cardEntity.content, cardEntity.url, cardEntity.thumb), shareFlag);
                            Observer<Boolean> observer = new Observer<Boolean>() {
                                @Override
                                public void onChanged(@Nullable Boolean data) {
                                    if (callback != null) {
                                        BridgeResult bridgeResult = new BridgeResult();
                                        bridgeResult.setCode(0);
                                        bridgeResult.setMessage("OK");
                                        bridgeResult.setArgs("OK");
                                        callback.success(bridgeResult);
                                    }

                                    LiveBus.removeObserver(4, this);
                                }
                            };

                            LiveBus.subscribe(4, (LifecycleOwner) context, Boolean.class, observer);
                        } else {
                            ((UITipsService) context).showError("分享失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ((UITipsService) context).showError("分享失败");
                        if (callback != null) {
                            BridgeResult bridgeResult = new BridgeResult();
                            bridgeResult.setCode(-2);
                            bridgeResult.setMessage(throwable.getMessage());
                            bridgeResult.setArgs("failed");
                            callback.failed(bridgeResult);
                        }
                        throwable.printStackTrace();
                    }
                });

    }

    /**
     * Emits 1 to 5 through flatMap, which throws for values above 3. The subscriber prints
     * onSubscribe, then onNext three times for 1, 2 and 3, then onError when 4 arrives. onComplete
     * is never printed, because the error ends the stream.
     */
    public static void test() {
        Observable.just(1, 2, 3, 4, 5)
                .flatMap(new Function<Integer, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(@NonNull Integer integer) throws Exception {
                        if (integer > 3) {
                            throw new NoSuchElementException("No value present");
                        }
                        return Observable.just(integer);

                    }
                })
                .subscribe(new io.reactivex.Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println("onSubscribe");
                    }

                    @Override
                    public void onNext(Object o) {
                        System.out.println("onNext");
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("onError");
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                    }
                });
    }


    //微信分享需要的卡片数据
    private static class CardEntity {
        /**
         * Holds share card data. Picture shares fill thumb and path, and web-page shares fill
         * title, content, url and thumb.
         */
        public byte[] originalImage;
        public byte[] thumb;
        public String title;
        public String content;
        public String url;
        public String path;

    }

    /**
     * 图片下载
     */
    public static class ShareDownloadFileLister implements IResult<String> {
        /**
         * Completion listener for a batch of downloads. Each download gets its own instance, but
         * all instances share one pathList, total and two counters. The callback that brings
         * successes plus failures up to total emits: an error when every download failed,
         * otherwise the collected paths.
         */
        private List<String> pathList;
        private int total;
        private ObservableEmitter<List<String>> emitter;
        private AtomicInteger successAtom;
        private AtomicInteger errorAtom;

        /**
         * total must equal the number of downloads started with these counters, or the completion
         * check is never met.
         */
        public ShareDownloadFileLister(ObservableEmitter<List<String>> emitter, List<String> pathList, int total, AtomicInteger successAtom, AtomicInteger errorAtom) {
            this.emitter = emitter;
            this.pathList = pathList;
            this.total = total;
            this.successAtom = successAtom;
            this.errorAtom = errorAtom;
        }


        @Override
        public void onSuccess(String path) {
            // A null path is not added to the list and increments neither counter.
            if (path != null) {
                Log.d("TAG", "download path : " + path);
                pathList.add(path);
                successAtom.incrementAndGet();
            }
            checkAndShare();
        }


        @Override
        public void onFail() {
            Log.d("TAG", "onFail -------");
            errorAtom.incrementAndGet();
            checkAndShare();
        }

        private void checkAndShare() {
            Log.d("TAG", "total -------" + total + " errNum : " + errorAtom.get() + " successNum : " + successAtom.get());
            // Example: total 3 with two successes and one failure emits the two paths and
            // completes; three failures emit the error 获取图片失败.
            if (total == successAtom.get() + errorAtom.get()) {
                if (total == errorAtom.get()) {
                    emitter.onError(new Throwable("获取图片失败"));
                } else {
                    emitter.onNext(pathList);
                    emitter.onComplete();
                }
            }
        }
    }


    /**
     * Counts a batch of downloads like ShareDownloadFileLister but keeps no paths. It emits true
     * when at least one of total downloads succeeded, and the error 转发失败 when all failed. Unlike
     * ShareDownloadFileLister, it counts a success even when the path is null.
     */
    public static class CountDownListener implements IResult<String> {
        private ObservableEmitter<Boolean> emitter;
        private int total;
        private AtomicInteger successAtom;
        private AtomicInteger errorAtom;

        public CountDownListener(ObservableEmitter<Boolean> emitter, int total, AtomicInteger successAtom, AtomicInteger errorAtom) {
            this.emitter = emitter;
            this.total = total;
            this.successAtom = successAtom;
            this.errorAtom = errorAtom;
        }


        @Override
        public void onSuccess(String path) {
            Log.d("TAG", "onSuccess -------");
            successAtom.incrementAndGet();
            checkAndShare();
        }


        @Override
        public void onFail() {
            Log.d("TAG", "onFail -------");
            errorAtom.incrementAndGet();
            checkAndShare();
        }

        private void checkAndShare() {
            Log.d("TAG", "total -------" + total + " errNum : " + errorAtom.get() + " successNum : " + successAtom.get());
            // Example: total 2 with one success and one failure emits true and completes; two
            // failures emit the error.
            if (total == successAtom.get() + errorAtom.get()) {
                if (total == errorAtom.get()) {
                    emitter.onError(new Throwable("转发失败"));
                } else {
                    emitter.onNext(true);
                    emitter.onComplete();
                }
            }
        }
    }
}
