/*
 * Fills a Gson JsonObject with a random or fixed value for one reflected field, recursing for
 * nested objects and lists. randomField first resolves the field's class, substituting the
 * caller's generic argument for a type variable, and picks a ValueType from that class. @MockValue
 * and @MockList annotations can then override the type, ranges and lengths before the value is
 * written under the field's name. Strings, URLs and images come from the MockService looked up in
 * ServicePool when the object is built. LocalMocks calls randomField for each top-level field, and
 * randomField calls itself for nested ones.
 */
package com.aldenix.zmjx.business.http.mock;

import chao.java.tools.servicepool.ServicePool;
import chao.java.tools.servicepool.annotation.Service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.aldenix.baseservices.ENV;
import com.aldenix.zmjx.network.mock.MockService;
import com.aldenix.zmjx.business.http.mock.annotation.MockList;
import com.aldenix.zmjx.business.http.mock.annotation.MockValue;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@Deprecated
public class MockEntry {

    @Service
    MockService mockService = ServicePool.getService(MockService.class);

    public void randomField(Field field, Class<?> modelGenericType, JsonObject jsonObject) {
        Options options = new Options();
        Type fieldGenericType = field.getGenericType();//Set<String> 或者T
        Class fieldType;
        //将T变成Set<String>
        if (fieldGenericType instanceof TypeVariable) {
            fieldGenericType = modelGenericType;
        }
        try {
            // For List<Foo> the raw List class drives the type choice, while fieldGenericType is
            // kept so the list case can read Foo later.
            if (fieldGenericType instanceof ParameterizedType) {
                fieldType = (Class) ((ParameterizedType) fieldGenericType).getRawType();
            } else {
                fieldType = (Class) fieldGenericType;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ENV.logger.log(jsonObject);
            ENV.logger.log(field.getClass().getName() + ": " + fieldGenericType);
            return;
        }
        //判断是否是数组
        if (fieldType.isArray()) {
            options.array = true;
            fieldType = fieldType.getComponentType();
        }
        //根据类型获取默认的value
        if (fieldType == int.class || fieldType == Integer.class) {
            options.valueType = ValueType.Int;
        } else if (fieldType == float.class || fieldType == Float.class) {
            options.valueType = ValueType.Float;
        } else if (fieldType == double.class || fieldType == Double.class) {
            options.valueType = ValueType.Double;
        } else if (fieldType == short.class || fieldType == Short.class) {
            // Short reuses Int generation with the upper bound raised to 0x7FFF, giving 0 to 32766
            // with the default minimum of 0.
            options.valueType = ValueType.Int;
            options.maxValue = 0x7FFF;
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
        //设置随机数的范围
        if (field.getAnnotation(MockValue.class) != null) {
            MockValue valueAnnotation = field.getAnnotation(MockValue.class);
            if (valueAnnotation.valueType() != ValueType.undefined) {
                options.valueType = valueAnnotation.valueType();
            }
            options.accuracy = valueAnnotation.accuracy();
            options.maxValue = valueAnnotation.maxValue();
            options.minValue = valueAnnotation.minValue();
            options.value = valueAnnotation.value();
            options.length = valueAnnotation.length();
            options.minLength = valueAnnotation.minLength();
            options.maxLength = valueAnnotation.maxLength();
        }
        if (field.getAnnotation(MockList.class) != null) {
            MockList listAnnotation = field.getAnnotation(MockList.class);
            options.minSize = listAnnotation.minSize();
            options.maxSize = listAnnotation.maxSize();
        }
        //获取随机值
        Random random = new Random();
        switch (options.valueType) {
            case Int:
                // A fixed value wins unless it is null or the UNDEFINED_STRING marker. Otherwise
                // minValue + nextInt(maxValue - minValue) ranges from minValue inclusive to
                // maxValue exclusive, so the defaults 0 and 100 yield 0 to 99.
                int intVal = options.value != null && !LocalMocks.UNDEFINED_STRING.equals(options.value) ? Integer.parseInt(options.value.trim()) : options.minValue + random.nextInt(options.maxValue - options.minValue);
                jsonObject.addProperty(field.getName(), intVal);
                break;
            case Float:
                float floatVal = options.value != null && !LocalMocks.UNDEFINED_STRING.equals(options.value) ? Float.valueOf(options.value.trim()) : random.nextFloat();
                jsonObject.addProperty(field.getName(), floatVal);
                break;
            case Long:
                // Unlike Int, maxValue plays no part here: a full-range random long is added to
                // minValue.
                long longVal = options.value != null && !LocalMocks.UNDEFINED_STRING.equals(options.value) ? Long.parseLong(options.value.trim()) : options.minValue + random.nextLong();
                jsonObject.addProperty(field.getName(), longVal);
                break;
            case Double:
                double doubleVal = options.value != null && !LocalMocks.UNDEFINED_STRING.equals(options.value) ? Double.parseDouble(options.value.trim()) : random.nextDouble();
                jsonObject.addProperty(field.getName(), doubleVal);
                break;
            case Boolean:
                // Never random: the value is true only when value is the text "true" in any letter
                // case, and false for null, the marker or anything else.
                jsonObject.addProperty(field.getName(), "true".equalsIgnoreCase(options.value));
                break;
            case image:
                // Image ignores any fixed value and always asks MockService.
                String pictureUrl = mockService.mockImage();
                jsonObject.addProperty(field.getName(), pictureUrl);
                break;
            case url:
                String url = options.value != null && !LocalMocks.UNDEFINED_STRING.equals(options.value) ? options.value : mockService.mockUrl();
                jsonObject.addProperty(field.getName(), url);
                break;
            case string:
                // Clamps the requested length between minLength and maxLength; with length 8,
                // minLength 2 and maxLength 5, min(max(2, 8), 5) gives 5.
                int targetLength = Math.min(Math.max(options.minLength, options.length), options.maxLength);
                CharSequence sequence;
                if (options.value != null && !LocalMocks.UNDEFINED_STRING.equals(options.value)) {
                    sequence = options.value;
                } else {
                    sequence = mockService.mockString(targetLength);
                    // Trims whatever MockService returns to maxLength; a fixed value is never
                    // trimmed.
                    if (sequence.length() > options.maxLength) {
                        sequence = sequence.subSequence(0, options.maxLength);
                    }
                }
                jsonObject.addProperty(field.getName(), String.valueOf(sequence));
                break;
            case object:
                JsonObject obj=new JsonObject();
                List<Field> objFields = new ArrayList<Field>();
                // A nested object is built from the field's own class and keeps the same
                // modelGenericType for any type-variable fields inside it.
                LocalMocks.collectFields(objFields, fieldType);
                for (Field f2 : objFields) {
                    randomField(f2, modelGenericType, obj);
                }
                jsonObject.add(field.getName(), obj);
                break;
            case list:
                JsonArray array=new JsonArray();
                ParameterizedType listType = (ParameterizedType) fieldGenericType;
                Class listTypeClass = null;
                // Only the first type argument matters. A concrete class such as Foo is used
                // directly, and modelGenericType is passed on to Foo's own fields; a type variable
                // T becomes modelGenericType, and its fields then get null.
                Type componentType = listType.getActualTypeArguments()[0];
                if (componentType instanceof Class) {
                    listTypeClass = (Class) componentType;
                }
                Class parmTypeGeneric=null;
                if (listTypeClass==null) {
                    //元素类型是泛型参数T，取外部传入的泛型类型
                    listTypeClass=modelGenericType;
                } else {
                    parmTypeGeneric=modelGenericType;
                }
                // Size is minSize plus nextInt(maxSize - minSize), so the defaults 0 and 20 give 0
                // to 19 elements, while equal bounds such as 3 and 3 give exactly 3.
                int size = options.minSize + (options.maxSize == options.minSize ? 0 : random.nextInt(options.maxSize - options.minSize));
                for (int i=0;i<size;i++) {
                    JsonObject obj2 = new JsonObject();
                    List<Field> objFields2 = new ArrayList<Field>();
                    Class fieldType2=listTypeClass;
                    // String elements always come from mockString(20), whatever @MockValue says;
                    // number and boolean elements are only logged and never added, so such lists
                    // come out empty.
                    if (fieldType2 == String.class) {
                        array.add(String.valueOf(mockService.mockString(20)));
                    }else if(Number.class.isAssignableFrom(fieldType2)||Boolean.class.isAssignableFrom(fieldType2)){
                        ENV.logger.log("unImplementation type: " + listTypeClass.getName());
                    } else {
                        LocalMocks.collectFields(objFields2, fieldType2);
                        for (Field f2 : objFields2) {
                            randomField(f2, parmTypeGeneric, obj2);
                        }
                        array.add(obj2);
                    }
                }
                jsonObject.add(field.getName(),array);
                break;
        }
        // The has check skips fields that produced nothing; otherwise the value just written is
        // removed and re-added inside a JsonArray under the same name.
        if (options.array && jsonObject.has(field.getName())) {
            JsonArray wrapped = new JsonArray();
            wrapped.add(jsonObject.remove(field.getName()));
            jsonObject.add(field.getName(), wrapped);
        }
    }

    /**
     * Per-field settings, created fresh for each randomField call; the defaults here apply unless
     * annotations overwrite them.
     */
    static class Options {
        //accuracy:变量精度
        int accuracy;
        //数字字符串类型 value
        String value;
        //取值范围minValue~maxValue
        int  minValue=0, maxValue=100;
        //字符长度length
        int  length = LocalMocks.UNDEFINED_VALUE;
        //字符长度范围minLength~maxLength
        int  minLength = LocalMocks.UNDEFINED_VALUE, maxLength = Integer.MAX_VALUE;
        //值类型
        ValueType valueType;
        //是否是数组，默认是False
        boolean array;
        //minSize~maxSize数组随机长度范围
        int minSize=0, maxSize=20;
    }

}
