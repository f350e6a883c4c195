/*
 * Serves fake JSON response bodies for registered request paths. add records a model class and an
 * optional generic argument under a path, and contains lets a caller check whether a request is
 * registered. response builds a MockResponseBody, whose constructor collects the model's fields
 * through collectFields and hands each one to MockEntry.randomField to fill a single JsonObject.
 * The JSON text is produced once, at construction, and then reused for both the content length and
 * the source.
 */
package com.aldenix.zmjx.business.http.mock;

import chao.java.tools.servicepool.ServicePool;
import chao.java.tools.servicepool.annotation.Service;

import com.google.gson.JsonObject;
import com.aldenix.baseservices.ENV;
import com.aldenix.zmjx.network.mock.MockService;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

/**
 * 按注册的路径和模型类型生成随机的Mock JSON响应
 */
@Deprecated
public class LocalMocks implements Iterable<String> {

    public final static String UNDEFINED_STRING = "[{undefined}]";
    public final static int    UNDEFINED_VALUE = -1;
    private final static MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private final static Charset UTF_8 = Charset.forName("UTF-8");

    @Service
    private MockService mockService = ServicePool.getService(MockService.class);

    /**
     * Keyed by rootPath; registering the same path twice replaces the earlier entry.
     */
    private HashMap<String, Entry> entries = new HashMap<String, Entry>();

    @Override
    public Iterator<String> iterator() {
        // Iterates the registered paths only, in HashMap order, which is unspecified.
        return entries.keySet().iterator();
    }

    /**
     * 注册Api数据
     */
    public <T> void add(String rootPath,  Class<T> modelType, Class<?> modelGenericType) {
        Entry entry = new Entry<T>(rootPath,  modelType, modelGenericType);
        entries.put(rootPath, entry);
    }

    public boolean contains(String req) {
        return entries.containsKey(req);
    }

    /**
     * An unregistered request still gets a body: model is null, collectFields returns at once, and
     * the content becomes the empty object {}.
     */
    public ResponseBody response(String req) {
        Entry entry = entries.get(req);
        Class model = entry != null ? entry.modelType : null;
        Class modelGenericType = entry != null ? entry.modelGenericType : null;
        return new MockResponseBody(model, modelGenericType);
    }

    class Entry<T> {
        String path;
        Class<T> modelType;
        Class<?> modelGenericType;

        Entry(String path, Class<T> model, Class<?> modelTypeGeneric) {
            this.path = path;
            this.modelType = model;
            this.modelGenericType = modelTypeGeneric;
        }
    }

    class MockResponseBody extends ResponseBody {
        private String content;

        /**
         * Generates the whole JSON eagerly and logs it, so every field's random value is fixed for
         * the life of this body.
         */
        public MockResponseBody(Class<?> model, Class<?> modelTypeGeneric) {
            List<Field> fields=new ArrayList<Field>();
            collectFields(fields, model);
            JsonObject jsonObject = new JsonObject();
            MockEntry mockEntry=new MockEntry();
            for (Field f : fields) {
                mockEntry.randomField(f, modelTypeGeneric, jsonObject);
            }
            content = jsonObject.toString();
            ENV.logger.log(content);
        }

        @Override
        public MediaType contentType() {
            return MEDIA_TYPE;
        }

        @Override
        public long contentLength() {
            // Counts UTF-8 bytes, the same encoding that source() streams, so the length stays
            // correct for multi-byte characters such as Chinese text.
            return content.getBytes(UTF_8).length;
        }

        @Override
        public BufferedSource source() {
            // Each call wraps a fresh stream over the same content, so the body can be read again
            // from the start.
            return Okio.buffer(Okio.source(new ByteArrayInputStream(content.getBytes(UTF_8))));
        }


    }

     /**
      * Walks up the superclass chain, subclass fields first, stopping at Object; static and
      * synthetic fields are skipped.
      */
     static  void collectFields(List<Field> fields, Class<?> cls) {
        // A null class also ends the recursion, which covers an unregistered model and any class
        // whose getSuperclass() returns null.
        if (cls == null || cls == Object.class) {
            return;
        }
        Field[] declaredFields = cls.getDeclaredFields();
        for (Field field : declaredFields) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
            fields.add(field);
        }
        collectFields(fields, cls.getSuperclass());
    }


}
