/*
 * Registers a handler on the share showImg path that accepts a string map and takes no action with
 * it.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import java.util.Map;

@Service(path = "/share/showImg")
public class ShowImgExecution extends MapSyncExecution implements IService {

    @Override
    protected void onExecution(Map<String, String> map, BridgeCallback callback) {
    }
}
