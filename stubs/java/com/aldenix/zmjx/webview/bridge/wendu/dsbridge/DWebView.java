// Stand-in for the missing DWebView of the vendored DSBridge package (com.aldenix.zmjx.webview.bridge.wendu.dsbridge),
// served by no registry: an X5 WebView that exposes Java API objects to the page's dsbridge.js (the page calls
// "namespace.method" with one argument and, for asynchronous methods, a callback) and calls the page's
// registered handlers (callHandler) with their return value passed back to an OnReturnValue.
package com.aldenix.zmjx.webview.bridge.wendu.dsbridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.List;
import java.util.Map;

/**
 * JS to Java: the page calls window._dsbridge.call("ns.method", '{"data":…,"_dscbstub":"cb"}'). The
 * object added under ns (addJavascriptObject; null means no namespace) must have a public method
 * annotated @JavascriptInterface taking (Object data, CompletionHandler handler) — asynchronous: the
 * handler's complete/setProgressData call window.cb with the value — or (Object data) — synchronous:
 * its return value is returned to the page. data is the org.json value of the argument.
 * <p>
 * Java to JS: callHandler sends window._handleMessageFromNative({method, callbackId, data}); the page
 * answers through "_dsb.returnValue". Calls made before the page's bridge has loaded (it calls
 * "_dsb.dsinit") are queued and sent then.
 */
public class DWebView extends WebView {

    private static final String TAG = "DWebView";
    private static final String BRIDGE_NAME = "_dsbridge";
    private static final String INNER_NAMESPACE = "_dsb";
    private static final Gson GSON = new Gson();

    private final Map<String, Object> javascriptNamespaceInterfaces = new ConcurrentHashMap<>();
    private final Map<Integer, OnReturnValue> handlerMap = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<JSONObject> pendingCalls = new ArrayList<>();
    private int callId = 0;

    public DWebView(Context context) {
        super(context);
        init();
    }

