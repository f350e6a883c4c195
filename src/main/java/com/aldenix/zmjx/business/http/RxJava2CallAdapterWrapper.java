/*
 * A CallAdapter that lets the RxJava2 delegate build the Observable, then wraps it in an
 * ObservableCall keyed by the request.
 */
package com.aldenix.zmjx.business.http;

import io.reactivex.Observable;

import java.lang.reflect.Type;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.CallAdapter;

public class RxJava2CallAdapterWrapper implements CallAdapter {

    private CallAdapter<?, ?> delegate;

    public RxJava2CallAdapterWrapper(CallAdapter<?, ?> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Type responseType() {
        // The delegate was built for Observable<T>, so this is T, the type the body converter
        // produces.
        return delegate.responseType();
    }

    //将请求方法和 URL 作为 baseKey
    @Override
    public Object adapt(Call call) {
        Request request = call.request();
        String url = String.valueOf(request.url());
        // The method and full URL, query included, are joined with no separator. For example GET
        // with URL u gives "GET" followed by u.
        String baseKey = request.method() + url;
        return wrap((Observable<?>) delegate.adapt(call), baseKey);
    }

    private Object wrap(Observable<?> observable, String baseKey) {
        return new ObservableCall<>(observable, baseKey);
    }
}
