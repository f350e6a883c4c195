/*
 * A base activity that gives subclasses typed access to router values by forwarding every
 * RouterViewService call to a service taken from the service pool. During creation it passes the
 * intent extras to the service before the parent onCreate runs, and it tells the service to
 * release them after the parent's onDestroy.
 */
package com.aldenix.zmjx;

import android.content.Intent;
import android.os.Bundle;

import chao.java.tools.servicepool.ServicePool;

import com.aldenix.services.RouterViewService;
import com.aldenix.zmjx.business.live.base.BaseViewModel;

public abstract class RouterViewActivity<VM extends BaseViewModel> extends ZMActivity<VM> implements RouterViewService {

    private RouterViewService routerViewService;

    public RouterViewActivity() {
        // Looked up at construction time, so the service is ready before onCreate needs it.
        routerViewService = ServicePool.getService(RouterViewService.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Bundle intentBundle = null;
        if (intent != null)
            intentBundle = intent.getExtras();
        // When the intent or its extras are missing, an empty bundle is passed, so the service
        // never receives null.
        if (intentBundle == null)
            intentBundle = new Bundle();

        // Router values are loaded before the parent onCreate, so code the parent runs during
        // creation can already read them.
        onCreateRouter(intentBundle);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs after the parent's teardown, so the router values stay readable during
        // super.onDestroy.
        onDestroyRouter();
    }

    @Override
    public void onCreateRouter(Bundle intentBundle) {
        routerViewService.onCreateRouter(intentBundle);
    }

    @Override
    public void onDestroyRouter() {
        routerViewService.onDestroyRouter();
    }

    /**
     * Each getter forwards the key unchanged. Any result for a missing key, with or without a
     * default, comes from the service.
     */
    @Override
    public String getRouterString(String key) {
        return routerViewService.getRouterString(key);
    }

    @Override
    public boolean getRouterBoolean(String key) {
        return routerViewService.getRouterBoolean(key);
    }

    @Override
    public boolean getRouterBoolean(String key, boolean defValue) {
        return routerViewService.getRouterBoolean(key, defValue);
    }

    @Override
    public int getRouterInt(String key) {
        return routerViewService.getRouterInt(key);
    }

    @Override
    public int getRouterInt(String key, int defValue) {
        return routerViewService.getRouterInt(key, defValue);
    }

    @Override
    public float getRouterFloat(String key) {
        return routerViewService.getRouterFloat(key);
    }

    @Override
    public float getRouterFloat(String key, float defValue) {
        return routerViewService.getRouterFloat(key, defValue);
    }

    @Override
    public double getRouterDouble(String key) {
        return routerViewService.getRouterDouble(key);
    }

    @Override
    public double getRouterDouble(String key, double defValue) {
        return routerViewService.getRouterDouble(key, defValue);
    }

    @Override
    public long getRouterLong(String key) {
        return routerViewService.getRouterLong(key);
    }

    @Override
    public long getRouterLong(String key, long defValue) {
        return routerViewService.getRouterLong(key, defValue);
    }

}
