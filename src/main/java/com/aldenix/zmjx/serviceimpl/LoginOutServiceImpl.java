/*
 * Signs the user out. It unbinds push for the stored user, clears the local user data, announces
 * the change on LiveBus so subscribers can clear their own state, and opens the login page.
 */
package com.aldenix.zmjx.serviceimpl;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.push.PushManager;
import com.aldenix.services.LoginOutService;
import com.aldenix.util.LiveBus;
import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.MCApp;
import com.aldenix.zmjx.business.route.AppRouter;

@Service
public class LoginOutServiceImpl implements LoginOutService, IService {

    @Override
    public void logout() {

        // Must come before removeUserInfo, because the userId read here comes from the preferences
        // that call clears.
        PushManager.unbindAccount(MCApp.appContext, SPUtils.getData("userId", ""));

        /**清除本地存储**/
        SPUtils.removeUserInfo();

        /** 推送消息
         *
         *  发生退出登录变化，很多关于用戶数据等等东西，直接通知，由订阅者自己去清除
         */
        LiveBus.publish(44, null);

        /**跳转登录页**/
        AppRouter.startLogin();
    }
}
