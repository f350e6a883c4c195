/*
 * Shares images or text into QQ by launching its JumpActivity through an explicit component. For
 * images, sharePicsToQQ downloads each URL to an external temp file on the IO thread, has the
 * media scanner turn the files into content URIs, then on the main thread passes them to
 * internalShareQQ, which copies any caption to the clipboard and starts QQ. The image path casts
 * its Context to UITipsService, LifecycleOwner and Activity, so it needs an activity implementing
 * those.
 */
package com.aldenix.zmjx.share.qqshare;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.aldenix.services.UITipsService;
import com.aldenix.widget.toast.ToastUtil;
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
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class QQShareHelper {

    private static final String QQ_PACKAGE_NAME = "com.tencent.mobileqq";
    private static final String SHARE_QQ = "com.tencent.mobileqq.activity.JumpActivity";

    /**
     * Linear scan of every installed package, comparing each name case-insensitively with the QQ
     * package.
     */
    private static boolean isInstalled(Context context) {
        PackageManager pmanager = context.getPackageManager();
        List<PackageInfo> packageInfos = pmanager.getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            if (packageInfos.get(i).packageName.equalsIgnoreCase(QQ_PACKAGE_NAME)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Storage permission is checked before installation, so at most one toast appears and it names
     * the first missing condition; true means both checks passed and nothing is shown.
     */
    public static boolean checkShareEnable(Context context) {
        String toastMsg = "";
        //检查存储权限是否开启
        if (!ShareHelper.hasStoragePermission(context)) {
            toastMsg = "没有存储权限，无法分享";
        } else if (!isInstalled(context)) {
            toastMsg = "请您安装QQ客户端";
        }
        if (TextUtils.isEmpty(toastMsg)) {
            //权限够，分享素材。
            return true;
        } else {
            //权限不够，弹出提示toast，并返回false。
            ToastUtil.show(context, toastMsg);
            return false;
        }
    }

    /**
     * Needs a non-empty list; an empty one shows an error and returns before the progress dialog
     * is opened.
     */
    public static void sharePicsToQQ(Context context, List<String> imgList, String forwardWords) {
        if (imgList.isEmpty()) {
            ((UITipsService) context).showError("分享失败");
            return;
        }
        ((UITipsService) context).showProgressDialog();
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                // Every download listener receives the emitter, the shared result list, the
                // expected count and both counters; this subscribe never emits itself, so
                // completion rests with those listeners.
                final AtomicInteger atomicInteger = new AtomicInteger(0);
                final AtomicInteger failAtomic = new AtomicInteger(0);
                ArrayList<String> downloadLinks = new ArrayList<>(imgList.size());
                // Called once, before any download is queued, so it cannot touch this batch's own
                // files.
                ShareHelper.clearExternalTmpFile(context);
                for (final String url : imgList) {
                    // Each URL gets its own generated temp path, and the downloads are started
                    // back to back inside the IO-thread subscribe.
                    ImageLoaderManager.getInstance().loadFile(context, url,ShareHelper.generateExternalTmpFilePath(context), new ShareHelper.ShareDownloadFileLister(emitter, downloadLinks, imgList.size(), atomicInteger, failAtomic));
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle((LifecycleOwner) context, Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<List<String>>() {
                    // Runs on the main thread because of observeOn, and the subscription is
                    // dropped at ON_DESTROY of the context cast to a lifecycle owner.
                    @Override
                    public void accept(final List<String> downloadLinks) throws Exception {
                        Log.d("TAG", "accept------" + downloadLinks.size());
                        if (downloadLinks.size() < 1) {
                            ((UITipsService) context).showError("分享失败");
                            return;
                        }

                        // scanFile takes one MIME type per path, so this array lines up one to one
                        // with the path list.
                        final String[] mimeTypes = new String[downloadLinks.size()];
                        for (int i = 0; i < downloadLinks.size(); i++) {
                            mimeTypes[i] = "image/*";
                        }
                        final AtomicInteger atomicInteger = new AtomicInteger(0);
                        MediaScannerConnection.scanFile(context.getApplicationContext(), downloadLinks.toArray(new String[downloadLinks.size()]), mimeTypes, new MediaScannerConnection.OnScanCompletedListener() {
                            // Belongs to the listener object, so every callback of this one scan
                            // adds to the same list.
                            ArrayList<Uri> uriList = new ArrayList<>();

                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                // Incremented on every callback, failed ones included, so the
                                // final check below is still reached when some paths yield no URI.
                                atomicInteger.incrementAndGet();
                                Log.d("TAG", "uri is null : " + (uri == null));
                                if (uri != null) {
                                    uriList.add(uri);
                                } else {
                                    // Fallback when the scan gives no URI; if this also returns
                                    // null, that image is dropped instead of failing the share.
                                    uri = ShareHelper.savePic2Gallery(context, path);
                                    if (uri != null) {
                                        uriList.add(uri);
                                    }
                                }
                                // Fires on the callback that brings the count to the path count:
                                // with 3 paths, the third callback sees 3 >= 3, in whatever order
                                // the paths finish.
                                if (atomicInteger.get() >= downloadLinks.size()) {
                                    ShareHelper.collectTmpUri(uriList);
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                                                if (uriList.size() < 1) {
                                                    ((UITipsService) context).showError("分享失败");
                                                    return;
                                                }
                                                //去分享页面
                                                ((UITipsService) context).hideProgressDialog();
                                                // With 3 paths where one fails both ways, uriList
                                                // holds 2 entries and the multi-send branch is
                                                // taken.
                                                internalShareQQ(context, forwardWords, uriList);

                                            }
                                        }
                                    });

                                }
                            }
                        });

                    }
                }, new Consumer<Throwable>() {
                    // Handles errors from the download observable only; failures inside the scan
                    // callbacks happen outside this chain.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ((UITipsService) context).showError(throwable.getMessage());
                    }
                });
    }

    /**
     * 分享文字
     *
     * @param context
     * @param txt
     */
    public static void shareTxtToQQ(Context context, String txt) {
        try {
            // Any exception while building or starting the intent, such as no activity matching
            // the QQ component, ends in the install toast.
            ComponentName comp = new ComponentName(QQ_PACKAGE_NAME,
                    SHARE_QQ);
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);//启动分享发送的属性
            share.setComponent(comp);
            share.putExtra(Intent.EXTRA_TEXT, txt);//分享文本内容
            share.setType("text/plain");//分享发送的是文本
            context.startActivity(share);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(context, "请您安装QQ客户端");
        }
    }



    private static void internalShareQQ(Context context, String forwardWords, ArrayList<Uri> uriList) {
        if (uriList.size() < 1) {
            return;
        }
        // The image intent carries no text extra, so a non-empty caption goes to the clipboard
        // with a success tip.
        if (!TextUtils.isEmpty(forwardWords)) {
            //描述文案
            ClipUtil.clip(context, "text", forwardWords);
            ((UITipsService) context).showSuccess("描述文案已拷贝");
        }

        ComponentName comp = new ComponentName(QQ_PACKAGE_NAME,
                SHARE_QQ);
        Intent share = new Intent();
        share.setComponent(comp);
        // Two or more URIs go as one ArrayList extra with ACTION_SEND_MULTIPLE; exactly one goes
        // as a single stream extra with ACTION_SEND.
        if (uriList.size() > 1) {
            share.setAction(Intent.ACTION_SEND_MULTIPLE);
            share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
        } else {
            share.setAction(Intent.ACTION_SEND);//启动分享发送的属性
            share.putExtra(Intent.EXTRA_STREAM, uriList.get(0));//分享文件
        }
        share.setType("image/*");//分享发送的是图片

        context.startActivity(share);
        new ShareTask().share(context);
    }

}
