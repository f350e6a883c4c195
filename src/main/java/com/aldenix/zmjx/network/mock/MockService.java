/*
 * Service found through ServicePool that supplies the random URLs, image values and strings
 * MockEntry writes.
 */
package com.aldenix.zmjx.network.mock;

import chao.java.tools.servicepool.IService;

public interface MockService extends IService {
  String baseUrl();

  String mockUrl();

  String mockImage();

  CharSequence mockString(int len);

  boolean mockOn();
}
