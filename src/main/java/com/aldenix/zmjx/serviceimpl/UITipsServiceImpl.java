/*
 * Shows toasts and a loading dialog for the activity bound last. The dialog is created lazily for
 * that activity and dropped when a different activity is bound. The success and error toasts also
 * close the dialog.
 */
package com.aldenix.zmjx.serviceimpl;

import android.app.Activity;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.baseservices.ENV;
import com.aldenix.services.UITipsService;
import com.aldenix.widget.dialog.LoadDialog;
import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.R;

@Service(priority = 5)
public class UITipsServiceImpl implements UITipsService, IService {

    /**
     * Only the last bound activity is held; each bindActivity call replaces it.
     */
    private Activity activity;
    private LoadDialog loadDialog;

    @Override
    public void bindActivity(Activity activity) {
        // A dialog built for the previous activity is discarded without being dismissed, so the
        // next showProgressDialog creates a new one for the new activity.
        if (this.activity != activity) {
            loadDialog = null;
        }
        this.activity = activity;
    }

    @Override
    public void showSuccess(String info) {
        // Uses the application context, so these toasts do not depend on the bound activity.
        // Success and error both end any loading dialog.
        ToastUtil.show(ENV.application, info, R.drawable.jg_hud_success);
        hideProgressDialog();
    }

    @Override
    public void showError(String info) {
        ToastUtil.show(ENV.application, info, R.drawable.jg_hud_error);
        hideProgressDialog();
    }

    @Override
    public void showToast(String info) {
        // Unlike showSuccess and showError, this uses the bound activity and leaves the dialog
        // open.
        ToastUtil.show(activity, info);
    }

    @Override
    public void hideProgressDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void showProgressDialog() {
        // An empty message shows the loading dialog without text.
        showProgressDialog("");
    }

    @Override
    public void showProgressDialog(String msg) {

        // bindActivity must have been called first; with no activity bound, this line throws
        // NullPointerException. A finishing activity gets no dialog.
        if (activity.isFinishing()) {
            return;
        }

        // Created once per bound activity and reused while that activity stays bound.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(activity);
        }
        loadDialog.showLoading(msg);
    }
}
