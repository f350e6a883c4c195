package com.aldenix.services;

import chao.java.tools.servicepool.IService;

/**
 * Logs the current user out.
 */
public interface LoginOutService extends IService {
    void logout();
}
