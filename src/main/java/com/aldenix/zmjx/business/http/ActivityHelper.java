/*
 * Keeps one static auth event and signals it with a null value. It calls setValue on the main
 * thread and postValue from any other thread, and does nothing until setTbAuthLiveEvent has stored
 * an event.
 */
package com.aldenix.zmjx.business.http;

import android.os.Looper;

public class ActivityHelper {

    private static TBAuthLiveEvent<Void> tbAuthLiveEvent;

    public static void setTbAuthLiveEvent(TBAuthLiveEvent<Void> event) {
        tbAuthLiveEvent = event;
    }

    public static void notifyTbAuthEvent() {
        if (tbAuthLiveEvent != null) {
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                tbAuthLiveEvent.setValue(null);
            } else {
                tbAuthLiveEvent.postValue(null);
            }
        }
    }

}
