/*
 * Runtime container for repeated Property annotations on one method; AppProperties scans its
 * entries for the requested key and skips empty keys.
 */
package com.aldenix.baseservices.configuration.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Properties {
    Property[] value();
}
