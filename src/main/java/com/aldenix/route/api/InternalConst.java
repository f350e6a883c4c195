/*
 * Package-private string constants. The loader class name is the generated package name plus a
 * fixed simple name.
 */
package com.aldenix.route.api;

class InternalConst {
  private static final String PACKAGE_NAME_GENERATE = "com.duozheng.route";

  static final String AUTO_VALUE_HELPER = "_$AutoValueHelper";

  static final String CLASS_ROUTE_MAP_LOADER = PACKAGE_NAME_GENERATE + "._$RouteMapLoader";

}
