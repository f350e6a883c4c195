/*
 * Puts LoginInterceptor into the caller's interceptor table under integer key 1. Another loader
 * writing key 1 into the same map would compete for this slot.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.aldenix.zmjx.business.route.LoginInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$businesscommon implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(1, LoginInterceptor.class);
  }
}
