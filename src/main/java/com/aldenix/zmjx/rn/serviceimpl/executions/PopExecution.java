/*
 * Closes the current React Native page with a back press, but only when the host is an
 * MReactActivity.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import android.app.Activity;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.SyncExecution;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.rn.MReactActivity;

/**
 * 退出当前RN页面
 */
@Service(path = "pop")
public class PopExecution extends SyncExecution<Void> implements IService {

    @Override
    protected void onExecution(Void aVoid, BridgeCallback callback) {
        Activity activity = getActivity();
        if (activity instanceof MReactActivity) {
            // runOnUiThread runs the back press on the main thread, directly if already there.
            // Other hosts get no action and no answer.
            activity.runOnUiThread(() -> activity.onBackPressed());
        }
    }
}
