/*
 * Shows a toast with the map's "text" entry and the error HUD drawable on the host activity.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.R;

import java.util.Map;

@Service(path = "/app/showErrorWithStatus")
public class ShowErrorWithStatusExecution extends MapSyncExecution implements IService {

    @Override
    protected void onExecution(Map<String, String> map, BridgeCallback callback) {
        String text = map.get("text");
        // No result is sent back. A missing text entry is passed to ToastUtil as null.
        ToastUtil.show(getActivity(), text, R.drawable.jg_hud_error);
    }
}
