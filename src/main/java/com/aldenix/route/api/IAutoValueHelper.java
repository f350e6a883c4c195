/*
 * Single-method contract applied to a target object that is passed in as a plain Object.
 */
package com.aldenix.route.api;

public interface IAutoValueHelper {
  void autoValue(Object target);
}
