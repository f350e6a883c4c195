/*
 * Bridge handler that shows the sustained-walk dialog with a title, an amount and a button text
 * read from the map. It then resolves the call with the boolean the dialog reports.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import android.support.v7.app.AppCompatActivity;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.activities.StepSustainedWalkDialog;

import java.util.Map;

@Service(path = "/step/showStepChallengeDoubleAlert")
public class ShowStepChallengeDoubleAlertExecution extends MapSyncExecution implements IService {
    @Override
    protected void onExecution(Map<String, String> map, BridgeCallback callback) {
        // The cast requires an AppCompatActivity. Map values are read before the null check, and a
        // missing key passes null to the dialog.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        String titleTxt = map.get("titleTxt");
        String money = map.get("beanTxt");
        String rewardRate = map.get("videoBtnTxt");

        if (activity != null) {
            // The dialog's boolean is forwarded unchanged: true resolves true and false resolves
            // false. Without an activity nothing is shown or resolved.
            StepSustainedWalkDialog.show(activity, titleTxt, money, rewardRate, b -> {
                if (b) {
                    resolved(true);
                } else {
                    resolved(false);
                }
            });
        }
    }
}
