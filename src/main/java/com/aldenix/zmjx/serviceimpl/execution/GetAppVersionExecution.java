/*
 * Answers /app/version by asking VersionHelper.getAppVersion for the version data and resolving
 * the call with whatever it hands to the callback.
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
 * 获取app版本信息
 */
@Service(path = "/app/version")
public class GetAppVersionExecution extends AsyncExecution implements IService {

    @Override
    protected void onExecution(Object value, BridgeCallback bridgeCallback) {
        Activity activity = getActivity();

        // A null or non-AppCompat activity returns early, and in that case this method never
        // resolves the call.
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }
        // this::resolved lets VersionHelper complete the call later, from its own callback.
        VersionHelper.getAppVersion((AppCompatActivity) activity, this::resolved);
    }

}
