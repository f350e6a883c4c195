/*
 * Writes one random JSON property per reflected field, choosing the value kind from the field's
 * Java type unless MockValue overrides it. Object fields recurse over their own fields, and list
 * fields build arrays of generated elements. Generic fields resolve through componentType, the
 * class passed for the model's type variable. Strings, images and URLs come from the MockService
 * found through ServicePool. Other values come from java.util.Random.
 */
package com.aldenix.zmjx.network.mock;

import chao.java.tools.servicepool.ServicePool;
import chao.java.tools.servicepool.annotation.Service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.aldenix.zmjx.network.mock.annotation.MockList;
import com.aldenix.zmjx.network.mock.annotation.MockValue;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MockEntry {

  @Service
  MockService mockService = ServicePool.getService(MockService.class);

  /**
   * Adds the property named after the field to json. Nothing is added when the field's type cannot
   * be reduced to a Class.
   */
  public void randomField(Field field, Class<?> componentType, JsonObject json) {

    Options options = new Options();
    Type type = field.getGenericType();
    // A field declared with a type variable, such as T data, takes the supplied generic argument
    // class instead.
    if (type instanceof TypeVariable) {
      type = componentType;
    }
    Class<?> fieldType;
    // Only Class and ParameterizedType reduce to a class; other Type kinds fail the cast, and the
    // field is skipped after the stack trace is printed.
    try {
      if (type instanceof ParameterizedType) {
        fieldType = (Class<?>) ((ParameterizedType) type).getRawType();
      } else {
        fieldType = (Class<?>) type;
      }
    } catch (Throwable t) {
      t.printStackTrace();
      return;
    }

    // For an array field, the kind comes from the element type, and the finished value is wrapped
    // at the end.
    if (fieldType.isArray()) {
      options.array = true;
      fieldType = fieldType.getComponentType();
    }

    if (fieldType == int.class || fieldType == Integer.class) {
      options.valueType = ValueType.Int;
    } else if (fieldType == float.class || fieldType == Float.class) {
      options.valueType = ValueType.Float;
    } else if (fieldType == double.class || fieldType == Double.class) {
      options.valueType = ValueType.Double;
    } else if (fieldType == short.class || fieldType == Short.class) {
      options.valueType = ValueType.Int;
      // The short cap applies only without MockValue, because the annotation copy below overwrites
      // maxValue.
      options.maxValue = Short.MAX_VALUE;
    } else if (fieldType == long.class || fieldType == Long.class) {
      options.valueType = ValueType.Long;
    } else if (fieldType == String.class) {
      options.valueType = ValueType.string;
    } else if (List.class.isAssignableFrom(fieldType)) {
      options.valueType = ValueType.list;
    } else if (fieldType == boolean.class || fieldType == Boolean.class) {
      options.valueType = ValueType.Boolean;
    } else {
      options.valueType = ValueType.object;
    }

    // All members are copied whenever the annotation is present, so its defaults replace the
    // Options defaults, for example maxValue 100.
    MockValue mockValue = field.getAnnotation(MockValue.class);
    if (mockValue != null) {
      if (mockValue.valueType() != ValueType.undefined) {
        options.valueType = mockValue.valueType();
      }
      options.accuracy = mockValue.accuracy();
      options.maxValue = mockValue.maxValue();
      options.minValue = mockValue.minValue();
      options.value = mockValue.value();
      options.length = mockValue.length();
      options.minLength = mockValue.minLength();
      options.maxLength = mockValue.maxLength();
    }

    MockList mockList = field.getAnnotation(MockList.class);
    if (mockList != null) {
      options.minSize = mockList.minSize();
      options.maxSize = mockList.maxSize();
    }

    Random r = new Random();
    switch (options.valueType) {
      case Int: {
        // The range is minValue inclusive to maxValue exclusive; with defaults 0 and 100 this
        // gives 0 to 99. A fixed value is trimmed and parsed.
        int value = options.value == null || LocalMocks.UNDEFINED_STRING.equals(options.value) ? (options.minValue + r.nextInt(options.maxValue - options.minValue)) : Integer.parseInt(options.value.trim());
        json.addProperty(field.getName(), value);
        break;
      }
      case Long: {
        // Without a fixed value, minValue is added to a random long over the full long range.
        long value = options.value == null || LocalMocks.UNDEFINED_STRING.equals(options.value) ? (options.minValue + r.nextLong()) : Long.parseLong(options.value.trim());
        json.addProperty(field.getName(), value);
        break;
      }
      case Boolean: {
        // Only a value equal to "true", ignoring case, gives true; the default sentinel and null
        // give false.
        json.addProperty(field.getName(), "true".equalsIgnoreCase(options.value));
        break;
      }
      case Float: {
        float value = options.value == null || LocalMocks.UNDEFINED_STRING.equals(options.value) ? r.nextFloat() : Float.valueOf(options.value.trim());
        json.addProperty(field.getName(), value);
        break;
      }
      case Double: {
        double value = options.value == null || LocalMocks.UNDEFINED_STRING.equals(options.value) ? r.nextDouble() : Double.parseDouble(options.value.trim());
        json.addProperty(field.getName(), value);
        break;
      }
      case string: {
        // Clamps length between minLength and maxLength: minLength 5, length 3, maxLength 10 gives
        // 5. With all defaults it gives -1, which is passed on to mockString.
        int length = Math.min(Math.max(options.minLength, options.length), options.maxLength);
        CharSequence value;
        if (options.value == null || LocalMocks.UNDEFINED_STRING.equals(options.value)) {
          value = mockService.mockString(length);
          // The service result is cut to maxLength in case it returns more characters than asked.
          if (value.length() > options.maxLength) {
            value = value.subSequence(0, options.maxLength);
          }
        } else {
          value = options.value;
        }
        json.addProperty(field.getName(), String.valueOf(value));
        break;
      }
      case image: {
        String value = mockService.mockImage();
        json.addProperty(field.getName(), value);
        break;
      }
      case url: {
        String value = options.value == null || LocalMocks.UNDEFINED_STRING.equals(options.value) ? mockService.mockUrl() : options.value;
        json.addProperty(field.getName(), value);
        break;
      }
      case object: {
        JsonObject hash = new JsonObject();
        List<Field> fields = new ArrayList<>();
        // Nested objects are filled recursively and keep the same componentType for their own type
        // variables.
        LocalMocks.collectFields(fields, fieldType);
        for (Field f : fields) {
          randomField(f, componentType, hash);
        }
        json.add(field.getName(), hash);
        break;
      }
      case list: {
        JsonArray array = new JsonArray();

        // Reads the single type argument, for example Item in List<Item>.
        Type subType = ((ParameterizedType) type).getActualTypeArguments()[0];
        Class<?> subComponentType;
        // A concrete element class becomes the element type; otherwise the element is the generic component type
        if (subType instanceof Class<?>) {
          subComponentType = componentType;
          componentType = (Class<?>) subType;
        } else {
          subComponentType = null;
        }
        // minSize 2 and maxSize 5 give 2 + nextInt(3), so 2 to 4 elements; equal bounds give
        // exactly minSize.
        int size = options.minSize + (options.maxSize == options.minSize ? 0 : r.nextInt(options.maxSize - options.minSize));
        for (int i = 0; i < size; i++) {
          JsonObject hash = new JsonObject();
          List<Field> fields = new ArrayList<>();
          // String elements are plain 20-character mock strings, not objects.
          if (componentType == String.class) {
            array.add(String.valueOf(mockService.mockString(20)));
            continue;
          }
          // Number and Boolean element types add no element for that iteration.
          if (Number.class.isAssignableFrom(componentType) || Boolean.class.isAssignableFrom(componentType)) {
            continue;
          }
          LocalMocks.collectFields(fields, componentType);
          for (Field f : fields) {
            randomField(f, subComponentType, hash);
          }
          array.add(hash);
        }
        json.add(field.getName(), array);
        break;
      }
      default:
        break;
    }
    // Wraps the generated value in a single-element array: an int[] field becomes {"name":[42]}.
    if (options.array && json.has(field.getName())) {
      JsonArray values = new JsonArray();
      values.add(json.remove(field.getName()));
      json.add(field.getName(), values);
    }
  }

  /**
   * Per-field generation settings. The defaults here apply to unannotated fields, and MockValue
   * and MockList overwrite them.
   */
  static class Options {
    boolean array;
    ValueType valueType;
    int length = LocalMocks.UNDEFINED_VALUE;
    int maxLength = Integer.MAX_VALUE;
    int minLength = LocalMocks.UNDEFINED_VALUE;
    int minValue = 0;
    int maxValue = 100;
    int accuracy;
    String value;
    int minSize = 0;
    int maxSize = 20;
  }
}
