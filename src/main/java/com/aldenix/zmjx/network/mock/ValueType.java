/*
 * Kinds of mock value MockEntry can generate; undefined means MockValue leaves the inferred kind
 * unchanged.
 */
package com.aldenix.zmjx.network.mock;

public enum ValueType {
  url, image, Int, Long, Double, Float, string, list, object, Boolean, undefined
}
