/*
 * A Retrofit CallAdapter factory for service methods declared to return a generic type such as
 * ObservableCall<User>. It rewrites the return type to Observable<User>, asks the standard RxJava2
 * factory for an adapter, and wraps that adapter so calls come back as ObservableCall.
 */
package com.aldenix.zmjx.business.http;

import io.reactivex.Observable;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class RxJava2CallAdapterFactoryWrapper extends CallAdapter.Factory {

    public static RxJava2CallAdapterFactoryWrapper create() {
        return new RxJava2CallAdapterFactoryWrapper();
    }

    private RxJava2CallAdapterFactory delegate;

    private RxJava2CallAdapterFactoryWrapper() {
        delegate = RxJava2CallAdapterFactory.create();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // The return type must be parameterized; a plain class causes a ClassCastException. Only
        // the first type argument is used, whatever the raw type is.
        ParameterizedType type = (ParameterizedType) returnType;
        Type valueType = getParameterUpperBound(0, type);
        com.aldenix.zmjx.network.ParameterizedTypeImpl newType = new com.aldenix.zmjx.network.ParameterizedTypeImpl(
                new Type[]{valueType},
                null,
                Observable.class
        );
        // The delegate sees Observable<T>, so it produces the Observable that ObservableCall
        // wraps.
        return new RxJava2CallAdapterWrapper(
                delegate.get(newType, annotations, retrofit)
        );
    }


}
