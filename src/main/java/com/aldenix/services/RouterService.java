package com.aldenix.services;

import android.app.Activity;

import chao.java.tools.servicepool.IService;

/**
 * Opens an app page given as a route string (a link or page path).
 */
public interface RouterService extends IService {
    void pushPage(Activity activity, String pageRoute);
}
