/*
 * Shows the join dialog with bean, coupon, max-join and product values from the bridge map. It
 * resolves the call with the boolean the dialog reports.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import android.support.v7.app.AppCompatActivity;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.activities.JoinDialog;

import java.util.Map;

/**
 * 显示我要参与视图
 */
@Service(path = "/app/showJoinNowView")
public class ShowJoinNowViewExecution extends MapSyncExecution implements IService {

    @Override
    protected void onExecution(Map<String, String> map, BridgeCallback callback) {
        // All four values reach JoinDialog as the strings received, or null for a missing key.
        String beansNum = map.get("beansNum");
        String couponNum = map.get("couponNum");
        String maxJoinNum = map.get("maxJoinNum");
        String productId = map.get("productId");

        JoinDialog.showJoinDialog((AppCompatActivity) getActivity(), beansNum, couponNum, maxJoinNum, productId, purchaseValue -> {
            // Either outcome resolves with true or false, so the caller waits for the dialog's
            // decision instead of a rejection.
            if (purchaseValue) {
                resolved(true);
            } else {
                resolved(false);
            }
        });
    }

}
