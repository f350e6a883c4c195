/*
 * Forwards progress-dialog and success or error message calls from a fragment to its host
 * BaseActivity. Each method returns without effect while getContext() is null, which is the case
 * when the fragment is not attached to an activity.
 */
package com.aldenix.zmjx.business.live.base;

import android.support.v4.app.Fragment;

/**
 * Fragment基类
 */
public abstract class HJFragment extends Fragment {

    /**
     * 弹出无消息
     */
    public void showProgressDialog() {
        showProgressDialog("");
    }

    public void showProgressDialog(String text) {
        if (getContext() == null) {
            return;
        }
        ((BaseActivity) getContext()).showProgressDialog(text);
    }

    /**
     * 隐藏
     */
    public void hideProgressDialog() {
        if (getContext() == null) {
            return;
        }
        // Only this method checks the host type. The show methods cast directly, so they require
        // the fragment to be attached to a BaseActivity.
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).hideProgressDialog();
        }
    }

    /**
     * 显示
     */
    public void showSuccess(String msg) {
        if (getContext() == null) {
            return;
        }
        ((BaseActivity) getContext()).showSuccess(msg);
    }

    /**
     * 显示
     */
    public void showError(String msg) {
        if (getContext() == null) {
            return;
        }
        ((BaseActivity) getContext()).showError(msg);
    }

}
