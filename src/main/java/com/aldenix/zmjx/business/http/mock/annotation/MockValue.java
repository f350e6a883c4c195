/*
 * Runtime annotation for fields that describes how to mock one value. It can give fixed String
 * content, a length or length range for Strings, a numeric range with decimal places for number
 * types, and a value type. The Javadoc above gives the order in which these settings are applied.
 */
package com.aldenix.zmjx.business.http.mock.annotation;

import com.aldenix.zmjx.business.http.mock.ValueType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 该注解默认应用于基本数据类型，Bean内部字段不递归解析
 * 数组仅对基础长度进行解析，不会增加元素
 * 如果基础长度为0，那Mock之后也会为0
 * 如果基础长度大于0，那Mock之后也会大于0
 * {@link MockList}
 *
 * 解析优先级
 * 1. 解析集合
 * 2. 解析用户自定义内容
 * 3. 解析用户自定义长度（要求返回值是String）
 * 4. 解析用户自定义范围（要求返回值是基本数据类型或者其包装类）
 * 5. 解析用户自定义属性类型（决定随机选择范围）
 */
@Deprecated
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MockValue {

    /**
     * 实体Mock内容，丢入即返回，仅支持String类型返回值
     * 注意：只有在返回值为String类型时，valueType、maxLength、maxLength、maxValue、minValue才会失效
     * 默认为[{undefined}]
     */
    String value() default "[{undefined}]";

    /**
     * 生成内容的长度，只用于String类型
     * 默认为-1
     */
    int length() default -1;

    /**
     * 生成内容的范围，只用于String类型
     * 默认为-1-Integer.MaxValue
     * 即length限制的是长度
     */
    int minLength() default -1;

    /**
     * Upper end of the String length range. It pairs with minLength, so the defaults of -1 and
     * Integer.MAX_VALUE set no real limit.
     */
    int maxLength() default Integer.MAX_VALUE;

    /**
     * 生成内容的范围，用于非String类型的基本类型
     * 返回值类型应该为基本数据类型或者其封装类
     * 指定返回值的范围，支持double、float、long、int、short、byte
     */
    int minValue() default 0;

    /**
     * Upper end of the numeric range. It pairs with minValue, so a numeric field with no settings
     * gets a range of 0 to 100, and floating types use accuracy for their decimal places.
     */
    int maxValue() default 100;

    /**
     * 浮点数小数点后的位数，默认为2
     */
    int accuracy() default 2;

    /**
     * 方便从JavaBean中获取信息
     * 没有用处
     */
    ValueType valueType() default ValueType.undefined;

}
