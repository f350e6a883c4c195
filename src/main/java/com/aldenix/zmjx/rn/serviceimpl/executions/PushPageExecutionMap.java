/*
 * Opens the page named by the single string value of the bridge argument, through NewPageUtil.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.utils.NewPageUtil;

/**
 * 打开页面
 */
@Service(path = "/app/pushPage")
public class PushPageExecutionMap extends MapStringSyncExecution implements IService {
    @Override
    protected void onExecution(String string, BridgeCallback callback) {
        // A map with more entries has already thrown in the base class before reaching here.
        NewPageUtil.pushPage(getActivity(), string);
    }
}
