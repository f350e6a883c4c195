/*
 * ARouter interceptor with priority 1 that stops navigation when the postcard's extras set
 * "login.necessary" and the login service reports no login. In that case it opens the login screen
 * instead. Every other postcard is passed on unchanged.
 */
package com.aldenix.zmjx.business.route;

import android.content.Context;
import android.os.Bundle;

import chao.java.tools.servicepool.ServicePool;
import chao.java.tools.servicepool.annotation.Service;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.aldenix.services.LoginService;

@Interceptor(priority = 1)
public class LoginInterceptor implements IInterceptor {
  @Service
  private LoginService loginService = ServicePool.getService(LoginService.class);

  @Override
  public void process(Postcard postcard, InterceptorCallback callback) {
    Bundle bundle = postcard.getExtras();
    if (bundle == null) {
      // No extras means no login flag, so navigation continues.
      callback.onContinue(postcard);
    } else {
      if (bundle.getBoolean("login.necessary")) {
        if (!loginService.hasLogin()) {
          AppRouter.startLogin();
          // The login screen is started before interrupting. The return below keeps onContinue
          // from also being called for this postcard.
          callback.onInterrupt(null);
          return;
        }

      }

      callback.onContinue(postcard);
    }
  }

  @Override
  public void init(Context context) {

  }
}
