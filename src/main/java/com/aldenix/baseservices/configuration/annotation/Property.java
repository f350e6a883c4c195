/*
 * Runtime method annotation pairing a key with a string value; repeating it on one method stores
 * all the entries in a Properties container, which AppProperties reads.
 */
package com.aldenix.baseservices.configuration.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Repeatable(Properties.class)
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Property {
    String key();
    String value();
}
