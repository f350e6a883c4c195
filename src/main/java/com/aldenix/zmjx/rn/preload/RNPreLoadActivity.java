/*
 * Abstract activity that hosts a React Native screen through an RNPreLoadDelegate, relaying
 * lifecycle calls, activity results, key and back events, new intents and permission requests to
 * it. The delegate is built in onCreate from createPreLoadReactDelegate with the component name
 * and launch options supplied by subclasses, so the callbacks that use it depend on onCreate
 * having run. On destroy the delegate is torn down and RNRootViewPreLoader.detachView is called
 * with the same component name.
 */
package com.aldenix.zmjx.rn.preload;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.aldenix.baseservices.ENV;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.business.live.base.BaseViewModel;

public abstract class RNPreLoadActivity extends ZMActivity
        implements DefaultHardwareBackBtnHandler, PermissionAwareActivity {

    /**
     * Set in onCreate; every lifecycle, key, intent and permission callback below reads it.
     */
    private RNPreLoadDelegate mPreLoadReactDelegate;

    protected RNPreLoadActivity() {
    }

    /**
     * Returns the name of the main component registered from JavaScript. This is
     * used to schedule rendering of the component.
     */
    protected @Nullable
    String getMainComponentName() {
        // Default null; subclasses override this, and the same value is passed to
        // RNRootViewPreLoader.detachView in onDestroy.
        return null;
    }

    /**
     * Returns the launch options that will be passed to the main component
     * given by {@link #getMainComponentName()}. The default implementation
     * returns null, but it may be overridden to return a new instance of
     * {@link Bundle} that will be passed to the main component.
     */
    protected @Nullable
    Bundle getLaunchOption() {
        return null;
    }

    /**
     * Returns the delegate used to handle launching the React Native application.
     * You can override this to provide a different {@link RNPreLoadDelegate} implementation.
     */
    protected RNPreLoadDelegate createPreLoadReactDelegate() {
        // The anonymous subclass routes the delegate's launch options back to getLaunchOption, so
        // a subclass override of that method reaches the component.
        return new RNPreLoadDelegate(this, getMainComponentName()) {
            @Override
            protected @Nullable
            Bundle getLaunchOptions() {
                return RNPreLoadActivity.this.getLaunchOption();
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component name is read once here when the delegate is built; a later change in
        // getMainComponentName does not reach it.
        mPreLoadReactDelegate = createPreLoadReactDelegate();
        mPreLoadReactDelegate.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPreLoadReactDelegate.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPreLoadReactDelegate.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPreLoadReactDelegate.onDestroy();
        RNRootViewPreLoader.detachView(getMainComponentName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to the delegate; the superclass handler is not called.
        mPreLoadReactDelegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The delegate sees the key first; default activity handling runs only when it returns
        // false, and the same pattern holds for key up and long press.
        return mPreLoadReactDelegate.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mPreLoadReactDelegate.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return mPreLoadReactDelegate.onKeyLongPress(keyCode, event) || super.onKeyLongPress(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Normal activity back handling runs only when the delegate does not consume the press.
        if (!mPreLoadReactDelegate.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Called when React Native leaves back unhandled; it calls super.onBackPressed directly,
        // so it does not pass through the delegate again.
        super.onBackPressed();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The superclass receives the intent only when the delegate reports it unhandled.
        if (!mPreLoadReactDelegate.onNewIntent(intent)) {
            super.onNewIntent(intent);
        }
    }

    @Override
    public void requestPermissions(
            String[] permissions,
            int requestCode,
            PermissionListener listener) {
        mPreLoadReactDelegate.requestPermissions(permissions, requestCode, listener);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        mPreLoadReactDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected final ReactNativeHost getReactNativeHost() {
        return mPreLoadReactDelegate.getReactNativeHost();
    }

    protected final ReactInstanceManager getReactInstanceManager() {
        return mPreLoadReactDelegate.getReactInstanceManager();
    }

    protected final void loadApp(String appKey) {
        mPreLoadReactDelegate.loadApp(appKey);
    }

    @Override
    public int initLayoutId() {
        return R.layout.empty;
    }

    @Override
    public BaseViewModel initViewModel() {
        // A plain BaseViewModel on the global application satisfies the base class; no
        // screen-specific view model is used.
        return new BaseViewModel(ENV.application);
    }
}
