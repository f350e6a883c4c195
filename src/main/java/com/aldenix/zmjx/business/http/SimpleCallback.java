package com.aldenix.zmjx.business.http;

/**
 * 封装成功回调
 *
 * @param <T> 成功返回对象
 * @deprecated 直接使用 {@link ObservableCall#callback(BaseViewModel, ObservableCall.Callback)}
 */
@Deprecated
public class SimpleCallback<T> implements ObservableCall.Callback<T> {
    @Override
    public void onError(Throwable throwable, String errMsg) {
        // The two-argument form forwards to the one-argument form and drops errMsg. Both default
        // to doing nothing.
        this.onError(throwable);
    }

    @Deprecated
    public void onError(Throwable throwable) {
    }

    @Override
    public void onSuccess(T t) {
    }
}
