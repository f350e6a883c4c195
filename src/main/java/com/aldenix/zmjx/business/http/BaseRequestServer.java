/*
 * Builds the shared OkHttp client for backend request servers. The constructor picks API and H5
 * base addresses from the stored environment, then hands over to the subclass through initServer.
 * The client is built lazily into a static field, so every subclass instance shares one client,
 * one cache and one interceptor chain. Requests pass through a pass-through interceptor, an
 * optional mock redirector, a header-and-signature stage, a token saver and debug logging; a
 * network interceptor then rewrites caching headers. When mocking is on, cacheMockMethod reads
 * annotations on a Retrofit service interface to decide which paths are redirected or answered
 * from local files.
 */
package com.aldenix.zmjx.business.http;

import android.net.Uri;

import chao.java.tools.servicepool.ServicePool;
import chao.java.tools.servicepool.annotation.Service;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.aldenix.baseservices.ENV;
import com.aldenix.services.DeviceIDService;
import com.aldenix.zmjx.network.mock.MockService;
import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.business.http.mock.LocalMocks;
import com.aldenix.zmjx.business.http.mock.annotation.LocalMock;
import com.aldenix.zmjx.business.http.mock.annotation.Mock;
import com.aldenix.zmjx.business.util.DateUtils;
import com.aldenix.zmjx.business.util.Network;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

public abstract class BaseRequestServer {
    /**
     * Field initializers run before the constructor body, so mockService is ready when initServer
     * and createClient use it.
     */
    @Service
    private MockService mockService = ServicePool.getService(MockService.class);

    public BaseRequestServer() {
        String environment = SPUtils.getData("environment", Config.RELEASE);
        switch (environment) {
            case Config.RELEASE:
            // The default label shares the RELEASE branch, so any stored value other than the four
            // known names gets the release addresses.
            default:
                baseUrl = UrlConfig.releasehost;
                baseH5Url = UrlConfig.releasehtml;
                break;
            case Config.GRAY:
                baseUrl = UrlConfig.grayhost;
                baseH5Url = UrlConfig.grayhtml;
                break;
            case Config.DEV:
                baseUrl = UrlConfig.devHost;
                baseH5Url = UrlConfig.devhtml;
                break;

            case Config.DAILY:
                baseUrl = UrlConfig.dailyhost;
                baseH5Url = UrlConfig.dailyhtml;
                break;
        }

        // Runs last, after both base addresses are set, so the subclass can read them here.
        // Subclass field initializers have not run yet when this call is made.
        initServer();
    }


    protected String baseUrl;
    protected String baseH5Url;

    /**
     * Static and shared by all subclasses; in this class only clearRequest writes it, setting it
     * to null.
     */
    protected static BaseRequestServer requestServer;
    /**
     * Built on the first getHttpClient call and reused afterwards. This means mockOn and ENV.debug
     * are read only once, when the client is first built.
     */
    private static OkHttpClient okHttpClient;

