/*
 * Callback that receives one value of type T through onValue.
 */
package com.aldenix.zmjx.webview.bridge.wendu.dsbridge;

public interface OnReturnValue<T> {
  void onValue(T retValue);
}
