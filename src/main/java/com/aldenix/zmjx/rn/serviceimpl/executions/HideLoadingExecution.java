/*
 * Dismisses the progress dialog on the host activity, which is cast to UITipsService for this.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.SyncExecution;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.services.UITipsService;

/**
 * 关闭loading
 */
@Service(path = "/app/hideLoading")
public class HideLoadingExecution extends SyncExecution<Object> implements IService {

    @Override
    protected void onExecution(Object o, BridgeCallback callback) {
        // Nothing happens while the activity is finishing. No answer is sent in either case.
        if (!getActivity().isFinishing()) {
            ((UITipsService) getActivity()).hideProgressDialog();
        }
    }
}
