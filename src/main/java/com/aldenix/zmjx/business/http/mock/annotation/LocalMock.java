/*
 * Runtime annotation for methods that carries one path string; its Javadoc asks for a plain path
 * for a JSON object and an "array " prefix for a JSON array.
 */
package com.aldenix.zmjx.business.http.mock.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请在指定位置填上你的文件路径
 *            a subfolder
 *            ↓
 * 如果Api返回值是json对象请使用   "mock/abc.json"
 * 如果Api返回值时json数组请使用   "array mock/abc.json"
 * ↑
 * 必需带有此前缀
 */
@Deprecated
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LocalMock {
    String path() default "";
}
