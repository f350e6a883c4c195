/*
 * Bridge handler that shows the step-challenge dialog with the "beanTxt" and "detiTxt" map values.
 * It resolves the call with true when the dialog invokes its callback.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import android.support.v7.app.AppCompatActivity;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.activities.StepWalkDialog;

import java.util.Map;

/**
 * 弹出步数挑战弹窗,回调时告知JS端;
 */
@Service(path = "/step/showStepChallengeAlert")
public class ShowStepChallengeAlert extends MapSyncExecution implements IService {

    @Override
    protected void onExecution(Map<String, String> map, BridgeCallback callback) {
        // The cast requires an AppCompatActivity, and any other activity type throws
        // ClassCastException. A null activity skips the dialog and leaves the call unresolved.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            StepWalkDialog.show(activity, map.get("beanTxt"), map.get("detiTxt"), () -> {
                resolved(true);
            });
        }
    }
}
