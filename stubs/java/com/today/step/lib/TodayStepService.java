// Stand-in for TodayStepCounter (com.today.step.lib), not served by Maven Central: this device has no step
// sensor, so the service reports no step support and 0 steps.
package com.today.step.lib;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The step-counting service the app starts and binds. Without a step sensor it counts nothing.
 */
public class TodayStepService extends Service {

    private final ISportStepInterface.Stub binder = new ISportStepInterface.Stub() {
        @Override
        public boolean isSupport() {
            return false;
        }

        @Override
        public int getCurrentTimeSportStep() {
            return 0;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
