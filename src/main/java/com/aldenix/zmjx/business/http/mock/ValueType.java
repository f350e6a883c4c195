/*
 * Selects the generator in MockEntry.randomField; undefined keeps the inferred type.
 */
package com.aldenix.zmjx.business.http.mock;

@Deprecated
public enum ValueType {
    url, image, Int, Long, Double, Float, string, list, object, Boolean, undefined
}
