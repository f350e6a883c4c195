// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// Spa, the Android entry of the service pool.
package chao.android.tools.servicepool;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import chao.java.tools.servicepool.ExceptionHandler;
import chao.java.tools.servicepool.ServicePool;

import java.lang.ref.WeakReference;

/**
 * Android side of the service pool. init() keeps the application context, follows which activity
 * is on top (the router starts pages and dialogs from it when no context is given) and starts the
 * init services (each is initialised once per process).
 */
public class Spa {

    private static Context appContext;
    private static WeakReference<Activity> topActivity;

    /**
     * A second call with the same application does nothing.
     */
    public static synchronized void init(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (application == appContext) {
            return;
        }
        appContext = application;
        topActivity = null;
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    topActivity = new WeakReference<>(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    topActivity = new WeakReference<>(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (topActivity != null && topActivity.get() == activity) {
                        topActivity = null;
                    }
                }
            });
        }
        ServicePool.initServices();
    }

    public static <T> T getService(Class<T> clazz) {
        return ServicePool.getService(clazz);
    }

    public static void setExceptionHandler(ExceptionHandler handler) {
        ServicePool.setExceptionHandler(handler);
    }

    /**
     * The application context given to init(), or null before it.
     */
    public static Context getContext() {
        return appContext;
    }

    /**
     * The activity created or resumed last and not yet destroyed, or null.
     */
    public static Activity getTopActivity() {
        WeakReference<Activity> reference = topActivity;
        return reference == null ? null : reference.get();
    }
}
