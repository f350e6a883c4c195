/*
 * Adapts ARouter's NavigationCallback to the app's INavigationCallback. Only arrival is passed on;
 * found, interrupt and lost events are dropped.
 */
package com.aldenix.zmjx.business.route;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

public class MyNavigationCallback implements NavigationCallback {
  private INavigationCallback navigationCallback;

  public MyNavigationCallback() {
  }

  public MyNavigationCallback(INavigationCallback callback) {
    navigationCallback = callback;
  }

  @Override public void onArrival(Postcard postcard) {
    // With the no-argument constructor the delegate stays null, so arrival is ignored as well.
    if (navigationCallback != null) {
      navigationCallback.onArrival();
    }
  }

  @Override public void onFound(Postcard postcard) {
    // ignore
  }

  @Override public void onInterrupt(Postcard postcard) {
    // ignore
  }

  @Override public void onLost(Postcard postcard) {
    // ignore
  }
}
