package com.aldenix.zmjx.rn.serviceimpl.executions;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.SyncExecution;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

/**
 * Registered as "exitRN" with no leading slash, unlike the "/group/name" paths used elsewhere.
 */
@Service(path = "exitRN")
public class ExitRNExecution extends SyncExecution<Object> implements IService {

    @Override
    protected void onExecution(Object o, BridgeCallback callback) {
    }
}
