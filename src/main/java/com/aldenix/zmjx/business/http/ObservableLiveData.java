/*
 * A MediatorLiveData that also keeps the Callback most recently set, which the single observer in
 * ObservableCall reads on each delivery.
 */
package com.aldenix.zmjx.business.http;

import android.arch.lifecycle.MediatorLiveData;

public class ObservableLiveData<T> extends MediatorLiveData<T> {
    private ObservableCall.Callback<?> callback;

    public ObservableCall.Callback<?> getCallback() {
        return callback;
    }

    public void setCallback(ObservableCall.Callback<?> callback) {
        this.callback = callback;
    }
}
