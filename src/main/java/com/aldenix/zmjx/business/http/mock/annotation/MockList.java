package com.aldenix.zmjx.business.http.mock.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注意：数组长度包括基础长度
 */
@Deprecated
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MockList {

    /**
     * 数组最大长度
     * 默认为20
     */
    int maxSize() default 20;

    /**
     * 数组最小长度
     * 默认为0
     */
    int minSize() default 0;

}
