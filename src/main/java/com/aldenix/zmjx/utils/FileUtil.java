/*
 * File helpers for three jobs: deleting directory contents, queuing a download with the system
 * DownloadManager, and uploading images through RequestServer with RxJava. The upload methods cast
 * the Context to BaseActivity and to LifecycleOwner. They show its progress dialog first, bind the
 * subscription to its lifecycle, and drive its dialog or error display from the result on the main
 * thread. Multi-image upload compresses with Luban into a cache subfolder and returns the URLs
 * joined by commas, while single upload sends the file unchanged and returns one URL. Both report
 * through UploadListener.
 */
package com.aldenix.zmjx.utils;

import android.app.DownloadManager;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import com.aldenix.baseservices.ENV;
import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.activities.model.FileModel;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.RequestObserver;
import com.aldenix.zmjx.business.http.error.ExceptionHandle;
import com.aldenix.zmjx.business.http.model.CommonEntry;
import com.aldenix.zmjx.business.live.base.BaseActivity;
import com.aldenix.zmjx.business.live.utils.RxLifecycleUtil;
import com.aldenix.zmjx.home.entry.CommonListEntry;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class FileUtil {
    /**
     * Empties dir but keeps it. A missing dir counts as success, and a null or non-directory
     * argument as failure. Work stops at the first child that cannot be removed, so false may
     * leave some children already deleted.
     */
    public static boolean clearDir(File dir) {
        if (dir == null) {
            return false;
        }

        if (!dir.exists()) {
            return true;
        }

        if (!dir.isDirectory()) {
            return false;
        }

        // listFiles returns null on an I/O error, which is treated as nothing to delete, so the
        // method returns true.
        File[] children = dir.listFiles();
        if (children != null && children.length > 0) {
            for (File child : children) {
                if (child.isFile()) {
                    if (!child.delete()) {
                        return false;
                    }
                } else if (child.isDirectory()) {
                    if (!deleteDir(child)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * 递归删除目录下的所有子目录和文件
     *
     * @param dir 目录
     * @return 是否删除成功
     */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }

        if (!dir.exists()) {
            return true;
        }

        if (!dir.isDirectory()) {
            return false;
        }

        File[] children = dir.listFiles();
        if (children != null && children.length > 0) {
            for (File child : children) {
                if (child.isFile()) {
                    if (!child.delete()) {
                        return false;
                    }
                } else if (child.isDirectory()) {
                    // Recursion depth equals the nesting depth of the tree.
                    if (!deleteDir(child)) {
                        return false;
                    }
                }
            }
        }

        // The directory itself is deleted last, because File.delete fails on a directory that
        // still has entries.
        return dir.delete();
    }

    /**
     * 开始下载
     *
     * @param context            上下文
     * @param url                下载地址
     * @param contentDisposition Content-Disposition头，用于推断文件名
     * @param mimeType           文件类型，用于推断文件名
     */
    public static void download(Context context, String url, String contentDisposition, String mimeType) {

        // DownloadManager.Request throws IllegalArgumentException for a URI whose scheme is not
        // http or https.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();//设置可以被扫描到

        //下载中及下载完成后都在通知栏显示通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        //不允许在计费网络下进行下载
        request.setAllowedOverMetered(false);

        // 指示一个正在运行的下载将显示在系统下载UI中
        request.setVisibleInDownloadsUi(true);

        // 设置此下载是否允许在漫游网络上运行
        request.setAllowedOverRoaming(true);

        // guessFileName takes the name from the Content-Disposition header, else from the URL
        // path, and uses the MIME type for the extension; the same name serves as notification
        // title and destination file name.
        String fileName = URLUtil.guessFileName(url,contentDisposition,mimeType);
        request.setTitle(fileName);
        Log.e("fileName:{}",fileName);

        // mkdir acts on the shared public Downloads directory, while the destination set next is
        // the app's own external-files Downloads directory.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdir();
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);

        // The toast appears as soon as the request is queued, before any data has been fetched.
        ToastUtil.show(ENV.application,"开始下载" + fileName);
    }

    /**
     * Returns the absolute path of a "luban" folder under the app cache dir, creating it if
     * absent; a failed mkdirs is not reported, and the path is returned either way.
     */
    private static String getLubanDir(Context context) {
        File wholeDir = context.getCacheDir();
        File lubanDir = new File(wholeDir, "luban");
        if (!lubanDir.exists()) {
            lubanDir.mkdirs();
        }
        return lubanDir.getAbsolutePath();
    }

    /**
     * 多图上传
     *
     * @param context      上下文
     * @param imgs         图片集合
     * @param uploadListener 上传回调接口
     */
    public static void uploadImages(final Context context, ArrayList<String> imgs, final UploadListener uploadListener) {
        ((BaseActivity) context).showProgressDialog();

        // The path list is compressed by Luban, each file is wrapped as a multipart part, and all
        // parts go out in one uploadFiles request. subscribeOn(io) keeps compression and the
        // request off the main thread, and observeOn returns the result to it.
        Observable.just(imgs).map(new Function<List<String>, List<File>>() {
            @Override
            public List<File> apply(List<String> paths) throws Exception {
                // Luban's get() compresses synchronously and throws on failure, which ends the
                // chain in onError.
                return Luban.with(context)
                        .setTargetDir(getLubanDir(context))
                        .load(paths).get();
            }
        }).map(new Function<List<File>, List<MultipartBody.Part>>() {
            @Override
            public List<MultipartBody.Part> apply(List<File> files) throws Exception {
                List<MultipartBody.Part> partsList = new ArrayList<>(files.size());
                for (File file : files) {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
                    partsList.add(part);
                }
                return partsList;
            }
        }).flatMap(new Function<List<MultipartBody.Part>, ObservableSource<CommonListEntry<String>>>() {
            @Override
            public ObservableSource<CommonListEntry<String>> apply(List<MultipartBody.Part> parts) throws Exception {
                return RequestServer.getServer().uploadFiles(parts);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle((LifecycleOwner) context))
                .subscribe(new RequestObserver<CommonListEntry<String>>() {
                    @Override
                    public void onSuccess(CommonListEntry<String> entry) {
                        // The returned URLs are joined with commas, so [a, b, c] becomes "a,b,c".
                        // A null entry or an empty list is reported through onFail. The progress
                        // dialog is hidden after the listener call on each success path.
                        if (entry != null) {
                            List<String> list = entry.getEntry();
                            StringBuffer result = new StringBuffer();

                            if (list != null && list.size() > 0) {
                                int size = list.size();
                                for (int i = 0; i < size; i++) {
                                    result.append(list.get(i));
                                    if (i < size - 1) {       // 最后一个不加 ，
                                        result.append(",");
                                    }
                                }

                                if (uploadListener != null) {
                                    uploadListener.onSuccess(result.toString());
                                }
                            } else {
                                if (uploadListener != null) {
                                    uploadListener.onFail();
                                }
                            }
                        } else {
                            if (uploadListener != null) {
                                uploadListener.onFail();
                            }
                        }
                        ((BaseActivity) context).hideProgressDialog();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable error) {
                        // The listener's onFail runs before the activity shows the error message.
                        if (uploadListener != null) {
                            uploadListener.onFail();
                        }
                        ((BaseActivity) context).showError(error.message);
                    }
                });
    }

    /**
     * 单图上传
     *
     * @param context      上下文
     * @param filePath         文件路径
     * @param uploadListener 上传回调接口
     */
    public static void upload(Context context, final String filePath, final UploadListener uploadListener) {
        ((BaseActivity) context).showProgressDialog();
        //生成对象
        Observable.create(new ObservableOnSubscribe<MultipartBody.Part>() {
            @Override
            public void subscribe(ObservableEmitter<MultipartBody.Part> emitter) throws Exception {
                // The file is wrapped unchanged under the form field "file" without being
                // compressed. The emitter sends exactly one part, which flatMap turns into the
                // upLoadImg request.
                File file = new File(filePath);
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                emitter.onNext(part);
            }
        }).subscribeOn(Schedulers.io()).flatMap(new Function<MultipartBody.Part, ObservableSource<CommonEntry<FileModel>>>() {
            @Override
            public ObservableSource<CommonEntry<FileModel>> apply(MultipartBody.Part part) throws Exception {
                return RequestServer.getServer().upLoadImg(part);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle((LifecycleOwner) context))
                .subscribe(new RequestObserver<CommonEntry<FileModel>>() {
                    @Override
                    public void onSuccess(CommonEntry<FileModel> entry) {
                        // Success is judged by entry.isStatus(). On true, the dialog is hidden and
                        // a non-empty URL goes to onSuccess, or else onFail is called. On false,
                        // onFail runs and the server's message is shown.
                        if (entry.isStatus()) {
                            ((BaseActivity) context).hideProgressDialog();
                            if (entry.getEntry() != null) {
                                String url = entry.getEntry().getFileUrl();
                                if (!TextUtils.isEmpty(url)) {
                                    if (uploadListener != null) {
                                        uploadListener.onSuccess(url);
                                    }
                                    return;
                                }
                            }
                            if (uploadListener != null) {
                                uploadListener.onFail();
                            }
                        } else {
                            if (uploadListener != null) {
                                uploadListener.onFail();
                            }
                            ((BaseActivity) context).showError(entry.getMessage());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable error) {
                        if (uploadListener != null) {
                            uploadListener.onFail();
                        }
                        ((BaseActivity) context).showError(error.message);
                    }
                });
    }

    /**
     * Shared callback for both uploads: onSuccess receives one URL, or from uploadImages several
     * URLs joined by commas.
     */
    public interface UploadListener {
        void onSuccess(String url);

        void onFail();
    }
}
