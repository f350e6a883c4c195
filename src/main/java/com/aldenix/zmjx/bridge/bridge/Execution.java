/*
 * Contract for a bridge action: create binds it to a request and callback, execute runs it,
 * destroy releases it, and the codes tag results.
 */
package com.aldenix.zmjx.bridge.bridge;

import android.app.Activity;

import com.google.gson.Gson;

public interface Execution {
    int ERR_CODE_SUCCESS = 0;
    int ERR_CODE_BY_USER = 1;
    int ERR_CODE_EXCEPTION_HAPPENED = -2;

    void create(Activity activity, BridgeRequest bridgeRequest, BridgeCallback callback);

    void execute(Gson gson);

    void destroy();
}
