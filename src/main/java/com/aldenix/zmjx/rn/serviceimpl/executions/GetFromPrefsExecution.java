/*
 * Reads the stored string for the map's "key" through SPUtils and resolves the bridge call with
 * it. Any exception becomes a rejection with a generic message.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import android.util.Log;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.util.SPUtils;

import java.util.Map;

/**
 * 获取本地缓存
 */
@Service(path = "/storage/getFromPrefs")
public class GetFromPrefsExecution extends MapSyncExecution implements IService {

    @Override
    protected void onExecution(Map<String, String> map, BridgeCallback callback) {
        try {
            // 根据 key 拿取本地对应的缓存数据
            String key = map.get("key");
            // The second argument is passed to SPUtils as the default value for this lookup.
            String result = SPUtils.getData(key, "");
            // Both key and value are written to the debug log.
            Log.d("TAG", "key : " + key);
            Log.d("TAG", "value : " + result);
            // 回调给RN侧
            resolved(result);
        } catch (Exception e) {
            // 回调给RN处理
           rejectByException(new Throwable("ERROR"));
            // The real exception is only printed here; the React Native side sees just the generic
            // text.
            e.printStackTrace();
        }
    }
}
