/*
 * Shares text or downloaded images through a WeiboShare instance. Text goes straight to sendText.
 * For images, the count is first passed to checkShareEnable, which can stop the share. Each URL is
 * then downloaded on an io thread into a fresh external temp file, and the collected local paths
 * come back on the main thread. There, non-empty forwarding text is copied to the clipboard and
 * the files are sent as file Uris with sendMultiImages. The context is cast to UITipsService and
 * LifecycleOwner, so it must implement both.
 */
package com.aldenix.zmjx.share.wbshare;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.aldenix.services.UITipsService;
import com.aldenix.thirdparty.weibo.WeiboShare;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class WbShareHelper {
    /**
     * Sends the text first, then runs ShareTask for the same activity.
     */
    public static void shareTxtToWB(Activity context, WeiboShare wbShare, String text) {
        wbShare.sendText(context, text);
        new ShareTask().share(context);
    }

    public static void sharePicsToWB(final Activity context, final WeiboShare wbShare, List<String> imgList, String forwardWords) {
        // An empty list fails here, before any check or dialog.
        if (imgList.isEmpty()) {
            ((UITipsService) context).showError("分享失败");
            return;
        }
        // A rejected image count stops the share here, before the progress dialog is shown.
        if (!wbShare.checkShareEnable(context, imgList.size())) {
            ((UITipsService) context).hideProgressDialog();
            return ;
        }
        ((UITipsService) context).showProgressDialog();
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                //clear the external tmp dir
                AtomicInteger successCount = new AtomicInteger(0);
                AtomicInteger failCount = new AtomicInteger(0);
                ArrayList<String> paths = new ArrayList<>(imgList.size());
                ShareHelper.clearExternalTmpFile(context);
                // This loop never emits anything itself. Each ShareDownloadFileLister receives the
                // emitter, the shared paths list, the expected total and both counters, and
                // emitting is left to those listeners.
                for (String imgUrl : imgList) {
                    Log.d("TAG", "imgUrl path : " + imgUrl);
                    String filePath = ShareHelper.generateExternalTmpFilePath(context);
                    ImageLoaderManager.getInstance().loadFile(context, imgUrl, filePath, new ShareHelper.ShareDownloadFileLister(emitter, paths, imgList.size(), successCount, failCount));
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle((LifecycleOwner) context, Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> paths) throws Exception {
                // No downloaded path means there is nothing to share, so the error is shown
                // instead.
                if (paths.size() < 1) {
                    ((UITipsService) context).showError("分享失败");
                    return;
                }

                // With forwarding text, the text is copied and the copied-text success tip is
                // shown. Only when there is no text is the progress dialog hidden on this path.
                if (!TextUtils.isEmpty(forwardWords)) {
                    ClipUtil.clip(context, "text", forwardWords);
                    ((UITipsService) context).showSuccess("描述文案已拷贝");
                } else {
                    ((UITipsService) context).hideProgressDialog();
                }
                List<Uri> uriList = new ArrayList<>(paths.size());
                for (String s : paths) {
                    Log.d("TAG", "wb path : " + s);
                    // Local paths become file Uris, not media-store content Uris. uriList is
                    // created as an ArrayList, so the cast in the sendMultiImages call holds.
                    Uri uri = Uri.fromFile(new File(s));
                    uriList.add(uri);
                }
                wbShare.sendMultiImages(context, (ArrayList<Uri>) uriList, forwardWords);
                new ShareTask().share(context);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ((UITipsService) context).showError("分享失败");
            }
        });
    }
}
