/*
 * Single-method contract that returns a map from string keys to Class objects.
 */
package com.aldenix.route.api;

import java.util.Map;

public interface IRouteMapLoader {
  Map<String, Class<?>> load();
}
