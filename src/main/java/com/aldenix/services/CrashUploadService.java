package com.aldenix.services;

import chao.java.tools.servicepool.IService;

/**
 * Reports a caught exception to the crash service.
 */
public interface CrashUploadService extends IService {
    void upload(Throwable throwable);
}
