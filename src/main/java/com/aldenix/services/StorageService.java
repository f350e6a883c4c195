package com.aldenix.services;

import chao.java.tools.servicepool.IService;

/**
 * Reads values the app has stored locally.
 */
public interface StorageService extends IService {
    String getString(String key, String defaultValue);
}
