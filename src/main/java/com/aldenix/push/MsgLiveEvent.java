/*
 * Makes a LiveData deliver each value at most once. setValue raises mPending, and the wrapping
 * observer clears it with compareAndSet before passing the value on. An observer that becomes
 * active again is therefore not handed the already-consumed value.
 */
package com.aldenix.push;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public class MsgLiveEvent<T> extends MutableLiveData<T> {
    private static final String TAG = "MsgLiveEvent";


    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<T> observer) {

        // While an observer is active, further observe calls only log a warning and register
        // nothing.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
            return;
        }

        // Observe the internal MutableLiveData
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                // Because postValue keeps only the latest value, several quick off-thread sets
                // lead to a single delivery of the last one.
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }

        });
    }


    /**
     * value，post value都可吐发送数据，但是前者必须在主线程中，
     * 而后者不需要，后者内部会将推送消息的操作切换到主线程中
     */
    @Override
    public void setValue(T t) {
        // The flag is raised before dispatch so that the onChanged this triggers sees it set.
        mPending.set(true);
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setValue(t);
        } else {
            super.postValue(t);
        }
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    public void call() {
        setValue(null);
    }
}
