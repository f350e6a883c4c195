package com.aldenix.zmjx.rn.serviceimpl.executions;

import android.app.Activity;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.SyncExecution;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.rn.MReactActivity;

/**
 * Registered as "exitRN" with no leading slash, unlike the "/group/name" paths used elsewhere.
 */
@Service(path = "exitRN")
public class ExitRNExecution extends SyncExecution<Object> implements IService {

    @Override
    protected void onExecution(Object o, BridgeCallback callback) {
        // The React Native page it was called from is closed (other hosts stay); the caller is answered.
        Activity activity = getActivity();
        resolved("OK");
        if (activity instanceof MReactActivity) {
            activity.finish();
        }
    }
}
