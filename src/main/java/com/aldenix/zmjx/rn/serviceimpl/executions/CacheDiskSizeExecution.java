/*
 * Answers a bridge call with the cache directory size computed by DataManager, or rejects with
 * whatever was thrown.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.SyncExecution;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.cache.DataManager;

/**
 * App所有缓存文件大小
 */
@Service(path = "/diskCache/cacheDiskSize")
public class CacheDiskSizeExecution extends SyncExecution<Object> implements IService {

    @Override
    protected void onExecution(Object obj, BridgeCallback callback) {
        try {
            // The call sits inside the try, so a failure while getting the cache dir is rejected
            // too. That includes a null activity.
            resolved(DataManager.getCacheSize(getActivity().getCacheDir()));
        } catch (Exception e) {
            rejectByException(e);
        }
    }
}
