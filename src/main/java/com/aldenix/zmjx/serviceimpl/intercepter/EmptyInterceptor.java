/*
 * Passes every route on unchanged by calling onContinue with the same builder, so it never blocks
 * or alters navigation.
 */
package com.aldenix.zmjx.serviceimpl.intercepter;

import chao.android.tools.router.RouteBuilder;
import chao.android.tools.router.RouteInterceptor;
import chao.android.tools.router.RouteInterceptorCallback;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

@Service
public class EmptyInterceptor implements RouteInterceptor, IService {

    @Override
    public void intercept(RouteBuilder builder, RouteInterceptorCallback callback) {
        callback.onContinue(builder);
    }
}
