/*
 * Asks DataManager to delete files under the app's cache directory, then answers the bridge call
 * with "OK".
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.SyncExecution;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.cache.DataManager;

/**
 * 清除本地缓存的所有图片及其它
 */
@Service(path = "/diskCache/clearCache")
public class ClearCacheExecution extends SyncExecution<Object> implements IService {
    @Override
    protected void onExecution(Object o, BridgeCallback callback) {

        // Exceptions from the deletion are not caught here, so "OK" is sent only if this returns
        // normally.
        DataManager.deleteFolderFile(getActivity().getCacheDir().getAbsolutePath(), false);

        resolved("OK");
    }
}
