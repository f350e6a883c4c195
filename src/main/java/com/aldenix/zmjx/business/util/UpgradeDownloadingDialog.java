/*
 * Shows a progress dialog while an upgrade package downloads, and offers a browser link as a
 * fallback when the download stalls. Creating the dialog asks for storage permission, then starts
 * the download through UpgradeDownloadHelper with this dialog's Handler. A non-zero download id
 * starts a loop that queries DownloadManager every 100 ms and posts progress back to that Handler.
 * handleMessage redraws the bar on progress messages and dismisses on the helper's completion or
 * failure message, and only onDestroy stops the loop.
 */
package com.aldenix.zmjx.business.util;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.ServicePool;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.baseservices.ENV;
import com.aldenix.baseservices.permission.PermissionHelper;
import com.aldenix.baseservices.permission.PermissionListener;
import com.aldenix.baseservices.permission.Permissions;
import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.business.R;
import com.aldenix.zmjx.business.ui.dialog.PopDialog;

@Service(path = "/tools/download")
public class UpgradeDownloadingDialog extends PopDialog implements Handler.Callback, IService {

    /**
     * The url travels in the arguments bundle, which onCreateDialog and the browser button both
     * read back.
     */
    public static UpgradeDownloadingDialog showDownloading(FragmentActivity activity, String url) {
        UpgradeDownloadingDialog dialogFragment = new UpgradeDownloadingDialog();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(activity, activity.getSupportFragmentManager());
        return dialogFragment;
    }

    /**
     * The Handler stays null when the url is missing, and in that case polling never starts.
     */
    private Handler mHandler;
    private static final int MESSAGE_WHAT_UPDATE_PROGRESS = 1;

    private QueryRunnable mQueryProgressRunnable = new QueryRunnable();

    private DownloadManager mDownloadManager;

    private ProgressBar mProgressView;
    private TextView progressTextView;
    private TextView goToBrowserDownload;

    /**
     * Zero means no download is running; startQuery and the polling loop both test it.
     */
    private long mDownloadId;

    // 10秒
    private static final int SHOW_GO_TO_BROWSER_TIME_THRESHOLD = 10 * 1000;
    //3M
    private static final int SHOW_GO_TO_BROWSER_SIZE_THRESHOLD = 3 * 1024 * 1024;
    /**
     * Set when polling starts. Together with the 10-second and 3 MB thresholds, it decides when
     * the browser link appears.
     */
    private long lastStartQueryTime;

    public UpgradeDownloadingDialog() {
    }

