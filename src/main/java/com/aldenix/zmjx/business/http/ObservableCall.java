/*
 * Wraps a request Observable together with a key built from its method and URL, and delivers its
 * result to a Callback. With no view model, callback subscribes on the io scheduler, observes on
 * the main thread and calls the Callback directly. With a view model, the result goes into that
 * model's LiveData for the key. The LiveData hands it to the newest Callback while the owner is
 * active, and the subscription is disposed at the chosen lifecycle event. needLogin() must be
 * called before callback. When the user is not logged in, the login screen opens and nothing is
 * subscribed.
 */
package com.aldenix.zmjx.business.http;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.util.Log;

import chao.java.tools.servicepool.ServicePool;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.services.LoginService;
import com.aldenix.zmjx.business.http.error.ExceptionHandle;
import com.aldenix.zmjx.business.live.base.BaseViewModel;
import com.aldenix.zmjx.business.live.utils.RxLifecycleUtil;
import com.aldenix.zmjx.business.route.AppRouter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 绑定 LifeCycle 到 RxJava#Observable
 *
 * @param <T>
 */
public class ObservableCall<T> {

    private static final String TAG = "ObservableCall";
    @Service
    private LoginService loginService;//登录功能

    private Observable<T> mObservable;
    /**
     * Requests with the same method and URL share this key, so within one view model they share
     * one LiveData.
     */
    private String        mRequestKey;//请求缓存的唯一标识
    private boolean       needLogin;//是否需要登录

    {
        // The login service is looked up explicitly on every construction.
        loginService = ServicePool.getService(LoginService.class);
    }

    public ObservableCall(Observable<T> observable, String requestKey) {
        this.mObservable = observable;
        this.mRequestKey = requestKey;
    }

    public ObservableCall<T> needLogin() {
        needLogin = true;
        return this;
    }

    /**
     * 不需要绑定请求到 任何 view-ViewModel
     */
    public void callback(Callback<T> callback) {
        // In this branch the Callback is never called.
        if (needLogin && !loginService.hasLogin()) {//添加需要登录的拦截，如果未登录则到登录
            AppRouter.startLogin();
            return;
        }
        // Nothing ties this subscription to a lifecycle, so it runs until the stream ends.
        mObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestObserver<T>() {
                    @Override
                    public void onSuccess(T t) {
                        callback.onSuccess(t);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        callback.onError(e, e.getMessage());
                    }
                });
    }

    /**
     * 默认在销毁处取消请求
     */
    public void callback(BaseViewModel viewModel, Callback<T> callback) {
        callback(viewModel, callback, Lifecycle.Event.ON_DESTROY);
    }

    /**
     * 绑定请求到 Lifecycle-Event
     */
    public void callback(final BaseViewModel viewModel, final Callback<T> callback, Lifecycle.Event event) {
        // A null view model drops the request without a callback.
        if (viewModel == null) return;
        if (needLogin && !loginService.hasLogin()) {//添加需要登录的拦截
            AppRouter.startLogin();
            return;
        }
        LifecycleOwner owner = viewModel.getLifecycleOwner();
        // This relies on getOrCreateLiveData returning an ObservableLiveData for this key.
        final ObservableLiveData<ObservableResult<T>> liveData = (ObservableLiveData) viewModel.getOrCreateLiveData(mRequestKey);
        // This replaces any earlier callback for the same key, so only the latest caller receives
        // results.
        liveData.setCallback(callback);
        // addRequest is paired with finishRequest, which runs in a finally block so it happens
        // even if dispatch from setValue throws.
        viewModel.addRequest(mRequestKey);
        mObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(owner, event))
                .subscribe(new RequestObserver<T>() {
                    @Override
                    public void onSuccess(T t) {
                        try {
                            ObservableResult<T> result = new ObservableResult<>();
                            result.value = t;
                            result.success = true;
                            // observeOn puts this call on the main thread, as setValue requires.
                            // LiveData delivers only to an active owner and otherwise keeps the
                            // latest value until the owner becomes active.
                            liveData.setValue(result);
                        } finally {
                            viewModel.finishRequest(mRequestKey);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        try {
                            ObservableResult<T> result = new ObservableResult<>();
                            result.value = null;
                            result.success = false;
                            result.errMsg = throwable.message;
                            result.throwable = throwable;
                            liveData.setValue(result);
                        } finally {
                            viewModel.finishRequest(mRequestKey);
                        }
                    }
                });
        // 监听最新的状态
        if (!liveData.hasObservers()) {
            liveData.observe(owner, (Observer<ObservableResult<T>>) (ObservableResult<T> result) -> {
                if (result == null) {
                    Log.e(TAG, "Illegal state: result == null?????");
                    return;
                }
                if (liveData.getCallback() == null) {
                    return;
                }
                @SuppressWarnings("unchecked")
                Callback<T> activeCallback = (Callback<T>) liveData.getCallback();
                // If onSuccess throws, the exception goes to the same callback's onError with a
                // null message.
                if (result.isSuccess()) {
                    try {
                        activeCallback.onSuccess(result.getValue());
                    } catch (Throwable e) {
                        activeCallback.onError(e, null);
                    }
                } else {
                    activeCallback.onError(result.getThrowable(), result.getErrMsg());
                }
            });
        }
    }

    /**
     * errMsg may be null, as when onSuccess itself threw.
     */
    public interface Callback<T> {
        void onSuccess(T t);

        void onError(Throwable throwable, String errMsg);
    }
}
