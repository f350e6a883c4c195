/*
 * Hosts the React Native component named "app", passing the launching intent's extras as launch
 * options to the preload delegate set up by the base activity. Each value delivered on bus channel
 * 43 is forwarded to JavaScript as an "eventLogin" device event, and the image loader's memory
 * cache is cleared when the activity is destroyed.
 */
package com.aldenix.zmjx.rn;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.aldenix.util.LiveBus;
import com.aldenix.zmjx.imageloader.ImageLoaderManager;

public class MReactActivity extends RNPreLoadActivity {

  private static final String MAIN_APP = "app";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  public Bundle getBundle() {
    Intent intent = getIntent();
    // getExtras returns null when the intent carries no extras, in which case the delegate gets no
    // launch options.
    return intent.getExtras();
  }

  @Override
  public void initData() {
    super.initData();

    LiveBus.subscribeForMulti(43, this, Void.class, v -> {
      sendEvent("eventLogin");
    });
  }

  @Override
  protected Bundle getLaunchOption() {
    return getBundle();
  }

  @Override
  protected String getMainComponentName() {
    return MAIN_APP;
  }

  public void sendEvent(String eventName) {
    ReactContext context = getReactInstanceManager().getCurrentReactContext();
    // Before a React context exists, for example while the bundle is still loading, the event is
    // dropped rather than queued.
    if (context == null) {
      return;
    }
    context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, null);
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    ImageLoaderManager.getInstance().cleanMemory();
    super.onDestroy();
  }
}
