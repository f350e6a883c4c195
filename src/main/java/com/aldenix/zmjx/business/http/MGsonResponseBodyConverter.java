/*
 * Turns a Retrofit response body into the declared type after checking a shared status envelope.
 * The body is read once as text and parsed as BaseEntry first. When its status is true, the same
 * text is parsed again with the type's Gson adapter. Otherwise a ServerException carrying the
 * envelope's code and message is thrown.
 */
package com.aldenix.zmjx.business.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.aldenix.zmjx.business.http.error.ExceptionHandle;
import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

final class MGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final TypeAdapter<T> adapter;
    private final Gson gson;

    MGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.adapter = adapter;
        this.gson = gson;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The body can be read only once, so it is kept as a string and parsed twice.
        String data = value.string();
        try {
            BaseEntry base = gson.fromJson(data, BaseEntry.class);
            if (base.isStatus()) {//请求成功，转化为对象。失败不会执行下面逻辑，执行finally，抛异常
                MediaType contentType = value.contentType();
                // string() decodes with the Content-Type charset, or UTF-8 if none is given, so
                // encoding the text back with the same charset gives the adapter the original
                // bytes.
                Charset charset = contentType != null ? contentType.charset(UTF_8) : UTF_8;
                ByteArrayInputStream inputStream = new ByteArrayInputStream(data.getBytes(charset));
                InputStreamReader reader = new InputStreamReader(inputStream, charset);
                JsonReader jsonReader = gson.newJsonReader(reader);
                return adapter.read(jsonReader);
            } else {//失败
                //关闭资源，抛异常，被外层捕获
                value.close();
                throw new ExceptionHandle.ServerException(base.getResponseCode(), base.getMessage());
            }
        } catch (Throwable e) {//捕获所有异常
            String errMsg = e.getMessage();
            // Any other error is reported to Bugly and rethrown as a ServerException with code
            // 1001 and the original message, so callers only ever see ServerException.
            if (!(e instanceof ExceptionHandle.ServerException)) {//自定义抛出的失败，Bugly不用报错
                CrashReport.postCatchedException(e);
                throw new ExceptionHandle.ServerException(1001, errMsg);
            } else {
                throw e;
            }
        } finally {//关闭资源
            value.close();
        }
    }
}
