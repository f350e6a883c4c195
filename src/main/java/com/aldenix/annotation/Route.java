/*
 * Type annotation with a required string value, kept in class files but not visible to runtime
 * reflection.
 */
package com.aldenix.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Route {
  String value();
}
