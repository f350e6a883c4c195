/*
 * Builds Retrofit implementations of API interfaces and keeps one per interface name in each
 * server instance. Subclasses give the base URL, converter, call adapter and extra interceptors.
 * The OkHttpClient is static, so the first server to need it builds it and every server then
 * shares it, including that first server's extra interceptors. Requests pass a 10 MB response
 * cache, a network interceptor that rewrites Cache-Control by connectivity, and, when mocking is
 * on, a mock interceptor fed by scanning each interface as it is created: @Mock paths go to the
 * mock server and @LocalMock paths are answered locally.
 */
package com.aldenix.zmjx.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import chao.java.tools.servicepool.ServicePool;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.network.mock.LocalMocks;
import com.aldenix.zmjx.network.mock.MockService;
import com.aldenix.zmjx.network.mock.annotation.LocalMock;
import com.aldenix.zmjx.network.mock.annotation.Mock;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public abstract class RequestServer {

    /**
     * Static slot for subclasses; this class itself only sets it to null, in clearRequest.
     */
    protected static RequestServer requestServer;
    private static OkHttpClient okHttpClient;

    @Service
    private MockService mockService = ServicePool.getService(MockService.class);

    @Service
    private RequestServerService service = ServicePool.getService(RequestServerService.class);

    /**
     * Keyed by the interface's full class name, per server instance, so the same interface gets
     * separate objects from the common and H5 servers.
     */
    private final HashMap<String, Object> cache = new HashMap<>();

    public <Interface> Interface get(Class<Interface> InterfaceClass) {
        Object o = cache.get(InterfaceClass.getName());
        if (o == null) {
            Interface cast = InterfaceClass.cast(create(InterfaceClass));
            cache.put(InterfaceClass.getName(), cast);
            return cast;
        }
        return InterfaceClass.cast(o);
    }

    private <Interface> Interface create(Class<Interface> requestInterface) {
        String baseUrl = baseUrl();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .client(getHttpClient())
                .addConverterFactory(setupConvertFactory())
                .addCallAdapterFactory(setupCallAdapterFactory())
                .build();
        // Runs after the client is built but before this interface can make any request, so the
        // mock interceptor sees its paths when it runs.
        cacheMockMethod(requestInterface);
        return retrofit.create(requestInterface);
    }


    /**
     * 请求的 baseUrl
     */
    abstract protected String baseUrl();

    abstract protected Converter.Factory setupConvertFactory();

    abstract protected CallAdapter.Factory setupCallAdapterFactory();

    abstract protected void setupExtraInterceptors(OkHttpClient.Builder client);

    protected OkHttpClient getHttpClient() {
        // Created lazily on first use; later servers reuse it, so their setupExtraInterceptors is
        // never called unless getHttpClient is overridden.
        if (okHttpClient == null) {
            okHttpClient = createClient();
        }
        return okHttpClient;
    }

    private OkHttpClient createClient() {
        File httpCacheDirectory = new File(service.getContext().getCacheDir(), "responses");
        // 10 * 1024 * 1024 = 10,485,760 bytes of disk for cached responses, in a responses folder
        // under the app cache dir.
        long cacheSize = 10 * 1024 * 1024;//10M
        Cache cache = new Cache(httpCacheDirectory, cacheSize);
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // 网络拦截器，设置响应的缓存头
        client.cache(cache).addNetworkInterceptor(getNetWorkInterceptor());
        // 添加公共拦截器
        client.addInterceptor(getInterceptor());
        // Application interceptors run in the order added: common, mock, logging, then subclass
        // extras; a local mock answer returns before the later ones, so they never see it.
        if (mockService.mockOn()) {
            client.addInterceptor(getMockInterceptor());
        }
        if (service.isDebug()) {
            // 日志拦截器
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            client.addInterceptor(loggingInterceptor);
        }
        setupExtraInterceptors(client);
        client.connectTimeout(30, TimeUnit.SECONDS);
        return client.build();
    }

    /**
     * Shared by all servers and filled by cacheMockMethod. Each call adds its interface's paths to
     * mockPaths, so it holds the paths of every interface scanned.
     */
    private static LocalMocks localMocks;
    /**
     * Keys and values are the same path string; each scan replaces the whole map with a new
     * unmodifiable one instead of editing it.
     */
    private static Map<String, String> mockPaths;

    // mock 拦截器
    private Interceptor getMockInterceptor() {
        return chain -> {
            Request request = chain.request();
            HttpUrl httpUrl = request.url();
            String path = httpUrl.uri().getPath();
            // Drops the leading slash so the request path compares with annotation values written
            // without one, e.g. /user/info becomes user/info.
            path = path.substring(1);

            if (mockPaths.get(path) != null) {
                Uri baseUri = Uri.parse(mockService.baseUrl());
                String mockHost = baseUri.getHost();
                String scheme = baseUri.getScheme();

                // Example: with a mock base path of /m and a request path of /user/info,
                // mergePaths is m, user, info; the first two overwrite the request's existing
                // segments and info is appended, giving /m/user/info.
                List<String> mergePaths = new ArrayList<>(baseUri.getPathSegments());
                mergePaths.addAll(httpUrl.pathSegments());

                HttpUrl.Builder builder = httpUrl.newBuilder()
                        .host(Objects.requireNonNull(mockHost))
                        .scheme(Objects.requireNonNull(scheme));
                // Uri.getPort returns -1 when the mock base has no explicit port, so a port is set
                // only when one is given.
                if (baseUri.getPort() > 0) {
                    builder.port(baseUri.getPort());
                }
                int i = 0;
                for (; i < httpUrl.pathSegments().size(); i++) {
                    builder.setEncodedPathSegment(i, mergePaths.get(i));
                }
                for (; i < mergePaths.size(); i++) {
                    builder.addEncodedPathSegment(mergePaths.get(i));
                }
                HttpUrl mockUrl = builder.build();
                service.log("original url: " + httpUrl.uri().getPath());
                service.log("---> mock Url : " + mockUrl);
                request = request.newBuilder().url(mockUrl).build();
            }

            // Uses the path from the original URL, even if the request was redirected above, and
            // answers without touching the network.
            if (localMocks != null && localMocks.contains(path)) {
                Response response;
                try {
                    response = new Response.Builder()
                            .request(request)
                            .protocol(Protocol.HTTP_2)
                            .code(200)
                            .message("200 OK by mock.")
                            .body(localMocks.response(path))
                            .build();
                } catch (Throwable throwable) {
                    // If building the local body throws, a 404 with no body is returned instead of
                    // failing the call.
                    throwable.printStackTrace();
                    response = new Response.Builder()
                            .request(request)
                            .protocol(Protocol.HTTP_2)
                            .code(404)
                            .message("mock error.")
                            .build();
                }

                return response;
            }

            return chain.proceed(request);
        };
    }

    // 公共拦截器
    public Interceptor getInterceptor() {
        // Passes requests through unchanged; it is public and non-final, so a subclass can
        // override it.
        return chain -> chain.proceed(chain.request());
    }

    public Interceptor getNetWorkInterceptor() {
        return chain -> {
            Response originalResponse = null;
            try {
                originalResponse = chain.proceed(chain.request());
                // Network interceptors run only for calls that reach the network, so a cache hit
                // skips this rewrite.
                if (isNetWorkAvailable(service.getContext())) {
                    //在线缓存时间
                    int onLineCacheTime = 0;
                    return originalResponse.newBuilder()
                            .header("Cache-Control", "public, max-age=" + onLineCacheTime)
                            .removeHeader("Pragma")
                            .build();
                } else {
                    //离线缓存时间
                    int offLineCacheTime = 7 * 24 * 3600;
                    return originalResponse.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + offLineCacheTime)
                            .removeHeader("Pragma")
                            .build();
                }
            } catch (Exception e) {
                // Any failure, including the proceed call's own IOException, is rethrown as a new
                // IOException carrying only the message.
                throw new IOException(e.getMessage());
            }
        };
    }

    /**
     * Only the static slot is cleared; the shared client and the collected mock data stay.
     */
    public static void clearRequest() {
        requestServer = null;
    }

    protected <T> void cacheMockMethod(Class<T> t) {
        if (!mockService.mockOn()) {
            return;
        }
        // No-op unless mocking is on and t is an interface.
        if (t == null || !t.isInterface()) {
            return;
        }
        if (localMocks == null) {
            localMocks = new LocalMocks();
        }
        // Starts from the paths already kept, so each interface scanned adds its own.
        Map<String, String> apis = mockPaths == null ? new HashMap<>() : new HashMap<>(mockPaths);
        Method[] methods = t.getMethods();
        List<Method> mockMethods = new ArrayList<>();
        for (Method method : methods) {
            Mock mockAnnotation = method.getAnnotation(Mock.class);
            if (mockAnnotation != null) {
                mockMethods.add(method);
            }

            LocalMock localMock = method.getAnnotation(LocalMock.class);
            if (localMock != null) {
                String path = localMock.path();
                // The return type is expected to be generic, and its first type argument decides
                // the local response classes: a return type like Call<List<Foo>> gives arrayClass
                // List and valueClass Foo, while Call<Foo> gives arrayClass Foo and valueClass
                // null.
                ParameterizedType finalReturnType = (ParameterizedType) method.getGenericReturnType();
                Class<?> arrayClass = null;
                Class<?> valueClass = null;
                if (finalReturnType != null) {
                    Type actualType = finalReturnType.getActualTypeArguments()[0];
                    if (actualType instanceof Class) {
                        arrayClass = (Class<?>) actualType;
                    } else if (actualType instanceof ParameterizedType) {
                        ParameterizedType pt = (ParameterizedType) actualType;
                        arrayClass = (Class<?>) pt.getRawType();
                        valueClass = (Class<?>) pt.getActualTypeArguments()[0];
                    }
                }
                localMocks.add(path, arrayClass, valueClass);
            }
        }
        for (Method method : mockMethods) {
            Annotation[] annotations = method.getAnnotations();
            for (Annotation annotation : annotations) {
                // Each HTTP method annotation stores its relative path, e.g. @GET("user/info")
                // adds user/info; other annotations, @Mock included, are ignored.
                if (annotation instanceof POST) {
                    apis.put(((POST) annotation).value(), ((POST) annotation).value());
                } else if (annotation instanceof GET) {
                    apis.put(((GET) annotation).value(), ((GET) annotation).value());
                } else if (annotation instanceof PUT) {
                    apis.put(((PUT) annotation).value(), ((PUT) annotation).value());
                } else if (annotation instanceof DELETE) {
                    apis.put(((DELETE) annotation).value(), ((DELETE) annotation).value());
                }
            }
        }
        // Swapped in whole once the scan finishes rather than filled in place.
        mockPaths = Collections.unmodifiableMap(apis);
    }

    // 判断网络是否连接
    private static boolean isNetWorkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }
}
