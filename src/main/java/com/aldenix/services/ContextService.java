package com.aldenix.services;

import android.app.Application;
import android.content.Context;

import chao.java.tools.servicepool.IService;

/**
 * Application context, resources, screen size and build information, obtained through ServicePool.
 * init(Application) must run before the other methods are used.
 */
public interface ContextService extends IService {
    void init(Application application);

    Application application();

    Context getAppContext();

    String getString(int resId);

    String getString(int resId, Object... formatArgs);

    int screenWidth();

    int screenHeight();

    int getSize(int resId);

    String applicationId();

    String buildFlavor();

    String buildType();

    int buildVersionCode();

    String buildVersionName();

    boolean isDebug();
}
