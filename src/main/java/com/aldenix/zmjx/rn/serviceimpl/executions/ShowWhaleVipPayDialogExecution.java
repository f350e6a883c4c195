/*
 * Bridge handler that starts RNWhaleVIPDialogActivity from the current activity. It passes the
 * WhaleVIPPayFragment class as the "dialogFragment" extra, and does nothing when there is no
 * activity.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import android.app.Activity;
import android.content.Intent;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.SyncExecution;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.home.ui.whalevip.WhaleVIPPayFragment;
import com.aldenix.zmjx.rn.RNWhaleVIPDialogActivity;

@Service(path = "/vip/showWhaleVipPayDialog")
public class ShowWhaleVipPayDialogExecution extends SyncExecution implements IService {

    @Override
    protected void onExecution(Object o, BridgeCallback callback) {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, RNWhaleVIPDialogActivity.class);
            // Class is Serializable, so the extra carries the fragment class itself, not an
            // instance. The started activity must read it under the same "dialogFragment" key.
            intent.putExtra("dialogFragment", WhaleVIPPayFragment.class);
            activity.startActivity(intent);
        }
    }
}
