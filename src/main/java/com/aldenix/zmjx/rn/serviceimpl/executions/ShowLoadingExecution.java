/*
 * Shows the host activity's progress dialog with the map's "text" entry, casting the activity to
 * UITipsService.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.services.UITipsService;

import java.util.Map;

/**
 * 打开loading
 */
@Service(path = "/app/showLoading")
public class ShowLoadingExecution extends MapSyncExecution implements IService {

    @Override
    protected void onExecution(Map<String, String> map, BridgeCallback callback) {
        String text = map.get("text");
        // This is skipped while the activity is finishing. No answer is sent either way.
        if (!getActivity().isFinishing()) {
            ((UITipsService) getActivity()).showProgressDialog(text);
        }
    }

}
