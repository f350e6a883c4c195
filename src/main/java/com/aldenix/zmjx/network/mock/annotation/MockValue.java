/*
 * Field annotation that MockEntry reads to override a field's mock kind, numeric range, string
 * length and fixed value. When present, every member is copied into the generation options.
 */
package com.aldenix.zmjx.network.mock.annotation;

import com.aldenix.zmjx.network.mock.LocalMocks;
import com.aldenix.zmjx.network.mock.ValueType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MockValue {
  /**
   * undefined keeps the kind inferred from the field's Java type.
   */
  ValueType valueType() default ValueType.undefined;

  /** 随机的长度 */
  int length() default LocalMocks.UNDEFINED_VALUE;

  int maxLength() default Integer.MAX_VALUE;

  int minLength() default LocalMocks.UNDEFINED_VALUE;

  /** min - max */
  int minValue() default 0;

  /**
   * Exclusive upper bound for random Int values.
   */
  int maxValue() default 100;

  int accuracy() default 2;

  /** 固定值 */
  String value() default LocalMocks.UNDEFINED_STRING;
}
