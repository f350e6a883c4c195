package com.aldenix.zmjx.business.http.mock.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 返回值应该是String或者基本数据类型，可以用于本地路径、Android资源文件路径、网络路径
 * 传入什么返回什么
 * 但实际返回值如果是Image，应该是{@link android.net.Uri}
 */
@Deprecated
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MockImage {
    /**
     * 使用以下前缀可以指定生成类型
     * null             随机生成网络图片地址
     * net:             网络图片地址
     * res:             Android资源文件路径
     * （程序会去mipmap和drawable目录寻找该资源）
     */
    String value() default "";
}
