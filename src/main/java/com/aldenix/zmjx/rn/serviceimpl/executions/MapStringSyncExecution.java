/*
 * Abstract base that unwraps a map with at most one entry and hands its value to a string handler.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import chao.android.tools.bybirdbridge.BridgeCallback;

import java.util.Map;

public abstract class MapStringSyncExecution extends MapSyncExecution {
    @Override
    protected void onExecution(Map<String, String> map, BridgeCallback callback) {
        // A map with two or more entries throws. An empty map calls the string handler zero times.
        if (map.size() > 1) {
            throw new IllegalArgumentException("args map size > 1");
        }
        for (String value : map.values()) {
            onExecution(value, callback);
        }
    }

    protected abstract void onExecution(String string, BridgeCallback callback);
}
