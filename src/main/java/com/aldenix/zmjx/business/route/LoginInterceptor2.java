/*
 * Lets a route through when the user is logged in or when the route carries no extras. Otherwise
 * it reads the login.necessary flag that Router.needLogin() sets. If the flag is true, it opens
 * the login screen and interrupts the route; if not, it continues.
 */
package com.aldenix.zmjx.business.route;

import chao.android.tools.router.RouteBuilder;
import chao.android.tools.router.RouteInterceptor;
import chao.android.tools.router.RouteInterceptorCallback;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.ServicePool;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.services.LoginService;

@Service
public class LoginInterceptor2 implements RouteInterceptor, IService {
    @Override
    public void intercept(RouteBuilder routeBuilder, RouteInterceptorCallback callback) {
        if (ServicePool.getService(LoginService.class).hasLogin()) {
            callback.onContinue(routeBuilder);
            return;
        }
        if (routeBuilder.extras == null) {//没有登录
            callback.onContinue(routeBuilder);
        } else {
            // getBoolean returns false for a missing key, so a route with extras but no flag
            // continues.
            boolean necessary = routeBuilder.extras.getBoolean("login.necessary");
            if (necessary) {
                AppRouter.startLogin();
                callback.onInterrupt(null);
            } else {
                callback.onContinue(routeBuilder);
            }
        }
    }
}
