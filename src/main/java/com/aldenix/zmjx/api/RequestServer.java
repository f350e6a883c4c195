/*
 * Deprecated holder that lazily creates one RequestServer and hands out its two Retrofit proxies,
 * Api and NewApi, which initServer builds on the same baseUrl and HTTP client but with different
 * call adapters.
 */
package com.aldenix.zmjx.api;

import com.aldenix.zmjx.business.http.BaseRequestServer;
import com.aldenix.zmjx.business.http.MGsonConverterFactory;
import com.aldenix.zmjx.business.http.RxJava2CallAdapterFactoryWrapper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 封装网络请求的相关操作方法
 */
@Deprecated
public class RequestServer extends BaseRequestServer {

    /**
     * Shared by getServer and getNewServer, so whichever runs first creates the instance both
     * return from.
     */
    private static RequestServer requestServer;

    /**
     * 获取 Api 接口实例
     *
     * @return
     */
    public static Api getServer() {
        if (requestServer == null) {
            requestServer = new RequestServer();
        }
        return requestServer.api;
    }
    /**
     * 获取 NewApi 接口实例
     *
     * @return
     */
    public static NewApi getNewServer() {
        if (requestServer == null) {
            requestServer = new RequestServer();
        }
        return requestServer.newApi;
    }

    private Api api;
    private NewApi newApi;

    /**
     * 在这里初始化 retrofit
     */
    @Override
    protected void initServer() {
        // Api is adapted by the stock RxJava2 factory.
        this.api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getHttpClient())//设置使用okhttp网络请求
                .addConverterFactory(MGsonConverterFactory.create())//设置解析
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//添加回调返回后处理类
                .build()
                .create(Api.class);

        // NewApi is built with the wrapper factory, matching its ObservableCall return types;
        // cacheMockMethod then receives NewApi.class, the interface whose whaleVip carries
        // @LocalMock.
        this.newApi = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getHttpClient())//设置使用okhttp网络请求
                .addConverterFactory(MGsonConverterFactory.create())//设置解析
                .addCallAdapterFactory(RxJava2CallAdapterFactoryWrapper.create())//添加回调返回后处理类
                .build()
                .create(NewApi.class);

        //缓存模拟方法
        cacheMockMethod(NewApi.class);
    }


}
