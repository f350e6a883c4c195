package com.aldenix.services;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import chao.java.tools.servicepool.IService;

import com.facebook.react.modules.core.PermissionListener;

/**
 * Hosts a preloaded React Native root view for an activity and takes that activity's lifecycle,
 * key, back, intent and permission callbacks. create() must be called first.
 * getReactInstanceManager() returns the ReactInstanceManager as a plain object.
 */
public interface IRNPreLoadDelegate extends IService {
    void create(Activity activity, String mainComponentName, Bundle launchOptions);

    void onCreate(Bundle savedInstanceState);

    void onPause();

    void onResume();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    boolean onKeyDown(int keyCode, KeyEvent event);

    boolean onKeyUp(int keyCode, KeyEvent event);

    boolean onKeyLongPress(int keyCode, KeyEvent event);

    boolean onBackPressed();

    boolean onNewIntent(Intent intent);

    void requestPermissions(String[] permissions, int requestCode, PermissionListener listener);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    Object getReactInstanceManager();

    void loadApp(String appKey);
}
