/*
 * Callback for a single click, taking no arguments and returning nothing.
 */
package com.aldenix.baseservices.permission;

/**
 * Description  再请求权限回调
 */

public interface PermissionRetryCallBack {
    void onClick();
}
