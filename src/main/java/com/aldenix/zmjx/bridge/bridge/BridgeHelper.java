package com.aldenix.zmjx.bridge.bridge;

import android.app.Activity;

import chao.java.tools.servicepool.ServicePool;

import com.google.gson.Gson;

public class BridgeHelper {
    /**
     * Unknown paths are only logged, and the callback is not called; thrown errors are logged and
     * rejected to the callback.
     */
    public static void messageToApp(Activity activity, String message, BridgeCallback callback) {
        try {
            Gson gson = new Gson();
            BridgeRequest request = gson.fromJson(message, BridgeRequest.class);
            Execution service = ServicePool.getService(request.getPath());
            if (service != null) {
                //FIXME 考虑activity destroy的时机，可能在execution执行引用释放之前就已经被销毁
                service.create(activity, request, callback);
                // create() must come first, since it sets the request, callback and handler that
                // execute() uses.
                service.execute(gson);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            if (callback != null) {
                BridgeResult result = new BridgeResult();
                result.setMessage(throwable.getMessage());
                result.setCode(Execution.ERR_CODE_EXCEPTION_HAPPENED);
                callback.reject(result);
            }
        }
    }
}
