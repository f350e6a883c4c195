/*
 * Sends the daily share-task request on an IO thread, observes on the main thread and binds it to
 * the caller's lifecycle with ON_DESTROY. subscribe() is given no consumers, so the response is
 * not used.
 */
package com.aldenix.zmjx.share;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.live.utils.RxLifecycleUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShareTask {

    /**
     * The context is cast to LifecycleOwner, so any other context type throws ClassCastException.
     */
    public void share(Context context) {
        RequestServer.getServer().shareDailyTask()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle((LifecycleOwner) context, Lifecycle.Event.ON_DESTROY))
                .subscribe();
    }
}
