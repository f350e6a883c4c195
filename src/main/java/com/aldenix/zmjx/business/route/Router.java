/*
 * Wraps a RouteBuilder from SpRouter in a fluent builder. build(define) must be called first,
 * because every other method dereferences the postcard field that build sets. Each with call adds
 * an extra or a flag and returns this for chaining. The navigator variants end the chain and can
 * bind an Activity or Context, a request code and an INavigationCallback. Of the library's
 * callback events, only onArrival is passed on; interrupt, found and lost are ignored.
 */
package com.aldenix.zmjx.business.route;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import chao.android.tools.router.RouteBuilder;
import chao.android.tools.router.RouteNavigationCallback;
import chao.android.tools.router.SpRouter;
import chao.java.tools.servicepool.IService;

import java.io.Serializable;

/**
 * 路由辅助类
 * RouteBuilder
 */
@Deprecated
public class Router {

    /**
     * Null until build() runs. A later build() replaces it, so one instance describes one launch
     * at a time.
     */
    private RouteBuilder postcard;


    /**
     * 构建路由
     *
     * @param define 路由定义
     * @return Router
     */
    public Router build(RouterDefine define) {
        // The route path and its enter and exit animations all come from the definition, not from
        // the navigator calls.
        postcard = SpRouter.build(define.path)
                .withTransition(define.enterAnim, define.exitAnim);

        return this;
    }

    /**
     * 传值
     */
    public Router withString(String key, String value) {
        postcard.withString(key, value);
        return this;
    }

    public Router withInt(String key, int value) {
        postcard.withInt(key, value);
        return this;
    }

    public Router withLong(String key, long value) {
        postcard.withLong(key, value);
        return this;
    }

    public Router withBoolean(String key, boolean value) {
        postcard.withBoolean(key, value);
        return this;
    }

    public Router withSerializable(String key, Serializable value) {
        postcard.withSerializable(key, value);
        return this;
    }

    public Router with(Bundle bundle) {
        postcard.with(bundle);
        return this;
    }

    public Router withBundle(String key, Bundle bundle) {
        postcard.withBundle(key, bundle);
        return this;
    }

    public Router withFlag(int flag) {
        postcard.withFlag(flag);
        return this;
    }

    public Router setUri(Uri uri) {
        // Sets the intent data, not an extra. A null uri is passed straight to the builder.
        postcard.withData(uri);
        return this;
    }

    /**
     * 启动
     */
    public void navigator() {
        postcard.navigation();
    }

    /**
     * Neither this method nor navigator() sets a context, so the library launches from its own
     * default context. callback is called in onArrival without a null check, so it must be
     * non-null.
     */
    public void navigator(final INavigationCallback callback) {
        postcard.navigation(new RouteNavigationCallback() {
            @Override
            public void onInterrupt(RouteBuilder postcard, Throwable throwable) {

            }

            @Override
            public void onFound(Class<? extends IService> clazz, RouteBuilder postcard) {

            }

            @Override
            public void onLost(RouteBuilder postcard) {

            }

            @Override
            public void onArrival(RouteBuilder postcard) {
                callback.onArrival();
            }
        });
    }

    /**
     * 启动并传递返回值
     *
     * @param context     容器
     * @param requestCode 请求
     */
    public void navigator(Context context, final int requestCode) {
        // Accepts any Context, not only an Activity. AppRouter calls it with request code -1 and
        // no callback.
        postcard.withContext(context)
                .navigation(requestCode, null);
    }

    public void navigator(final Activity activity, final INavigationCallback callback) {
        // The activity becomes the launch context. As with the other callback variants, only
        // arrival reaches callback, and callback must be non-null.
        postcard.withContext(activity)
                .navigation(new RouteNavigationCallback() {
                    @Override
                    public void onInterrupt(RouteBuilder postcard, Throwable throwable) {

                    }

                    @Override
                    public void onFound(Class<? extends IService> clazz, RouteBuilder
                            postcard) {

                    }

                    @Override
                    public void onLost(RouteBuilder postcard) {

                    }

                    @Override
                    public void onArrival(RouteBuilder postcard) {
                        callback.onArrival();
                    }
                });
    }

    /**
     * 在当前位置跳转
     *
     * @param activity 容器
     */
    public void navigator(Activity activity) {
        // Plain launch from the activity, with no request code and no callback.
        postcard.withContext(activity)
                .navigation();
    }

    public void navigator(Activity activity, int requestCode) {
        postcard.withContext(activity)
                .navigation(requestCode, null);
    }

    public void navigator(Activity activity, int requestCode, final INavigationCallback callback) {
        // Combines a request code with an arrival callback. The callback fires on arrival; any
        // result comes back to the activity separately.
        postcard.withContext(activity)
                .navigation(requestCode, new RouteNavigationCallback() {
                    @Override
                    public void onInterrupt(RouteBuilder postcard, Throwable throwable) {

                    }

                    @Override
                    public void onFound(Class<? extends IService> clazz, RouteBuilder
                            postcard) {

                    }

                    @Override
                    public void onLost(RouteBuilder postcard) {

                    }

                    @Override
                    public void onArrival(RouteBuilder postcard) {
                        callback.onArrival();
                    }
                });
    }

    public Router needLogin() {
        // LoginInterceptor2 reads this flag only when no user is logged in, so it has no effect
        // for a logged-in user.
        postcard.withBoolean("login.necessary", true);
        return this;
    }

}
