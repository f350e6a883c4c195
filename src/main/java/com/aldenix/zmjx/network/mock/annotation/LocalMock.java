/*
 * Runtime-retained method annotation that carries a path string, which defaults to empty.
 */
package com.aldenix.zmjx.network.mock.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LocalMock {
  String path() default "";
}
