package com.aldenix.services;

import chao.java.tools.servicepool.IService;

/**
 * Login state of the current user.
 */
public interface LoginService extends IService {
    boolean hasLogin();

    int memberLevel();
}
