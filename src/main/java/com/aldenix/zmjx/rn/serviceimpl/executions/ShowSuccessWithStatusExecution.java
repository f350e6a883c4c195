/*
 * Bridge handler that shows a toast with the map's "text" value and the success drawable on the
 * current activity. It resolves no value, and the activity is not checked for null first.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.R;

import java.util.Map;

@Service(path = "/app/showSuccessWithStatus")
public class ShowSuccessWithStatusExecution extends MapSyncExecution implements IService {
    @Override
    protected void onExecution(Map<String, String> map, BridgeCallback callback) {
        ToastUtil.show(getActivity(), map.get("text"), R.drawable.jg_hud_success);
    }
}
