/*
 * Exposes a native module named "RouterModule" to React Native JavaScript. It publishes build
 * details as constants, reads stored strings synchronously, and routes messageToApp calls either
 * to a remote bridge service in debug builds or to the local bridge helper, resolving the JS
 * promise with a JSON string. Remote calls run one at a time on a single worker thread owned by
 * the module.
 */
package com.aldenix.zmjx.rn;

import android.app.Activity;
import android.util.Log;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.BridgeHelper;
import chao.android.tools.bybirdbridge.BridgeResult;
import chao.android.tools.rpc.RemoteCallbackHandler;
import chao.android.tools.rpc.SpRPC;
import chao.java.tools.servicepool.ServicePool;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.aldenix.services.BridgeRemoteService;
import com.aldenix.services.ContextService;
import com.aldenix.services.ILogger;
import com.aldenix.services.StorageService;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.Nonnull;

public class RouteModule extends ReactContextBaseJavaModule {
  private static final String TAG = "RouteModule";
  private Gson gson = new Gson();
  /**
   * Because the executor has a single thread, remote bridge calls run one at a time in the order
   * they were submitted.
   */
  private final ExecutorService remoteBridgeExecutor = Executors.newSingleThreadExecutor();
  /**
   * Looked up once when the module is constructed, then reused by getConstants and by the debug
   * check in messageToApp.
   */
  private ContextService contextService = SpRPC.getService(ContextService.class);
  private static final String SHARE_DATA_ERROR = "参数错误";
  private static final String SHARE_SUCCESS = "success";
  public RouteModule(@Nonnull ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public Map<String, Object> getConstants() {
    Map<String, Object> constants = new HashMap<>();
    // React reads these constants once, when the module is set up, so later changes are not seen
    // by JS.
    constants.put("ENVIRONMENT", contextService.buildFlavor());
    constants.put("VERSION_NAME", contextService.buildVersionName());
    constants.put("VERSION_CODE", contextService.buildVersionCode());
    constants.put("APPLICATION_ID", contextService.applicationId());
    constants.put("BUILD_TYPE", contextService.buildType());
    Log.d("TAG", constants.toString());
    return constants;
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  public String getStorageSync(ReadableMap params) {
    // Runs on the JS thread and blocks it until storage answers; JS receives null if reading the
    // key or the storage throws, and the empty-string default when the key has no value.
    String value = null;
    try {
      String key = params.getString("key");
      Log.d("TAG", "key : " + key);
      StorageService sharedPreferenceService = SpRPC.getService(StorageService.class);
      value = sharedPreferenceService.getString(key, "");
      Log.d("TAG", "value : " + value);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  @ReactMethod
  public void messageToApp(final ReadableMap params, final Promise callback) {
    Activity activity = getCurrentActivity();
    // With no current activity the promise is rejected.
    if (activity == null) {
      callback.reject("NO_ACTIVITY", "no current activity");
      return;
    }
    // In debug builds with a remote bridge service available, route the call through it
    if (SpRPC.remoteServiceExist(BridgeRemoteService.class) && contextService.isDebug()) {
      // The remote call runs off the JS thread on the module's single-thread executor, and the
      // promise resolves with the remote result string.
      remoteBridgeExecutor.execute(new Runnable() {
        @Override
        public void run() {
          // The params are serialised to JSON for the remote side, and only resolve is overridden
          // in the handler.
          SpRPC.getService(BridgeRemoteService.class)
              .bridge(gson.toJson(params.toHashMap()),

                  new RemoteCallbackHandler<String>() {
                    @Override
                    public void resolve(String result) {
                      ServicePool.logger.log(" <<< " + params.toHashMap());
                      callback.resolve(result);
                    }

                  }
              );
        }
      });
      // Returning here keeps a debug call from going through the local bridge as well.
      return;
    }
    // Local path: the params are turned into JSON once and passed to the bridge together with the
    // current activity.
    String jsonParams = gson.toJson(params.toHashMap());

    ILogger interact = ServicePool.getService(ILogger.class);
    interact.log(" <<<<<< " + jsonParams);
    BridgeHelper.messageToApp(activity, jsonParams, new BridgeCallback() {

      @Override
      public void success(BridgeResult result) {
        ILogger interact = ServicePool.getService(ILogger.class);
        interact.log(" >>>>>>> " + params.getString("method") + " : " + gson.toJson(result));
        // The result is serialised with Gson, so JS receives a JSON string, not a map.
        callback.resolve(gson.toJson(result));
      }

      @Override
      public void failed(BridgeResult result) {
        ILogger interact = ServicePool.getService(ILogger.class);
        interact.log(" >>>>>>> " + params.getString("method") + " : " + gson.toJson(result));
        // Failure resolves through the same callback as success
        callback.resolve(gson.toJson(result));
      }

      @Override
      public void timeout(String message) {
        ILogger interact = ServicePool.getService(ILogger.class);
        // A timeout is logged and the promise is rejected.
        interact.log(" >>>>>>> " + message);
        callback.reject("TIMEOUT", message);
      }
    });
  }

  @Nonnull
  @Override
  public String getName() {
    // JS looks the module up by this name, which differs from the class name.
    return "RouterModule";
  }

}
