package com.aldenix.thirdparty.alibc;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered by MCApp for the Alibaba trade SDK: counts the app's live activities and calls
 * AlibcManager.destroy() when the last one is destroyed, so the SDK is released with the UI.
 */
public class AlibcLifecycleListener implements Application.ActivityLifecycleCallbacks {

    private int aliveActivities;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        aliveActivities++;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (aliveActivities > 0) {
            aliveActivities--;
        }
        if (aliveActivities == 0 && !activity.isChangingConfigurations()) {
            AlibcManager.destroy();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
}
