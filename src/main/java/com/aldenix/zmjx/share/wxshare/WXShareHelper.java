/*
 * Shares text and images to the app named by WX_PACKAGE_NAME. Text goes through the WXShare
 * wrapper; images go through explicit intents to that app's share activities. For images, each
 * remote URL is downloaded into a fresh external temp file on an io thread, and the files are
 * passed to MediaScannerConnection to get content URIs. The resulting list then drives the final
 * intent on the main thread. Multi-image timeline shares depend on an accessibility service from
 * this app; when it is off, the user is sent to system settings, and the outcome chooses between
 * the timeline flow and a fallback dialog offering the plain image share. The ShareInfo singleton
 * carries the auto flag, the text and the image counts between these steps.
 */
package com.aldenix.zmjx.share.wxshare;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.aldenix.services.UITipsService;
import com.aldenix.thirdparty.WXManager;
import com.aldenix.thirdparty.wxshare.WXShare;
import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.live.utils.RxLifecycleUtil;
import com.aldenix.zmjx.imageloader.ImageLoaderManager;
import com.aldenix.zmjx.share.ShareHelper;
import com.aldenix.zmjx.share.ShareTask;
import com.aldenix.zmjx.utils.ClipUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class WXShareHelper {

    /**
     * Receives whether the multi-image accessibility service is enabled, once openService has
     * checked directly or the user has come back from system settings.
     */
    interface OnOpenServiceListener{
        void onResult(Boolean isOpen);
    }

    /**
     * Package and activity class names for the explicit intents. If no activity matches,
     * startActivity throws ActivityNotFoundException, and the catch blocks turn that into the
     * install toast.
     */
    private static final String WX_PACKAGE_NAME = "com.tencent.mm";
    private static final String SHARE_IMG_UI = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String SHARE_TO_TIMELINE_UI = "com.tencent.mm.ui.tools.ShareToTimeLineUI";

    private static boolean isWXInstalled(Context context) {
        return WXManager.getInstance(context).isInstalledWX();
    }

    /**
     * Storage permission is checked before installation, so when both are missing only the
     * permission toast appears. Returns true only when both checks pass.
     */
    public static boolean checkShareEnable(Context context) {
        if (!ShareHelper.hasStoragePermission(context)) {
            ToastUtil.show(context, "没有存储权限，无法分享");
            return false;
        }
        if (!isWXInstalled(context)) {
            ToastUtil.show(context, "请您安装微信客户端");
            return false;
        }
        return true;
    }

    /**
     * Sends one Uri as EXTRA_STREAM with ACTION_SEND for a single image, or the whole list with
     * ACTION_SEND_MULTIPLE for several. An empty list returns without starting anything. If
     * starting the activity throws, the install toast is shown and ShareTask is skipped.
     */
    public static void openShareImgUI(Context context, String text, ArrayList<Uri> cardImageUrlList) {
        if (cardImageUrlList.size() < 1) {
            return;
        }
        try {
            Intent intent = new Intent();
            // From Android N on, the receiving app needs these grant flags to open the content
            // URIs it is given.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            if (cardImageUrlList.size() == 1) {
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, cardImageUrlList.get(0));
            } else {
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, cardImageUrlList);
            }
            intent.putExtra("Kdescription", text);
            intent.setComponent(new ComponentName(WX_PACKAGE_NAME, SHARE_IMG_UI));
            intent.setType("image/*");
            // NEW_TASK lets a non-Activity Context start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            new ShareTask().share(context);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(context, "请您安装微信客户端");
        }
    }

    /**
     * Sends exactly one image to the timeline activity. The text extra is attached only when
     * ShareInfo is not in auto mode; in auto mode the text reaches the user only through the
     * clipboard copy made in shareToTimelineUIAuto.
     */
    private static void openShareToTimeLineUI(Context context, String text, Uri uri){
        try {
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            intent.setAction(Intent.ACTION_SEND);
            intent.setComponent(new ComponentName(WX_PACKAGE_NAME, SHARE_TO_TIMELINE_UI));
            intent.setType("image/*");
            if (!ShareInfo.getInstance().isAuto()) {
                intent.putExtra("Kdescription", text);
            }
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            new ShareTask().share(context);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(context, "请您安装微信客户端");
        }
    }

    /**
     * Copies non-empty text to the clipboard, records the flow mode in ShareInfo, and opens the
     * timeline activity with only the first Uri. With more than one Uri it sets auto mode, one
     * selected image and the rest waiting; for example, 4 URIs give setImageCount(1, 3). A single
     * Uri turns auto mode off, so the text travels as the intent extra. An empty list returns
     * before any of this.
     */
    private static void shareToTimelineUIAuto(Context context, String text, List<Uri> listUri) {
        if (listUri.size() < 1) {
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            ClipUtil.clip(context, "text", text);
            ((UITipsService) context).showSuccess("描述文案已拷贝");
        }
        if(listUri.size() > 1){
            ShareInfo.getInstance().setAuto(true);
            ShareInfo.getInstance().setText(text);
            ShareInfo.getInstance().setImageCount(1, listUri.size() - 1);
        } else {
            ShareInfo.getInstance().setAuto(false);
        }
        openShareToTimeLineUI(context, text, listUri.get(0));
    }

    /**
     * Returns true if the id of any enabled accessibility service starts with this app's package
     * name and ends with the simple name of WXShareMultiImageService. Service ids have the form
     * package/class. A null AccessibilityManager counts as not enabled.
     */
    private static boolean isServiceEnabled(Context context) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (accessibilityManager == null) {
            return false;
        }

        List<AccessibilityServiceInfo> accessibilityServices =
                accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
        for (AccessibilityServiceInfo info : accessibilityServices) {
            if (info.getId().startsWith(context.getPackageName()) && info.getId().endsWith(WXShareMultiImageService.class.getSimpleName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * If the service is already on, the listener is called at once with true, on the caller's
     * thread. Otherwise a lifecycle callback is registered before the settings screen opens, so
     * the return from settings is not missed.
     */
    private static void openService(final Context context, final OnOpenServiceListener listener){
        if (isServiceEnabled(context)) {
            //微信多图分享功能已开启
            listener.onResult(true);
        } else {
            //设置无障碍服务回到时通知外部
            ((Application)context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // The callback unregisters itself on the first resume it sees, so it reports
                    // only once, then passes on whether the service is enabled at that moment.
                    if (activity.getClass().equals(activity.getClass())){
                        ((Application)activity.getApplicationContext()).unregisterActivityLifecycleCallbacks(this);
                        listener.onResult(isServiceEnabled(activity));
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {

                }
            });
            // Opens the system accessibility settings. The caller's flow continues only through
            // the callback registered above.
            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            context.startActivity(intent);
        }
    }

    /**
     * Shows the progress dialog, downloads every image, scans the files into the media store and
     * hands the resulting URIs to shareToTimelineUIAuto. The context must be a UITipsService, a
     * LifecycleOwner and an Activity, because of the casts along the way.
     */
    private static void internalShareToTimeline(final Context context, final List<String> imgList, final String forwardWords) {
        ((UITipsService) context).showProgressDialog();
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                //clear the external tmp dir
                AtomicInteger successCount = new AtomicInteger(0);
                AtomicInteger failCount = new AtomicInteger(0);
                ArrayList<String> paths = new ArrayList<>(imgList.size());
                ShareHelper.clearExternalTmpFile(context);
                // The loop never emits anything itself. Each ShareDownloadFileLister gets the
                // emitter, the shared paths list, the expected total and the two counters, and
                // emitting is left to those listeners.
                for (String imgUrl : imgList) {
                    String filePath = ShareHelper.generateExternalTmpFilePath(context);
                    Log.d("TAG", "fileName : " + filePath);
                    ImageLoaderManager.getInstance().loadFile(context, imgUrl, filePath, new ShareHelper.ShareDownloadFileLister(emitter, paths, imgList.size(), successCount, failCount));
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle((LifecycleOwner) context, Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(final List<String> paths) throws Exception {
                        Log.d("TAG", "accept------"+paths.size());
                        // An empty path list means no image was downloaded, so the share fails
                        // here.
                        if (paths.size() < 1) {
                            ((UITipsService) context).showError("分享失败");
                            return;
                        }
                        String[] types = new String[paths.size()];
                        // Paths are reversed before scanning, and the collected URIs are reversed
                        // back at the end. For example, paths [a, b, c] are scanned as [c, b, a];
                        // if the callbacks arrive in that order, uriList becomes [c, b, a] and
                        // then [a, b, c].
                        Collections.reverse(paths);
                        for(int i = 0; i < paths.size(); i++){
                            types[i] = "image/*";
                        }
                        // Counts scan callbacks, failed ones included, so the share starts only
                        // after every path has reported.
                        final AtomicInteger atomicInteger = new AtomicInteger(0);
                        MediaScannerConnection.scanFile(context.getApplicationContext(), paths.toArray(new String[paths.size()]), types, new MediaScannerConnection.OnScanCompletedListener() {

                            // A field of the listener, so it collects results across all callbacks
                            // of this one scan.
                            ArrayList<Uri> uriList = new ArrayList<>();
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                Log.d("TAG", "uri is null : "+(uri == null));
                                Log.d("TAG", "scan path : "+path);
                                atomicInteger.incrementAndGet();
                                // A null Uri means the scan gave no media-store entry.
                                // savePic2Gallery is tried instead, and the image is left out if
                                // that also returns null.
                                if(uri != null){
                                    uriList.add(uri);
                                } else {
                                    Uri uri1 = ShareHelper.savePic2Gallery(context, path);
                                    if (uri1 != null) {
                                        uriList.add(uri1);
                                    }
                                }
                                // Fires once the callback count reaches the number of paths. With
                                // 3 paths, the third callback triggers it whether or not all 3
                                // produced a Uri.
                                if (atomicInteger.get() >= paths.size()){
                                    //收集好了，开始分享
                                    ShareHelper.collectTmpUri(uriList);
                                    ((Activity)context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The activity may have finished while downloads and
                                            // scans ran; in that case nothing is shown or started.
                                            if (!((Activity)context).isFinishing() && !((Activity)context).isDestroyed()) {
                                                if (uriList.size() < 1) {
                                                    ((UITipsService) context).showError("分享失败");
                                                    return;
                                                }
                                                ((UITipsService) context).hideProgressDialog();
                                                Collections.reverse(uriList);
                                                shareToTimelineUIAuto(context, forwardWords, uriList);
                                            }
                                        }
                                    });

                                }
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    // Download and stream errors show the throwable's own message rather than the
                    // fixed failure text.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ((UITipsService) context).showError(throwable.getMessage());
                    }
                });
    }

    /**
     * Runs the same download-and-scan pipeline as internalShareToTimeline, without the order
     * reversal, and ends in openShareImgUI. It first clears any auto mode left in ShareInfo.
     */
    public static void sharePicsToWx(final Context context, final List<String> imgList, final String forwardWords) {
        if (imgList.isEmpty()) {
            ((UITipsService) context).showError("分享失败");
            return;
        }
        ((UITipsService) context).showProgressDialog();
        ShareInfo.getInstance().setAuto(false);
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                //clear the external tmp dir
                AtomicInteger successCount = new AtomicInteger(0);
                AtomicInteger failCount = new AtomicInteger(0);
                ArrayList<String> paths = new ArrayList<>(imgList.size());
                ShareHelper.clearExternalTmpFile(context);
                for (String imgUrl : imgList) {
                    String filePath = ShareHelper.generateExternalTmpFilePath(context);
                    ImageLoaderManager.getInstance().loadFile(context, imgUrl, filePath, new ShareHelper.ShareDownloadFileLister(emitter, paths, imgList.size(), successCount, failCount));
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle((LifecycleOwner) context, Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(final List<String> paths) throws Exception {
                        Log.d("TAG", "accept------"+paths.size());
                        if (paths.size() < 1) {
                            ((UITipsService) context).showError("分享失败");
                            return;
                        }
                        String[] types = new String[paths.size()];
                        for(int i = 0; i < paths.size(); i++){
                            types[i] = "image/*";
                        }
                        final AtomicInteger atomicInteger = new AtomicInteger(0);
                        MediaScannerConnection.scanFile(context.getApplicationContext(), paths.toArray(new String[paths.size()]), types, new MediaScannerConnection.OnScanCompletedListener() {

                            ArrayList<Uri> uriList = new ArrayList<>();
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                Log.d("TAG", "uri is null : "+(uri == null));
                                Log.d("TAG", "scan path : "+path);
                                atomicInteger.incrementAndGet();
                                if(uri != null){
                                    uriList.add(uri);
                                } else {
                                    Uri uri1 = ShareHelper.savePic2Gallery(context, path);
                                    if (uri1 != null) {
                                        uriList.add(uri1);
                                    }
                                }
                                if (atomicInteger.get() >= paths.size()){
                                    //收集好了，开始分享
                                    ShareHelper.collectTmpUri(uriList);
                                    ((Activity)context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ((UITipsService) context).hideProgressDialog();
                                            if (!TextUtils.isEmpty(forwardWords)) {
                                                ClipUtil.clip(context, "text", forwardWords);
                                                ((UITipsService) context).showSuccess("描述文案已拷贝");
                                            }
                                            // If every scan and fallback failed, uriList is empty
                                            // and openShareImgUI returns without starting
                                            // anything.
                                            openShareImgUI(context, forwardWords, uriList);
                                        }
                                    });

                                }
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ((UITipsService) context).showError(throwable.getMessage());
                    }
                });
    }

    /**
     * Both text shares go through the WXShare wrapper; they differ only in the last argument to
     * shareWX, 1 here and 0 below.
     */
    public static void shareTxtToTimeLine(Context context, String txt) {
        WXShare wxShare = new WXShare(context);
        wxShare.shareWX(wxShare.new ShareContentText(txt), 1);
    }

    public static void shareTxtToWx(Context context, String txt) {
        WXShare wxShare = new WXShare(context);
        wxShare.shareWX(wxShare.new ShareContentText(txt), 0);
    }

    /**
     * More than one image needs the accessibility service. One image goes straight to the
     * timeline flow. An empty list shows the share-failed message, which also hides a progress dialog.
     */
    public static void sharePicsToTimeLine(final Context context, final List<String> imgList, final String forwardWords) {
        if(imgList.size() > 1){
            // With the service already on, the multi-image flow starts directly.
            if(isServiceEnabled(context)){
                internalShareToTimeline(context, imgList, forwardWords);
            }else {
                ((UITipsService) context).hideProgressDialog();
                // With the service off, the progress dialog is hidden and a dialog that back and
                // outside touches cannot dismiss asks the user to enable the service or skip it.
                View view = LayoutInflater.from(context).inflate(R.layout.multi_share_dialog_content, null);
                new AlertDialog.Builder(context)
                        .setCancelable(false)
                        .setTitle(context.getString(R.string.wx_share_dialog_title))
                        .setView(view)
                        .setPositiveButton("开启", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                // Whatever happens in settings, the user ends up in one of two
                                // flows: the timeline flow if the service is now on, otherwise the
                                // save-image dialog.
                                openService(context, new OnOpenServiceListener() {
                                    @Override
                                    public void onResult(Boolean isOpen) {
                                        Log.d("TAG", "isOpen : "+isOpen);
                                        if (isOpen){
                                            internalShareToTimeline(context, imgList, forwardWords);
                                        }else {
                                            showSaveImageDialog(context, imgList, forwardWords);
                                        }
                                    }
                                });
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                        // Declining also falls back to the save-image dialog instead of ending the
                        // share.
                        showSaveImageDialog(context, imgList, forwardWords);
                    }
                }).show();

            }
        } else if (imgList.isEmpty()) {
            ((UITipsService) context).showError("分享失败");
        } else {
            internalShareToTimeline(context, imgList, forwardWords);
        }
    }

    /**
     * Offers the plain image share through sharePicsToWx as a fallback. Returns silently if the
     * context is null or its activity is finishing; the context must be an Activity because of the
     * cast.
     */
    private static void showSaveImageDialog(final Context context, final List<String> imgList, final String words) {
        if (context == null || ((Activity)context).isFinishing()){
            return;
        }
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("友情提示")
                .setMessage("分享文案已复制")
                .setPositiveButton("打开微信", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // sharePicsToWx copies the words to the clipboard itself, when they are
                        // non-empty, before opening the share activity.
                        sharePicsToWx(context, imgList, words);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        }).show();
    }
}
