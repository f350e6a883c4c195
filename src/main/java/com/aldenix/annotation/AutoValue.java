/*
 * Field annotation kept in class files but not readable through runtime reflection. Its value is
 * optional and defaults to an empty string.
 */
package com.aldenix.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Intent值来自外界，通过注解赋值给Field
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface AutoValue {
  String value() default "";
}
