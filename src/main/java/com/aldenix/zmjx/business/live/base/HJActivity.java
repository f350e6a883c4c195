package com.aldenix.zmjx.business.live.base;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import com.aldenix.services.UITipsService;
import com.aldenix.widget.dialog.LoadDialog;
import com.aldenix.widget.toast.ToastUtil;

/**
 * Root of every screen: the user-feedback calls (loading dialog, toasts) that view models,
 * fragments (HJFragment) and helpers such as AdsHelper make on the current activity. ZMActivity
 * overrides them with the app's styled versions. Helpers given a screen as context use them as its
 * UITipsService (e.g. ShareHelper, the bridge's loading executions).
 */
public abstract class HJActivity extends AppCompatActivity implements UITipsService {

    private LoadDialog loadDialog;

    @Override
    public void bindActivity(Activity activity) {
        // a screen shows its tips in its own window
    }

    public void showProgressDialog() {
        showProgressDialog("");
    }

    public void showProgressDialog(String msg) {
        if (isFinishing()) return;
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        loadDialog.showLoading(msg);
    }

    public void hideProgressDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        ToastUtil.show(this, msg);
    }

    public void showSuccess(String msg) {
        hideProgressDialog();
        ToastUtil.show(this, msg);
    }

    public void showError(String msg) {
        hideProgressDialog();
        ToastUtil.show(this, msg);
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        super.onDestroy();
    }
}