    protected OkHttpClient getHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = createClient();
        }
        return okHttpClient;
    }


    private OkHttpClient createClient() {
        File httpCacheDirectory = new File(ENV.application.getCacheDir(), "responses");
        // Disk cache in the "responses" folder under the app cache directory, capped at 10 * 1024
        // * 1024 = 10,485,760 bytes.
        Cache cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);
        //创建OkHttpClient对象
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The network interceptor sees each real network response before it is written to the
        // cache, so its Cache-Control rewrite decides what the cache keeps.
        builder.cache(cache).addNetworkInterceptor(getNetWorkInterceptor());
        builder.addInterceptor(getInterceptor());
        // Application interceptors run in the order they are added. A local mock answers here
        // without calling proceed, so the header, token and logging stages and the network
        // interceptor never see that response.
        if (mockService.mockOn()) {
            builder.addInterceptor(getMockInterceptor());
        }
        builder.addInterceptor(setHeadersInterceptor());
        // Added after the header interceptor, so it wraps the signed request and reads the token
        // header from the response coming back.
        builder.addInterceptor(getTokenInterceptor());

        if (ENV.debug) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Last in the application chain, so the logged request already carries the headers
            // added by earlier stages.
            builder.addInterceptor(httpLoggingInterceptor);
        }

        //设置超时
        builder.connectTimeout(30, TimeUnit.SECONDS);
        return builder.build();
    }


    private Interceptor getMockInterceptor() {
        return chain -> {
            Request sourceRequest = chain.request();

            HttpUrl httpUrl = sourceRequest.url();
            // The path without its leading slash, e.g. /api/list becomes api/list. It is matched
            // against annotation values exactly, so only values written without a leading slash
            // can match. mockPaths must already be filled by cacheMockMethod, since it starts as
            // null.
            String path = httpUrl.uri().getPath().substring(1);

            Request request = sourceRequest;
            if (mockPaths.get(path) != null) {

                Uri baseMockUri = Uri.parse(mockService.baseUrl());
                String host = baseMockUri.getHost();
                String scheme = baseMockUri.getScheme();
                List<String> pathSegments = new ArrayList<>(baseMockUri.getPathSegments());
                // The mock base path goes in front of the request path. For example, mock base
                // /mock and request /api/list give the segments [mock, api, list].
                pathSegments.addAll(httpUrl.pathSegments());

                HttpUrl.Builder urlBuilder = httpUrl.newBuilder()
                        .host(Objects.requireNonNull(host))
                        .scheme(Objects.requireNonNull(scheme));
                // Uri.getPort returns -1 when the mock address has no port, and then the port
                // already in the request URL is kept.
                if (baseMockUri.getPort() > 0) {
                    urlBuilder.port(baseMockUri.getPort());
                }

                int i = 0;
                for (; i < httpUrl.pathSegments().size(); i++) {
                    // Overwrites the request's existing segments in place. With [api, list] and
                    // the combined [mock, api, list], slot 0 becomes mock and slot 1 becomes api.
                    urlBuilder.setEncodedPathSegment(i, pathSegments.get(i));
                }

                for (; i < pathSegments.size(); i++) {
                    // Appends the remaining segments (list in that example), giving
                    // /mock/api/list.
                    urlBuilder.addEncodedPathSegment(pathSegments.get(i));
                }

                HttpUrl urlMock = urlBuilder.build();

                ENV.logger.log("original url: " + sourceRequest.url().uri().getPath());
                ENV.logger.log("---> mock Url : " + urlMock);

                request = sourceRequest.newBuilder()
                        .url(urlMock)
                        .build();
            }
            // Try the request
            Response response;
            // A local mock takes priority over the network even when the path was also redirected;
            // the synthetic response carries the possibly rewritten request.
            if (localMocks != null && localMocks.contains(path)) {
                try {
                    response = new Response.Builder()
                            .request(request)
                            .protocol(Protocol.HTTP_2)
                            .code(200) // status code
                            .message("200 OK by mock.")
                            .body(localMocks.response(path))
                            .build();
                } catch (Throwable e) {
                    e.printStackTrace();
                    // If building the mock body throws, the caller gets a 404 with no body instead
                    // of an exception.
                    response = new Response.Builder().request(request).protocol(Protocol.HTTP_2).code(404).message("mock error.").build();
                }
            } else {
                response = chain.proceed(request);
            }

            return response;
        };
    }

    //save token
    public Interceptor getTokenInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Stores the token response header whenever present, so the header interceptor
                // sends it on later requests. A response without the header leaves the stored
                // token unchanged.
                Response response = chain.proceed(request);
                if (response.header("token") != null) {
                    SPUtils.putData("token", response.header("token"));
                }

                return response;
            }
        };
    }

    //add headers
    public Interceptor setHeadersInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String url = "";
                // One timestamp per request, shared by the signed string, the sign and the
                // timestamp header so that all three agree.
                String timestamp = "" + DateUtils.getCurTimeLong();
                if (request.method().equals("GET")) {//get请求
                    HttpUrl httpUrl = request.url();
                    Set<String> arrays = httpUrl.queryParameterNames();
                    List<String> queryParameterNames = new ArrayList<>(arrays);
                    // Only a GET with query parameters is signed. Keys are sorted with timestamp
                    // added, then each key and value are joined. Example: ?b=2&a=1 at timestamp
                    // 1000 gives "a1b2timestamp1000".
                    if (queryParameterNames.size() != 0) {
                        queryParameterNames.add("timestamp");
                        String[] keys = queryParameterNames.toArray(new String[] {});
                        Arrays.sort(keys);
                        for (String key : keys) {
                            // queryParameterNames is a set and queryParameter returns the first
                            // value, so a repeated key adds only its first value.
                            String value = httpUrl.queryParameter(key);
                            if (key.equals("timestamp")) {
                                value = timestamp;
                            }
                            // A parameter written without "=" (such as ?flag) has a null value and
                            // is left out of the signed string.
                            if (value != null) {
                                url = url + key + value;
                            }
                        }

                    }
                } else if (request.method().equals("POST")) {//post请求
                    RequestBody requestBody = request.body();
                    String parmas = "";
                    // Multipart and missing bodies are not signed. The body is copied into a
                    // buffer to read it, and the request body that gets sent is not changed.
                    if (requestBody != null && !(requestBody instanceof MultipartBody)) {
                        Buffer buffer = new Buffer();
                        requestBody.writeTo(buffer);
                        parmas = buffer.readUtf8();
                        Type type = new TypeToken<HashMap<String, String>>() {
                        }.getType();
                        Gson gson = new Gson();
                        // The body must be a JSON object whose values Gson can read as strings;
                        // any other body makes fromJson throw, and the call fails.
                        HashMap<String, String> maps = gson.fromJson(parmas, type);
                        // Gson returns null for an empty body, which is treated as an empty map
                        // and so not signed.
                        if (maps == null) {
                            maps = new HashMap<>();
                        }
                        if (maps.keySet().size() != 0) {

                            // Overrides any timestamp key from the body, but only in this copy
                            // used for signing.
                            maps.put("timestamp", timestamp);
                            String[] keys = maps.keySet().toArray(new String[] {});
                            Arrays.sort(keys);
                            for (String key : keys) {
                                // Keys whose JSON value is null are left out of the signed string.
                                if (maps.get(key) != null) {
                                    url = url + key + maps.get(key);
                                }
                            }
                        }
                    }
                }
                // The sign is the MD5 of timestamp + MD5(url) + timestamp. It is computed for
                // every request, but only sent when there is a signed string.
                String sign = hex_md5(timestamp + hex_md5(url) + timestamp);
                Request requests;
                // An empty signed string (no query parameters, an empty or multipart body, or a
                // method other than GET or POST) sends no timestamp or sign headers.
                if (url.equals("")) {
                    requests = request.newBuilder()
                            .removeHeader("User-Agent")
                            .addHeader("User-Agent", ENV.userAgent)
                            .addHeader("zmjx_client", "2")
                            .addHeader("app_version", ENV.versionName)
                            .addHeader("deviceId", ServicePool.getService(DeviceIDService.class).getDeviceID())
                            .addHeader("token", SPUtils.getData("token", "").toString())
                            .build();
                } else {
                    // Only User-Agent is removed before being added. The other headers use
                    // addHeader, so a header the caller already set is sent twice rather than
                    // replaced.
                    requests = request.newBuilder()
                            .removeHeader("User-Agent")
                            .addHeader("User-Agent", ENV.userAgent)
                            .addHeader("zmjx_client", "2")
                            .addHeader("timestamp", timestamp)
                            .addHeader("app_version", ENV.versionName)
                            .addHeader("deviceId", ServicePool.getService(DeviceIDService.class).getDeviceID())
                            .addHeader("sign", sign)
                            .addHeader("token", SPUtils.getData("token", "").toString())
                            .build();
                }

                return chain.proceed(requests);
            }
        };

    }

    //app common params
    public Interceptor getInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request request = chain.request();
                // Passes the request on unchanged; it sits first in the application chain.
                return chain.proceed(request);

            }
        };
    }

    //net listener
    public Interceptor getNetWorkInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                try {
                    Request requst = chain.request();
                    Response response = chain.proceed(requst);
                    if (Network.isNetWorkAvailable(ENV.application)) {
                        response = response.newBuilder()
                                .header("Cache-Control", "public, max-age=" + 0)
                                .removeHeader("Pragma")
                                .build();
                    } else {
                        // 60 * 60 * 24 * 7 = 604,800 seconds, one week of allowed staleness while
                        // offline.
                        int maxStale = 60 * 60 * 24 * 7; // tolerate 1-week stale
                        response = response.newBuilder()
                                .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                                .removeHeader("Pragma")
                                .build();
                    }
                    return response;
                } catch (Exception e) {
                    // Any failure is rethrown as an IOException carrying only the message, so
                    // OkHttp reports it as an I/O failure.
                    throw new IOException(e.getMessage());
                }
            }
        };
    }


    //MD5加密
    public static String hex_md5(String s) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("md5");// 生成一个md5加密计算摘要
            byte[] dataOne = messageDigest.digest(s.getBytes());// 计算md5函数
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < dataOne.length; i++) {
                // Masking with 0xff turns the signed byte into 0–255; values up to 0xf get a
                // leading 0, so 0x0a becomes "0a" rather than "a".
                int val = ((int) dataOne[i]) & 0xff;
                //将hex 00-ff 的时候为一位的将前缀加0
                if (val <= 0xf) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(val));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Clears only requestServer; the static client and the mock tables stay as they are.
     */
    public static void clearRequest() {
        requestServer = null;
    }


    /**
     * Static mock state shared by all subclasses. mockPaths is replaced as a whole on each
     * cacheMockMethod call, so the last interface registered decides which paths are redirected,
     * while localMocks keeps growing across calls.
     */
    private static Map<String, String> mockPaths = null;
    private static LocalMocks localMocks;

    protected abstract void initServer();

    protected <T> void cacheMockMethod(Class<T> serverClass) {
        if (!mockService.mockOn()) {
            return;
        }

        if (serverClass == null || !serverClass.isInterface()) {
            return;
        }
        {

            if (localMocks == null) {
                localMocks = new LocalMocks();
            }

            Class<T> _serverClass = serverClass;
            Map<String, String> mPaths = new HashMap<>();
            Method[] methods = _serverClass.getMethods();
            List<Method> mockMethods = new ArrayList<>();
            for (Method method : methods) {
                // 第一种， 手动添加 完全模拟
                Mock mock = method.getAnnotation(Mock.class);
                if (mock != null) {
                    mockMethods.add(method);
                }

                // 第二种，自动生成， 真实url + 文件
                LocalMock localMock = method.getAnnotation(LocalMock.class);
                if (localMock != null) {
                    String path = localMock.path();

                    // A @LocalMock method must return a generic type such as Observable<Model>; a
                    // plain class return type throws ClassCastException on this cast.
                    ParameterizedType genericReturnType = (ParameterizedType) method.getGenericReturnType();
                    Class<?> modelClass = null;
                    Class<?> querySubCatListModelClass = null;
                    if (genericReturnType != null) {
                        // Observable<ItemModel> gives modelClass ItemModel and leaves the second
                        // class null. Observable<List<ItemModel>> gives List and ItemModel. A
                        // wildcard argument leaves both null.
                        Type genericReturnActualType = genericReturnType.getActualTypeArguments()[0];
                        if (genericReturnActualType instanceof Class<?>) {
                            modelClass = (Class<?>) genericReturnActualType;
                        } else if (genericReturnActualType instanceof ParameterizedType) {
                            // 参数化（泛型）类型比如 Map<Key,Value>
                            ParameterizedType parameterizedType = (ParameterizedType) genericReturnActualType;
                            modelClass = (Class<?>) (parameterizedType.getRawType());
                            querySubCatListModelClass = (Class<?>) (parameterizedType.getActualTypeArguments()[0]);
                        }
                    }

                    localMocks.add(path, modelClass, querySubCatListModelClass);
                }
            }

            for (Method mockMethod : mockMethods) {
                Annotation[] annotations = mockMethod.getAnnotations();
                for (Annotation annotation : annotations) {
                    // The path is taken from the POST, GET, PUT or DELETE annotation value as
                    // written. A @Mock method without one of these annotations adds nothing.
                    if (annotation instanceof retrofit2.http.POST) {
                        retrofit2.http.POST post = (retrofit2.http.POST) annotation;
                        mPaths.put(post.value(), post.value());
                    } else if (annotation instanceof retrofit2.http.GET) {
                        retrofit2.http.GET get = (retrofit2.http.GET) annotation;
                        mPaths.put(get.value(), get.value());
                    } else if (annotation instanceof retrofit2.http.PUT) {
                        retrofit2.http.PUT put = (retrofit2.http.PUT) annotation;
                        mPaths.put(put.value(), put.value());
                    } else if (annotation instanceof retrofit2.http.DELETE) {
                        retrofit2.http.DELETE delete = (retrofit2.http.DELETE) annotation;
                        mPaths.put(delete.value(), delete.value());
                    }
                }
            }

            // Published read-only, replacing the previous set of redirect paths.
            mockPaths = Collections.unmodifiableMap(mPaths);
        }
    }
}
