/*
 * Public string keys for routing extras. The class is never meant to be instantiated.
 */
package com.aldenix.route.api;

public final class RouteConst {

  private RouteConst() throws IllegalAccessException {
    // Throwing here also blocks instantiation through reflection on the private constructor.
    throw new IllegalAccessException("no instance");
  }
  /**
   * 是否自动完成路由动作
   */
  public static final String IS_AUTO_PROCEED = "route_is_auto_proceed";
  /**
   * next intent参数名
   */
  public static final String NEXT_INTENT = "route_next_intent";

}
