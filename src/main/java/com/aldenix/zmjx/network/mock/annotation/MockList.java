/*
 * Field annotation bounding a list's size. MockEntry picks from minSize up to maxSize minus one,
 * or exactly minSize when the two are equal.
 */
package com.aldenix.zmjx.network.mock.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MockList {
  int minSize() default 0;
  int maxSize() default 20;
}
