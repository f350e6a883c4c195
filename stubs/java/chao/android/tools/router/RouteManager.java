// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// RouteManager, which carries out a navigation.
package chao.android.tools.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.BridgeHelper;
import chao.android.tools.bybirdbridge.BridgeRequestImpl;
import chao.android.tools.bybirdbridge.BridgeResult;
import chao.android.tools.bybirdbridge.Execution;
import chao.android.tools.servicepool.Spa;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.ServicePool;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Carries out a navigation: the route key is looked up in PathServicesInstance (unknown: onLost),
 * the registered RouteInterceptors run one after the other, highest priority first (each must
 * continue or interrupt), then on the main thread:
 * <ul>
 * <li>an Activity class is started with an Intent carrying the extras, data URI and flags, from the
 * given context, else the top activity, else the application context (then as a new task); with a
 * request code of 0 or more for a result; the transition is applied when started from an
 * activity;</li>
 * <li>any other target is taken from the pool by its route key; an Execution (bridge commands and
 * the RouterViewDialog/PopDialog dialogs) is created on the activity with a request whose
 * arguments are the extras as strings, and executed.</li>
 * </ul>
 * onArrival follows once the page is started or the execution has run.
 */
public class RouteManager implements IService {

    private static final RouteNavigationCallback NO_CALLBACK = new RouteNavigationCallback() {
        @Override
        public void onInterrupt(RouteBuilder postcard, Throwable throwable) {
        }

        @Override
        public void onFound(Class<? extends IService> clazz, RouteBuilder postcard) {
        }

        @Override
        public void onLost(RouteBuilder postcard) {
        }

        @Override
        public void onArrival(RouteBuilder postcard) {
        }
    };

    @SuppressWarnings("unchecked")
    public void navigation(RouteBuilder builder, int requestCode, RouteNavigationCallback callback) {
        RouteNavigationCallback navigationCallback = callback == null ? NO_CALLBACK : callback;
        Class<?> target = ServicePool.getServiceClass(builder.path);
        if (target == null) {
            ServicePool.logger.log("route " + builder.path + " not found");
            navigationCallback.onLost(builder);
            return;
        }
        navigationCallback.onFound((Class<? extends IService>) target, builder);
        intercept(ServicePool.getServices(RouteInterceptor.class), 0, builder, target, requestCode, navigationCallback);
    }

    private void intercept(final List<RouteInterceptor> interceptors, final int index, final RouteBuilder builder,
                           final Class<?> target, final int requestCode, final RouteNavigationCallback callback) {
        if (index >= interceptors.size()) {
            arrive(builder, target, requestCode, callback);
            return;
        }
        interceptors.get(index).intercept(builder, new RouteInterceptorCallback() {
            private boolean answered;

            @Override
            public void onContinue(RouteBuilder routeBuilder) {
                if (answered) {
                    return;
                }
                answered = true;
                intercept(interceptors, index + 1, routeBuilder == null ? builder : routeBuilder, target, requestCode, callback);
            }

            @Override
            public void onInterrupt(Throwable throwable) {
                if (answered) {
                    return;
                }
                answered = true;
                callback.onInterrupt(builder, throwable);
            }
        });
    }

    private void arrive(final RouteBuilder builder, final Class<?> target, final int requestCode, final RouteNavigationCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> arrive(builder, target, requestCode, callback));
            return;
        }
        Context context = builder.context != null ? builder.context : Spa.getTopActivity();
        if (context == null) {
            context = Spa.getContext();
        }
        if (context == null) {
            callback.onInterrupt(builder, new IllegalStateException("no context to open " + builder.path));
            return;
        }

        if (Activity.class.isAssignableFrom(target)) {
            Intent intent = new Intent(context, target);
            if (builder.extras != null) {
                intent.putExtras(builder.extras);
            }
            if (builder.data != null) {
                intent.setData(builder.data);
            }
            intent.addFlags(builder.flags);
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (requestCode >= 0) {
                    activity.startActivityForResult(intent, requestCode);
                } else {
                    activity.startActivity(intent);
                }
                if (builder.enterAnim != -1 || builder.exitAnim != -1) {
                    activity.overridePendingTransition(builder.enterAnim, builder.exitAnim);
                }
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            callback.onArrival(builder);
            return;
        }

        Object service = ServicePool.getService(builder.path);
        if (service instanceof Execution) {
            Activity activity = context instanceof Activity ? (Activity) context : Spa.getTopActivity();
            if (activity == null) {
                callback.onInterrupt(builder, new IllegalStateException("no activity to run " + builder.path));
                return;
            }
            Execution execution = (Execution) service;
            execution.create(activity, new BridgeRequestImpl(builder.path, arguments(builder.extras)), resultLog(builder.path));
            execution.execute(BridgeHelper.gson);
            callback.onArrival(builder);
            return;
        }

        ServicePool.logger.log("route " + builder.path + " leads to " + target.getName() + ", which cannot be opened");
        callback.onLost(builder);
    }

    /**
     * Extras as string arguments, the form executions and RouterViewService read.
     */
    private static JsonObject arguments(Bundle extras) {
        JsonObject arguments = new JsonObject();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value != null) {
                    arguments.addProperty(key, String.valueOf(value));
                }
            }
        }
        return arguments;
    }

    private static BridgeCallback resultLog(final String path) {
        return new BridgeCallback() {
            @Override
            public void success(BridgeResult message) {
                ServicePool.logger.log("route " + path + " done");
            }

            @Override
            public void failed(BridgeResult message) {
                ServicePool.logger.log("route " + path + " failed: " + (message == null ? null : message.getMessage()));
            }

            @Override
            public void timeout(String msg) {
                ServicePool.logger.log("route " + path + " timed out: " + msg);
            }
        };
    }
}
