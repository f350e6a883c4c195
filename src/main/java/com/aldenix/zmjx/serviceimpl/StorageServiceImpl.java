/*
 * Read-only storage service that returns preference values through SPUtils, with the caller's
 * default when the key is absent.
 */
package com.aldenix.zmjx.serviceimpl;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.services.StorageService;
import com.aldenix.util.SPUtils;

@Service
public class StorageServiceImpl implements StorageService, IService {
    @Override
    public String getString(String key, String defaultValue) {
        return SPUtils.getData(key, defaultValue);
    }
}
