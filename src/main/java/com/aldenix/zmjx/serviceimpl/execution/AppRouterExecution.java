/*
 * Passes the string payload of an /app/router call straight to RouterHelper.parse along with the
 * current activity.
 */
package com.aldenix.zmjx.serviceimpl.execution;

import chao.android.tools.bybirdbridge.BridgeCallback;
import com.aldenix.zmjx.rn.serviceimpl.executions.MapStringSyncExecution;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.utils.RouterHelper;

/**
 * 跳转到app原生页面
 */
@Service(path = "/app/router")
public class AppRouterExecution extends MapStringSyncExecution implements IService {

    @Override
    protected void onExecution(String data, BridgeCallback bridgeCallback) {
        // No check is made here, so empty or malformed data reaches RouterHelper unchanged and
        // must be handled there.
        RouterHelper.parse(getActivity(), data);
    }
}
