/*
 * Opens a page for the pushPage service path, taking the target from the request map's "page" key
 * and handing it to NewPageUtil.pushPage with the current activity.
 */
package com.aldenix.zmjx.serviceimpl.execution;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.SyncExecution;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.utils.NewPageUtil;

import java.util.Map;

/**
 * h5跳转页面
 */
@Service(path = "pushPage")
public class RouterExecution extends SyncExecution<Map<String, String>> implements IService {

    @Override
    protected void onExecution(Map<String, String> value, BridgeCallback bridgeCallback) {
        // A map with no "page" entry passes null on to pushPage.
        NewPageUtil.pushPage(getActivity(), value.get("page"));
    }

}
