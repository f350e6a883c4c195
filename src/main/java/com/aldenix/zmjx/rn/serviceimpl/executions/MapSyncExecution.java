/*
 * Base type that fixes the bridge argument to a string-to-string map.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import chao.android.tools.bybirdbridge.SyncExecution;

import java.util.Map;

public abstract class MapSyncExecution extends SyncExecution<Map<String, String>> {
}
