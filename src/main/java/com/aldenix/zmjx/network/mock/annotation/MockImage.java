/*
 * Runtime-retained method annotation holding one string value, which is empty unless set.
 */
package com.aldenix.zmjx.network.mock.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MockImage {
  String value() default "";
}