    @Override
    protected void onBindView(View v) {
        hideCloseView(getRouterBoolean("hideCloseView", true));
        mProgressView = v.findViewById(R.id.app_upgrade_downloading_progress);
        progressTextView = v.findViewById(R.id.app_upgrade_downloading_progress_txt);
        goToBrowserDownload = v.findViewById(R.id.tv_go_browser);
        goToBrowserDownload.setOnClickListener(view -> {
            try {
                Bundle arguments = getArguments();
                if (arguments == null || TextUtils.isEmpty(arguments.getString("url"))) {
                    ToastUtil.show(getActivity(), "获取下载地址失败，请稍后重试");
                    dismiss();
                } else {
                    String url = arguments.getString("url");
                    // Any url containing "http" anywhere is opened with ACTION_VIEW. Any other
                    // string only shows a toast and closes the dialog.
                    if (!TextUtils.isEmpty(url) && url.contains("http")) {
                        final Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);
                    } else {
                        ToastUtil.show(getActivity(), "下载地址异常，请稍后重试");
                        dismiss();
                    }
                }
            } catch (Exception e) {
                // Exceptions from startActivity, such as no app being able to open the link, end
                // in a toast and a dismiss instead of a crash.
                e.printStackTrace();
                ToastUtil.show(getActivity(), "哎呀，跳转浏览器异常");
                dismiss();
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Bundle bundle = getArguments();
        // Without a url nothing else is set up and no download starts.
        if (bundle == null || bundle.getString("url") == null) {
            ToastUtil.show(getActivity(), "获取下载地址失败，请稍后重试");
            dismiss();
            return dialog;
        }
        mHandler = new Handler(this);
        mDownloadManager = (DownloadManager) ENV.application.getSystemService(Context.DOWNLOAD_SERVICE);
        PermissionHelper.requestPermissions(getActivity(), Permissions.PERMISSIONS_EXTERNAL_STORAGE,
                new PermissionListener() {
                    @Override
                    public void onPassed() {
                        String url = bundle.getString("url");
                        mDownloadId = UpgradeDownloadHelper.download(url, mHandler);
                        // A zero id means the helper refused the request or failed to enqueue it,
                        // so no polling starts.
                        if (mDownloadId != 0) {
                            UpgradeDownloadingDialog.this.startQuery();
                        } else {
                            // The bundle url is non-null here, so only an empty string closes the
                            // dialog. Any other failure shows the browser link instead.
                            if (TextUtils.isEmpty(url)) {
                                UpgradeDownloadingDialog.this.dismiss();
                                ToastUtil.show(getContext(), "下载失败, 请检查存储空间。");
                            } else {
                                goToBrowserDownload.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public boolean onDenied(boolean endlessLoop) {
                        // When the listener reports endlessLoop, the upgrade service is told that
                        // the download for this url failed, before the default handling runs.
                        if (endlessLoop) {
                            String url = bundle.getString("url");
                            ServicePool.getService(UpgradeService.class).onUpgradeDownloadFailed(url);
                        }
                        return super.onDenied(endlessLoop);
                    }
                });

        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_upgrad_downloading;
    }

    private void startQuery() {
        if (mDownloadId != 0) {
            lastStartQueryTime = System.currentTimeMillis();
            // The first query runs on the Handler's thread right away, and QueryRunnable then
            // reschedules itself.
            mHandler.post(mQueryProgressRunnable);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MESSAGE_WHAT_UPDATE_PROGRESS) {
            mProgressView.setProgress(msg.arg1);
            mProgressView.setMax(msg.arg2);
            if (msg.arg2 != 0) {
                // The long cast keeps 100 * arg1 from overflowing once more than about 21 million
                // bytes have arrived. For 1500000 of 3000000 bytes it prints 50%.
                progressTextView.setText((100 * (long) msg.arg1) / msg.arg2 + "%");
            }
        } else if (msg.what == UpgradeDownloadHelper.DOWNLOAD_MESSAGE_COMPLETE || msg.what == UpgradeDownloadHelper.DOWNLOAD_MESSAGE_FAILED) {
            dismiss();
        }
        // Returning false lets the Handler's own handleMessage run as well; a plain Handler does
        // nothing more with the message.
        return false;
    }

    private void queryState() {
        DownloadManager.Query q = new DownloadManager.Query();
        q.setFilterById(mDownloadId);
        // A null or empty cursor means the id is unknown, so the dialog closes with a failure
        // toast.
        Cursor c = mDownloadManager.query(q);
        if (c == null) {
            ToastUtil.show(getActivity(), "下载失败");
            dismiss();
        } else {
            if (!c.moveToFirst()) {
                ToastUtil.show(getActivity(), "下载失败");
                dismiss();
                if (!c.isClosed()) {
                    c.close();
                }
                return;
            }
            int currentBytes = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            int totalBytes = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            Message msg = Message.obtain();
            // A total of zero or less, as when the size is not yet known, sends no progress
            // update.
            if (totalBytes > 0) {
                msg.what = MESSAGE_WHAT_UPDATE_PROGRESS;
                msg.arg1 = currentBytes;
                msg.arg2 = totalBytes;
                mHandler.sendMessage(msg);
            }
            // After more than 10 s of polling with under 3 MB received, for example 12 s and 2 MB,
            // the browser link is shown. No code in this class hides it again.
            if ((System.currentTimeMillis() - lastStartQueryTime) > SHOW_GO_TO_BROWSER_TIME_THRESHOLD && currentBytes < SHOW_GO_TO_BROWSER_SIZE_THRESHOLD) {
                goToBrowserDownload.setVisibility(View.VISIBLE);
            }
            if (!c.isClosed()) {
                c.close();
            }
        }
    }

    private void stopQuery() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mQueryProgressRunnable);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Removing the callback here is what ends the 100 ms loop, since the loop itself never clears
     * mDownloadId.
     */
    @Override
    public void onDestroy() {
        this.stopQuery();
        super.onDestroy();
    }

    /**
     * Runs on the Handler's thread, queries once, then reschedules itself every 100 ms while a
     * download id is set.
     */
    private class QueryRunnable implements Runnable {

        @Override
        public void run() {
            UpgradeDownloadingDialog.this.queryState();
            if (mDownloadId != 0) {
                mHandler.postDelayed(mQueryProgressRunnable, 100);
            }
        }
    }
}
