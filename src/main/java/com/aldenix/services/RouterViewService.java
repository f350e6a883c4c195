package com.aldenix.services;

import android.os.Bundle;

import chao.java.tools.servicepool.IService;

/**
 * Route parameters of a page or dialog opened by the router. onCreateRouter receives the route's
 * extras; the getters read them back by key.
 */
public interface RouterViewService extends IService {
    void onCreateRouter(Bundle bundle);

    void onDestroyRouter();

    String getRouterString(String key);

    boolean getRouterBoolean(String key);

    boolean getRouterBoolean(String key, boolean defaultValue);

    int getRouterInt(String key);

    int getRouterInt(String key, int defaultValue);

    float getRouterFloat(String key);

    float getRouterFloat(String key, float defaultValue);

    double getRouterDouble(String key);

    double getRouterDouble(String key, double defaultValue);

    long getRouterLong(String key);

    long getRouterLong(String key, long defaultValue);
}
