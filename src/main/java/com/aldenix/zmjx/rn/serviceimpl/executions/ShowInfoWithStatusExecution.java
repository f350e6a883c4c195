/*
 * Shows a plain toast with the map's "text" entry on the host activity, and sends no reply to the
 * caller.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.widget.toast.ToastUtil;

import java.util.Map;

@Service(path = "/app/showInfoWithStatus")
public class ShowInfoWithStatusExecution extends MapSyncExecution implements IService {

    @Override
    protected void onExecution(Map<String, String> map, BridgeCallback callback) {
        String text = map.get("text");
        // Unlike the error variant, no drawable is passed.
        ToastUtil.show(getActivity(), text);
    }
}
