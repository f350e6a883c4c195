package com.aldenix.util;

import android.arch.lifecycle.MutableLiveData;
import android.os.Looper;

public class LiveDataUtils {

    /**
     * setValue on the main thread (observers run before this returns), postValue from any other
     * thread.
     */
    public static <T> void setValue(MutableLiveData<T> liveData, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }
}
