package com.aldenix.zmjx.rn.preload;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.ServicePool;

import com.aldenix.services.IRNPreLoadDelegate;
import com.aldenix.zmjx.rn.serviceimpl.ReactNativeServiceImpl;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionListener;

/**
 * Runs a React Native screen inside an activity (the activity hands over its lifecycle, key,
 * back, intent and permission callbacks): the activity shows the root view of its main component
 * — the one RNRootViewPreLoader started ahead of time if there is one, given this screen's launch
 * options, else a new one — and the app's React instance follows the activity's resume, pause and
 * destroy. The activity must implement DefaultHardwareBackBtnHandler.
 * <p>
 * Made by the service pool (a new delegate each time, then create()) or with the constructor.
 */
public class RNPreLoadDelegate implements IRNPreLoadDelegate, IService {

    private Activity activity;
    private String mainComponentName;
    private Bundle launchOptions;
    private ReactRootView reactRootView;
    private PermissionListener permissionListener;

    public RNPreLoadDelegate() {
    }

    public RNPreLoadDelegate(Activity activity, @Nullable String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    @Override
    public void create(Activity activity, String mainComponentName, Bundle launchOptions) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
        this.launchOptions = launchOptions;
    }

    /**
     * Props passed to the main component.
     */
    protected @Nullable
    Bundle getLaunchOptions() {
        return launchOptions;
    }

    public ReactNativeHost getReactNativeHost() {
        return ServicePool.getService(ReactNativeServiceImpl.class).getReactNativeHost();
    }

    @Override
    public ReactInstanceManager getReactInstanceManager() {
        return getReactNativeHost().getReactInstanceManager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (mainComponentName != null) {
            loadApp(mainComponentName);
        }
    }

    @Override
    public void loadApp(String appKey) {
        if (reactRootView != null) {
            throw new IllegalStateException("Cannot loadApp while app is already running.");
        }
        Bundle options = getLaunchOptions();
        reactRootView = RNRootViewPreLoader.getRootView(appKey, activity);
        if (reactRootView != null) {
            if (options != null) {
                reactRootView.setAppProperties(options);
            }
        } else {
            reactRootView = new ReactRootView(activity);
            reactRootView.startReactApplication(getReactInstanceManager(), appKey, options);
        }
        activity.setContentView(reactRootView);
    }

    @Override
    public void onPause() {
        if (getReactNativeHost().hasInstance()) {
            getReactInstanceManager().onHostPause(activity);
        }
    }

    @Override
    public void onResume() {
        if (getReactNativeHost().hasInstance()) {
            getReactInstanceManager().onHostResume(activity, (DefaultHardwareBackBtnHandler) activity);
        }
    }

    @Override
    public void onDestroy() {
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
            reactRootView = null;
        }
        if (getReactNativeHost().hasInstance()) {
            getReactInstanceManager().onHostDestroy(activity);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (getReactNativeHost().hasInstance()) {
            getReactInstanceManager().onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * In developer builds the menu key opens React Native's developer menu.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (getReactNativeHost().hasInstance() && getReactNativeHost().getUseDeveloperSupport()
                && keyCode == KeyEvent.KEYCODE_MENU) {
            getReactInstanceManager().showDevOptionsDialog();
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * The back key goes to JS first; JS hands it back through the activity's
     * invokeDefaultOnBackPressed when it does not use it.
     */
    @Override
    public boolean onBackPressed() {
        if (getReactNativeHost().hasInstance()) {
            getReactInstanceManager().onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public boolean onNewIntent(Intent intent) {
        if (getReactNativeHost().hasInstance()) {
            getReactInstanceManager().onNewIntent(intent);
            return true;
        }
        return false;
    }

    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        permissionListener = listener;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionListener != null
                && permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            permissionListener = null;
        }
    }
}
