/*
 * Starts the app version check for /app/versionCheck by handing the current activity to
 * VersionHelper.checkAppVersion.
 */
package com.aldenix.zmjx.serviceimpl.execution;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import chao.android.tools.bybirdbridge.AsyncExecution;
import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.appversion.VersionHelper;

/**
 * app更新版本
 */
@Service(path = "/app/versionCheck")
public class AppUpgradeExecution extends AsyncExecution implements IService {

    @Override
    protected void onExecution(Object value, BridgeCallback bridgeCallback) {
        Activity activity = getActivity();

        // VersionHelper takes an AppCompatActivity, so a null or other activity returns here
        // without checking.
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }

        // The true flag is passed through unchanged to VersionHelper.
        VersionHelper.checkAppVersion((AppCompatActivity) activity, true);
    }

}
