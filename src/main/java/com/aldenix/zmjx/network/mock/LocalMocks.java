/*
 * Turns registered API paths into fake JSON response bodies. Callers register a path with a model
 * class and an optional generic argument class. response() collects the model's instance fields
 * and has a fresh MockEntry fill a JsonObject with random values, one field at a time. The JSON
 * text is fixed when the body is built, so every read of one body returns the same text, while
 * each response() call produces new values.
 */
package com.aldenix.zmjx.network.mock;

import chao.java.tools.servicepool.ServicePool;
import chao.java.tools.servicepool.annotation.Service;

import com.google.gson.JsonObject;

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

public class LocalMocks implements Iterable<String> {
  private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
  private static final Charset UTF_8 = Charset.forName("UTF-8");
  /**
   * Sentinel for "no fixed value"; MockEntry treats it the same as a null value.
   */
  public static final String UNDEFINED_STRING = "[{undefined}]";
  public static final int UNDEFINED_VALUE = -1;

  @Service
  private MockService mockService = ServicePool.getService(MockService.class);

  /**
   * Keyed by path; adding the same path again replaces the earlier entry.
   */
  private HashMap<String, Entry> entries = new HashMap<>();

  public <T> void add(String path, Class<T> modelType, Class<?> modelGenericType) {
    Entry entry = new Entry<>(path, modelType, modelGenericType);
    entries.put(path, entry);
  }

  @Override
  public Iterator<String> iterator() {
    return entries.keySet().iterator();
  }

  public boolean contains(String api) {
    return entries.containsKey(api);
  }

  /**
   * An unregistered api still gets a body: both types are null, collectFields returns at once, and
   * the content is "{}".
   */
  public ResponseBody response(String api) {
    Entry entry = entries.get(api);
    Class<?> modelType = entry == null ? null : entry.modelType;
    Class<?> modelGenericType = entry == null ? null : entry.modelGenericType;
    return new MockResponseBody(modelType, modelGenericType);
  }

  /**
   * 收集 modelType 的所有属性
   *
   * @param fields
   * @param modelType
   */
  static void collectFields(List<Field> fields, Class<?> modelType) {
    // Recursion stops at Object or at a null superclass, such as for interfaces and primitives.
    if (modelType == null || modelType == Object.class) return;
    for (Field field : modelType.getDeclaredFields()) {
      // Static and synthetic fields are not part of the JSON shape; a synthetic field is, for
      // example, the outer-instance reference of an inner class.
      if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
      fields.add(field);
    }
    // Subclass fields come first, then superclass fields; if two share a name, the later JSON
    // property replaces the earlier one.
    collectFields(fields, modelType.getSuperclass());
  }

  /**
   * Builds its JSON once in the constructor; contentType, contentLength and source all read that
   * one string.
   */
  class MockResponseBody extends ResponseBody {

    private String content;

    public MockResponseBody(Class<?> modelType, Class<?> modelGenericType) {
      List<Field> fields = new ArrayList<>();
      collectFields(fields, modelType);

      JsonObject json = new JsonObject();
      MockEntry mockEntry = new MockEntry();
      for (Field field : fields) {
        mockEntry.randomField(field, modelGenericType, json);
      }

      content = json.toString();
    }

    @Override
    public MediaType contentType() {
      return MEDIA_TYPE;
    }

    @Override
    public long contentLength() {
      // Byte count of the UTF-8 encoding, not the character count, so it matches what source()
      // yields.
      return content.getBytes(UTF_8).length;
    }

    @Override
    public BufferedSource source() {
      // Each call opens a new stream over the same bytes.
      return Okio.buffer(Okio.source(new ByteArrayInputStream(content.getBytes(UTF_8))));
    }
  }

  class Entry<T> {
    String path;
    Class<T> modelType;
    Class<?> modelGenericType;

    Entry(String path, Class<T> modelType, Class<?> modelGenericType) {
      this.path = path;
      this.modelType = modelType;
      this.modelGenericType = modelGenericType;
    }
  }
}
