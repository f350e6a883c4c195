/*
 * A SyncExecution typed to String whose onExecution ignores both its input and its callback.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.SyncExecution;

public class StringSyncExecution extends SyncExecution<String> {
    @Override
    protected void onExecution(String s, BridgeCallback callback) {

    }
}
