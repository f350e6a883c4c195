package com.aldenix.zmjx.rn.preload;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps React root views started ahead of time, one per component name, so an RN screen can
 * show a running root view at once instead of starting it when it opens.
 */
public class RNRootViewPreLoader {

    private static final Map<String, ReactRootView> CACHE = new HashMap<>();

    /**
     * Starts componentName in a new root view (if none is kept for it yet) and keeps the view. The
     * view lives on the application context until getRootView moves it to the activity showing it.
     */
    public static void preLoad(Activity activity, ReactInstanceManager manager, String componentName, Bundle launchOptions) {
        if (componentName == null || CACHE.containsKey(componentName)) {
            return;
        }
        ReactRootView rootView = new ReactRootView(new MutableContextWrapper(activity.getApplicationContext()));
        rootView.startReactApplication(manager, componentName, launchOptions);
        CACHE.put(componentName, rootView);
    }

    /**
     * The kept root view for componentName, taken off any previous parent and moved onto host's
     * context, or null.
     */
    public static ReactRootView getRootView(String componentName, Context host) {
        ReactRootView rootView = componentName == null ? null : CACHE.get(componentName);
        if (rootView != null) {
            removeFromParent(rootView);
            if (rootView.getContext() instanceof MutableContextWrapper) {
                ((MutableContextWrapper) rootView.getContext()).setBaseContext(host);
            }
        }
        return rootView;
    }

    /**
     * Drops the view kept for componentName: it is removed from its parent and its React
     * application is unmounted.
     */
    public static void detachView(String componentName) {
        ReactRootView rootView = componentName == null ? null : CACHE.remove(componentName);
        if (rootView == null) {
            return;
        }
        removeFromParent(rootView);
        rootView.unmountReactApplication();
        if (rootView.getContext() instanceof MutableContextWrapper) {
            Context base = ((MutableContextWrapper) rootView.getContext()).getBaseContext();
            ((MutableContextWrapper) rootView.getContext()).setBaseContext(base.getApplicationContext());
        }
    }

    private static void removeFromParent(ReactRootView rootView) {
        ViewParent parent = rootView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(rootView);
        }
    }
}