    private void init() {
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return handleCall(methodName, argStr);
            }
        }, BRIDGE_NAME);
        addJavascriptObject(new InnerJavascriptObject(), INNER_NAMESPACE);
    }

    /**
     * Exposes object's @JavascriptInterface methods under namespace (null or "" for none); a later
     * object for the same namespace replaces the earlier one.
     */
    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javascriptNamespaceInterfaces.put(namespace, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        javascriptNamespaceInterfaces.remove(namespace);
    }

    /**
     * Calls the handler the page registered under method with args; its return value goes to
     * handler (may be null). Queued until the page's bridge is ready.
     */
    public synchronized <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        JSONObject info = new JSONObject();
        int id = callId++;
        try {
            info.put("method", method);
            info.put("callbackId", id);
            JSONArray data = new JSONArray();
            if (args != null) {
                for (Object arg : args) {
                    data.put(JSONObject.wrap(arg));
                }
            }
            info.put("data", data.toString());
        } catch (JSONException e) {
            Log.e(TAG, "callHandler " + method, e);
            return;
        }
        if (handler != null) {
            handlerMap.put(id, handler);
        }
        if (pendingCalls != null) {
            pendingCalls.add(info);
        } else {
            dispatchJavascriptCall(info);
        }
    }

    /**
     * A new page (not a "javascript:" url) has its own bridge, which reports itself ready again.
     */
    @Override
    public void loadUrl(String url) {
        if (url != null && !url.startsWith("javascript:")) {
            synchronized (this) {
                pendingCalls = new ArrayList<>();
            }
        }
        super.loadUrl(url);
    }

    private void dispatchJavascriptCall(JSONObject info) {
        evaluate("window._handleMessageFromNative(" + info.toString() + ")");
    }

    private synchronized void onBridgeReady() {
        List<JSONObject> calls = pendingCalls;
        pendingCalls = null;
        if (calls != null) {
            for (JSONObject info : calls) {
                dispatchJavascriptCall(info);
            }
        }
    }

    private void evaluate(final String script) {
        Runnable run = () -> evaluateJavascript(script, null);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            mainHandler.post(run);
        }
    }

    private String handleCall(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            ret.put("data", "");
        } catch (JSONException ignored) {
        }
        String namespace = "";
        String method = methodName == null ? "" : methodName;
        int dot = method.lastIndexOf('.');
        if (dot >= 0) {
            namespace = method.substring(0, dot);
            method = method.substring(dot + 1);
        }
        Object jsb = javascriptNamespaceInterfaces.get(namespace);
        if (jsb == null) {
            Log.w(TAG, "no Java object for namespace \"" + namespace + "\" (" + methodName + ")");
            return ret.toString();
        }
        Object data = null;
        String callback = null;
        try {
            JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
            data = args.opt("data");
            if (data == JSONObject.NULL) {
                data = null;
            }
            if (args.has("_dscbstub")) {
                callback = args.getString("_dscbstub");
            }
        } catch (JSONException e) {
            Log.e(TAG, "bad arguments for " + methodName + ": " + argStr, e);
            return ret.toString();
        }

        Method target = null;
        boolean async = false;
        try {
            target = jsb.getClass().getMethod(method, Object.class, CompletionHandler.class);
            async = true;
        } catch (NoSuchMethodException e) {
            try {
                target = jsb.getClass().getMethod(method, Object.class);
            } catch (NoSuchMethodException ignored) {
            }
        }
        if (target == null || target.getAnnotation(JavascriptInterface.class) == null) {
            Log.w(TAG, "no @JavascriptInterface method " + methodName);
            return ret.toString();
        }
        target.setAccessible(true);
        try {
            if (async) {
                target.invoke(jsb, data, new JsCompletionHandler(callback));
                ret.put("code", 0);
                ret.remove("data");
            } else {
                Object result = target.invoke(jsb, data);
                ret.put("code", 0);
                ret.put("data", result == null ? "" : toJsonValue(result));
            }
        } catch (InvocationTargetException e) {
            Log.e(TAG, "call " + methodName + " failed", e.getCause());
        } catch (IllegalAccessException | JSONException e) {
            Log.e(TAG, "call " + methodName + " failed", e);
        }
        return ret.toString();
    }

    /**
     * Delivers an asynchronous method's results to the page callback named cb; complete also removes
     * the callback.
     */
    private class JsCompletionHandler implements CompletionHandler<Object> {
        private final String cb;

        JsCompletionHandler(String cb) {
            this.cb = cb;
        }

        @Override
        public void complete(Object retValue) {
            send(retValue, true);
        }

        @Override
        public void complete() {
            send(null, true);
        }

        @Override
        public void setProgressData(Object progressValue) {
            send(progressValue, false);
        }

        private void send(Object value, boolean complete) {
            if (cb == null) {
                return;
            }
            JSONObject ret = new JSONObject();
            try {
                ret.put("code", 0);
                ret.put("data", toJsonValue(value));
            } catch (JSONException e) {
                Log.e(TAG, "callback value", e);
                return;
            }
            String script = "try{" + cb + "(" + ret.toString() + ".data);"
                    + (complete ? "delete window." + cb + ";" : "") + "}catch(e){}";
            evaluate(script);
        }
    }

    /**
     * The bridge's own methods under "_dsb", called by dsbridge.js.
     */
    private class InnerJavascriptObject {

        @JavascriptInterface
        public void dsinit(Object args) {
            onBridgeReady();
        }

        @JavascriptInterface
        public boolean hasNativeMethod(Object args) throws JSONException {
            JSONObject json = (JSONObject) args;
            String name = json.getString("name").trim();
            String type = json.optString("type", "all").trim();
            String namespace = "";
            int dot = name.lastIndexOf('.');
            if (dot >= 0) {
                namespace = name.substring(0, dot);
                name = name.substring(dot + 1);
            }
            Object jsb = javascriptNamespaceInterfaces.get(namespace);
            if (jsb == null) {
                return false;
            }
            boolean sync = hasAnnotated(jsb, name, Object.class);
            boolean async = hasAnnotated(jsb, name, Object.class, CompletionHandler.class);
            if ("syn".equals(type)) {
                return sync;
            } else if ("asyn".equals(type)) {
                return async;
            }
            return sync || async;
        }

        @JavascriptInterface
        public void closePage(Object args) {
            mainHandler.post(() -> {
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            });
        }

        @JavascriptInterface
        public void returnValue(Object args) throws JSONException {
            JSONObject json = (JSONObject) args;
            int id = json.getInt("id");
            boolean complete = json.optBoolean("complete", true);
            Object data = json.opt("data");
            if (data == JSONObject.NULL) {
                data = null;
            }
            OnReturnValue handler;
            synchronized (DWebView.this) {
                handler = complete ? handlerMap.remove(id) : handlerMap.get(id);
            }
            if (handler != null) {
                final Object value = data;
                final OnReturnValue target = handler;
                mainHandler.post(() -> target.onValue(value));
            }
        }
    }

    /**
     * A value as the page receives it: JSON values and strings, numbers, booleans, maps and lists as
     * they are; any other object (a BridgeResult, a model) as its JSON form.
     */
    private static Object toJsonValue(Object value) {
        if (value == null) {
            return JSONObject.NULL;
        }
        Object wrapped = JSONObject.wrap(value);
        if (wrapped != null) {
            return wrapped;
        }
        try {
            return new JSONTokener(GSON.toJson(value)).nextValue();
        } catch (JSONException e) {
            return value.toString();
        }
    }

    private static boolean hasAnnotated(Object jsb, String name, Class<?>... params) {
        try {
            return jsb.getClass().getMethod(name, params).getAnnotation(JavascriptInterface.class) != null;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
