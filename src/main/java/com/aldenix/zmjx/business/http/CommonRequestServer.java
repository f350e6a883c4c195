/*
 * Configures the common RequestServer for the API host. baseUrl picks the host from the stored
 * environment, and the overrides supply an RxJava2 call adapter, a custom Gson converter and two
 * interceptors. The interceptors repeat those in BaseRequestServer: one saves a token response
 * header into SPUtils, the other adds client headers and, for GET query or POST JSON parameters, a
 * timestamp and an MD5 sign. One static instance is created when the class is initialized.
 */
package com.aldenix.zmjx.business.http;

import chao.java.tools.servicepool.ServicePool;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.aldenix.baseservices.ENV;
import com.aldenix.services.DeviceIDService;
import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.business.util.DateUtils;
import com.aldenix.zmjx.network.RequestServer;

import java.io.IOException;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import retrofit2.CallAdapter;
import retrofit2.Converter;

public class CommonRequestServer extends RequestServer {
    static final CommonRequestServer instance = new CommonRequestServer();


    @Override
    protected String baseUrl() {
        // Read each time this method is called; a value other than the four known names falls
        // through to the release host after the switch.
        String environment = SPUtils.getData("environment", Config.RELEASE);
        switch (environment) {
            case Config.DAILY:
                return UrlConfig.dailyhost;
            case Config.GRAY:
                return UrlConfig.grayhost;
            case Config.RELEASE:
                return UrlConfig.releasehost;
            case Config.DEV:
                return UrlConfig.devHost;
            default:
                break;
        }
        return UrlConfig.releasehost;
    }

    @Override
    protected void setupExtraInterceptors(OkHttpClient.Builder builder) {
        // The token interceptor is added first, so it wraps the header interceptor: requests reach
        // it first, and responses reach it last, after the header stage.
        builder.addInterceptor(getTokenInterceptor());
        builder.addInterceptor(getHeadersInterceptor());
    }

    @Override
    protected CallAdapter.Factory setupCallAdapterFactory() {
        return RxJava2CallAdapterFactoryWrapper.create();
    }

    @Override
    protected Converter.Factory setupConvertFactory() {
        return MGsonConverterFactory.create();
    }

    //save token
    public Interceptor getTokenInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);
                if (response.header("token") != null) {
                    SPUtils.putData("token", response.header("token"));
                }

                return response;
            }
        };
    }

    //add headers
    public Interceptor getHeadersInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String url = "";
                // One timestamp per request, shared by the signed string, the sign and the
                // timestamp header.
                String timestamp = "" + DateUtils.getCurTimeLong();
                if (request.method().equals("GET")) {//get请求
                    HttpUrl httpUrl = request.url();
                    Set<String> arrays = httpUrl.queryParameterNames();
                    List<String> queryParameterNames = new ArrayList<>(arrays);
                    // Only a GET with query parameters is signed. Example: ?b=2&a=1 at timestamp
                    // 1000 gives sorted keys a, b, timestamp and the string "a1b2timestamp1000".
                    // Repeated keys add only their first value.
                    if (queryParameterNames.size() != 0) {
                        queryParameterNames.add("timestamp");
                        String[] keys = queryParameterNames.toArray(new String[]{});
                        Arrays.sort(keys);
                        for (String key : keys) {
                            String value = httpUrl.queryParameter(key);
                            if (key.equals("timestamp")) {
                                value = timestamp;
                            }
                            // Parameters without "=" have a null value and are skipped.
                            if (value != null) {
                                url = url + key + value;
                            }
                        }

                    }
                } else if (request.method().equals("POST")) {//post请求
                    RequestBody requestBody = request.body();
                    String parmas = "";
                    // Multipart and missing bodies are not signed; the body is read from a buffer
                    // copy and sent unchanged.
                    if (requestBody != null && !(requestBody instanceof MultipartBody)) {
                        Buffer buffer = new Buffer();
                        requestBody.writeTo(buffer);
                        parmas = buffer.readUtf8();
                        Type type = new TypeToken<HashMap<String, String>>() {
                        }.getType();
                        Gson gson = new Gson();
                        // The body must be a flat JSON object, or fromJson throws and the call
                        // fails; an empty body gives null and is treated as empty.
                        HashMap<String, String> maps = gson.fromJson(parmas, type);
                        if (maps == null) {
                            maps = new HashMap<>();
                        }
                        if (maps.keySet().size() != 0) {

                            // Replaces any timestamp from the body, in the signing copy only.
                            maps.put("timestamp", timestamp);
                            String[] keys = maps.keySet().toArray(new String[]{});
                            Arrays.sort(keys);
                            for (String key : keys) {
                                if (maps.get(key) != null) {
                                    url = url + key + maps.get(key);
                                }
                            }
                        }
                    }
                }
                Request requests;
                // With nothing signed, the timestamp and sign headers are left out; the token
                // header is the stored value or an empty string.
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
                    // Computed only when there is something to sign: MD5 of timestamp + MD5(url) +
                    // timestamp.
                    String sign = hex_md5(timestamp + hex_md5(url) + timestamp);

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


    //MD5加密
    private static String hex_md5(String s) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("md5");
            byte[] dataOne = messageDigest.digest(s.getBytes());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < dataOne.length; i++) {
                int val = ((int) dataOne[i]) & 0xff;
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
}
