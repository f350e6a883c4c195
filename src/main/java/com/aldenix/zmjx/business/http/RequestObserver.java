/*
 * A base Observer that forwards each item to onSuccess and runs errors through
 * ExceptionHandle.handleException. Two error codes are handled here and never reach the subclass's
 * onError, so for those codes the caller gets no callback at all. The Disposable passed to
 * onSubscribe is not kept.
 */
package com.aldenix.zmjx.business.http;

import chao.android.tools.servicepool.Spa;

import com.aldenix.services.LoginOutService;
import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.business.AppConstant;
import com.aldenix.zmjx.business.http.error.ExceptionHandle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RequestObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T o) {
        this.onSuccess(o);
    }

    @Override
    public void onError(Throwable throwable) {
        // Any Throwable is converted into a ResponeThrowable, and the branches below dispatch on
        // its code.
        ExceptionHandle.ResponeThrowable e = ExceptionHandle.handleException(throwable);
        if (e.code == 1000010001) {//token失效，退出登录重新登录
            Spa.getService(LoginOutService.class).logout();//退出登录
        } else if (e.code == 1000010005) {//淘宝授权过期提示
            AppConstant.showTBAuthDialog = true;
            SPUtils.putData("hasTaoBaoAuth", false);
            ActivityHelper.notifyTbAuthEvent();//发送淘宝授权过期事件
        } else {
            onError(e);
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onError(ExceptionHandle.ResponeThrowable throwable);
}
