/*
 * Sends two statistics requests through RequestServer: one reports a share of an item identified
 * by tab and id, and the other marks the daily share task as done. Both requests run on an io
 * thread, deliver their result on the main thread, and are tied to the ON_DESTROY lifecycle event
 * through bindLifecycle.
 */
package com.aldenix.zmjx.share.viewmodel;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;

import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.RequestObserver;
import com.aldenix.zmjx.business.http.error.ExceptionHandle;
import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.business.live.base.BaseViewModel;
import com.aldenix.zmjx.share.params.ShareCountParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShareViewModel extends BaseViewModel {
    public ShareViewModel(final Application application) {
        super(application);

    }

    /**
     * Packs tab and id into a ShareCountParam and posts it, with the "application/json"
     * content-type string as the first argument.
     */
    public void shareCount(int tab, long id) {
        ShareCountParam param = new ShareCountParam();
        param.setId(id);
        param.setTab(tab);
        RequestServer.getServer().statisticShareCount("application/json", param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<BaseEntry>() {
                    @Override
                    public void onSuccess(BaseEntry response) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });
    }

    /**
     * Builds no parameters of its own. It only triggers finishDailyShareTask, using the same
     * thread and lifecycle setup as shareCount.
     */
    public void receiveJingBean() {
        RequestServer.getServer().finishDailyShareTask()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<BaseEntry>() {
                    @Override
                    public void onSuccess(BaseEntry response) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });
    }
}
