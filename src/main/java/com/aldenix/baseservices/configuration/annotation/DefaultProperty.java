/*
 * Runtime method annotation giving the fallback string that AppProperties returns when no Property
 * key matches.
 */
package com.aldenix.baseservices.configuration.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface DefaultProperty {
    String value();
}
