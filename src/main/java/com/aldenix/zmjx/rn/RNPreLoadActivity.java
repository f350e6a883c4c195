/*
 * Base activity that hands React Native hosting to a delegate obtained from the service pool
 * instead of managing a React root view itself. Subclasses supply the component name and launch
 * options, which the delegate receives when it is created; after that, lifecycle calls, key
 * events, back presses, new intents, activity results and permission requests are forwarded to it.
 * The delegate field is set in onCreate, so every forwarded callback relies on onCreate having
 * run. For key, back and new-intent events, the delegate gets the first chance to handle the
 * event, and the framework handles it only when the delegate declines.
 */
package com.aldenix.zmjx.rn;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import chao.java.tools.servicepool.ServicePool;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.aldenix.baseservices.ENV;
import com.aldenix.services.IRNPreLoadDelegate;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.business.live.base.BaseViewModel;

public abstract class RNPreLoadActivity extends ZMActivity
    implements
    DefaultHardwareBackBtnHandler,
    PermissionAwareActivity {

  private IRNPreLoadDelegate mPreLoadReactDelegate;

  protected RNPreLoadActivity() {
  }

  /**
   * Gets the delegate and calls create with this activity, the main component name and the launch
   * options; it assigns the field itself as well as returning it, and onCreate stores the same
   * value again.
   */
  protected IRNPreLoadDelegate createPreLoadReactDelegate() {
    mPreLoadReactDelegate = ServicePool.getService(IRNPreLoadDelegate.class);
    mPreLoadReactDelegate.create(this, getMainComponentName(), getLaunchOption());
    return mPreLoadReactDelegate;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The delegate is created only after the base class's onCreate has finished, and then receives
    // the saved state.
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
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // super.onActivityResult is not called, so results reach only the delegate.
    mPreLoadReactDelegate.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The delegate's true return consumes the key; only a false return lets the framework handle
    // it.
    return mPreLoadReactDelegate.onKeyDown(keyCode, event)
        || super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    return mPreLoadReactDelegate.onKeyUp(keyCode, event)
        || super.onKeyUp(keyCode, event);
  }

  @Override
  public boolean onKeyLongPress(int keyCode, KeyEvent event) {
    return mPreLoadReactDelegate.onKeyLongPress(keyCode, event)
        || super.onKeyLongPress(keyCode, event);
  }

  @Override
  public void onBackPressed() {
    if (!mPreLoadReactDelegate.onBackPressed()) {
      super.onBackPressed();
    }
  }

  @Override
  public void invokeDefaultOnBackPressed() {
    // React Native calls this when JS leaves the back press unhandled; it goes straight to the
    // framework, because calling onBackPressed here would send it to the delegate again.
    super.onBackPressed();
  }

  @Override
  public void onNewIntent(Intent intent) {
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
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    mPreLoadReactDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  protected final ReactInstanceManager getReactInstanceManager() {
    // The delegate hands out the manager under a different declared type, so it is cast back here
    // for subclasses that need the React context.
    return (ReactInstanceManager) mPreLoadReactDelegate.getReactInstanceManager();
  }

  protected final void loadApp(String appKey) {
    mPreLoadReactDelegate.loadApp(appKey);
  }

  @Override
  public int initLayoutId() {
    // The base activity gets an empty layout resource; the screen content is left to the delegate.
    return com.aldenix.zmjx.R.layout.empty;
  }

  @Override
  public BaseViewModel initViewModel() {
    return new BaseViewModel(ENV.application);
  }

  /**
   * Return the name of the main component running in this {@link android.app.Activity}.
   */
  protected String getMainComponentName() {
    return null;
  }

  /**
   * Returns the launch options handed to the preload delegate.
   */
  protected Bundle getLaunchOption() {
    return null;
  }
}
