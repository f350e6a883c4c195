/*
 * Stores a key/value pair through SPUtils and answers "OK", or rejects with a generic message if
 * storing throws.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.util.SPUtils;

import java.util.Map;

/**
 * 本地缓存
 */
@Service(path = "/storage/saveToPrefs")
public class SaveToPrefsExecution extends MapSyncExecution implements IService {

    @Override
    protected void onExecution(Map<String, String> map, BridgeCallback callback) {

        try {
            // 根据 key  value 进行本地缓存
            String key = map.get("key");
            String value = map.get("value");
            // Missing entries arrive as null and go straight to SPUtils.putData.
            SPUtils.putData(key, value);
            // 回调给RN侧
            resolved("OK");
        } catch (Exception e) {
            // The caller gets only "ERROR"; the exception itself is printed locally.
            rejectByException(new Throwable("ERROR"));
            e.printStackTrace();
        }

    }
}
