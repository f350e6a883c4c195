/*
 * Holds a single fire-and-forget request that posts an interaction record as JSON. The request
 * runs on the io scheduler and is dropped at ON_DESTROY.
 */
package com.aldenix.zmjx.find.viewmodel;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;

import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.RequestObserver;
import com.aldenix.zmjx.business.http.error.ExceptionHandle;
import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.business.live.base.BaseViewModel;
import com.aldenix.zmjx.find.params.SaveParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FindViewModel extends BaseViewModel {

    public FindViewModel(Application application) {
        super(application);
    }


    /**
     * Both callbacks are empty, so neither the outcome nor any error reaches the caller.
     */
    public void saveInteractive(SaveParam params) {
        RequestServer.getServer().saveInteractive("application/json", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<BaseEntry>() {
                    @Override
                    public void onSuccess(BaseEntry entry) {
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });
    }
}
