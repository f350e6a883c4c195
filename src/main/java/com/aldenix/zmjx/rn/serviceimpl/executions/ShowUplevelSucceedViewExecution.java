/*
 * Bridge handler that publishes LiveBus event 46 with no payload. If the current activity is a
 * FragmentActivity, it also shows the upgrade dialog through that activity's support fragment
 * manager.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import android.support.v4.app.FragmentActivity;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.SyncExecution;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.util.LiveBus;
import com.aldenix.zmjx.home.ui.whalevip.WhaleUpgradedDialog;

@Service(path = "/vip/showUplevelSucceedView")
public class ShowUplevelSucceedViewExecution extends SyncExecution implements IService {

    @Override
    protected void onExecution(Object o, BridgeCallback callback) {
        // The event is published before the type check, so it goes out even when no dialog can be
        // shown.
        LiveBus.publish(46, null);
        // instanceof is false for null, so a missing activity skips the dialog. Neither path
        // resolves a value.
        if (getActivity() instanceof FragmentActivity) {
            WhaleUpgradedDialog.showUpgradeDialog(getActivity(), ((FragmentActivity) getActivity()).getSupportFragmentManager(), "VIP会员");
        }
    }
}
