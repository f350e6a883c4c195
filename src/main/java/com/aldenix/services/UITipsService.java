package com.aldenix.services;

import android.app.Activity;

import chao.java.tools.servicepool.IService;

/**
 * Toasts and the progress dialog. Implementations that need a window are bound to an activity
 * first.
 */
public interface UITipsService extends IService {
    void bindActivity(Activity activity);

    void showSuccess(String info);

    void showError(String info);

    void showToast(String info);

    void hideProgressDialog();

    void showProgressDialog();

    void showProgressDialog(String msg);
}
