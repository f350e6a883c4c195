// Stand-in for Baidu Location SDK (com.baidu.location), not served by Maven Central: this device gets no
// location fix, so a started client reports "no fix" (a null location) to its listeners.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests fixes for its registered listeners. Each start() is answered once, on the main
 * thread, with a null location: no fix. stop() drops an answer not yet delivered.
 */
public class LocationClient {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Runnable reportNoFix = () -> {
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(null);
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        mainHandler.removeCallbacks(reportNoFix);
        mainHandler.post(reportNoFix);
    }

    public void stop() {
        mainHandler.removeCallbacks(reportNoFix);
    }
}
