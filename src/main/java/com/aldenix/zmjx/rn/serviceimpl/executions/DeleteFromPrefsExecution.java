/*
 * Removes one SPUtils entry, named by the map's "key" value.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.util.SPUtils;

import java.util.Map;

/**
 * RN侧调用 删除单个缓存
 */
@Service(path = "/storage/deleteFromPrefs")
public class DeleteFromPrefsExecution extends MapSyncExecution implements IService {

    @Override
    protected void onExecution(Map<String, String> map, BridgeCallback callback) {
        // A missing "key" entry yields null, which goes to SPUtils.removeKey unchanged. This
        // method sends no answer back.
        String key = map.get("key");
        // 移除缓存
        SPUtils.removeKey(key);
    }
}
