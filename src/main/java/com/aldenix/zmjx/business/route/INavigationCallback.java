/*
 * Callback invoked when a route reaches its destination screen.
 */
package com.aldenix.zmjx.business.route;

/**
 *  路由
 */
public interface INavigationCallback {
    void onArrival();
}
