package com.aldenix.baseservices.utils;

import java.lang.reflect.Field;

public class ReflectUtil {

    /**
     * The field named name declared by clazz or one of its superclasses, made accessible; null
     * when there is none.
     */
    public static Field getField(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }
}
