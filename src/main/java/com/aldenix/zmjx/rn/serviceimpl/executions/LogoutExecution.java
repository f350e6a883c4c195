/*
 * Logs the user out under either registered path. It unbinds push for the stored userId, removes
 * user info, starts login while finishing the current page, then publishes LiveBus event 44.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.SyncExecution;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;
import chao.java.tools.servicepool.annotation.Services;

import com.aldenix.push.PushManager;
import com.aldenix.util.LiveBus;
import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.business.route.AppRouter;

/**
 * Both paths route to this same handler.
 */
@Services({
        @Service(path = "logout"),
        @Service(path = "/user/logout")
})
public class LogoutExecution extends SyncExecution<Object> implements IService {

    @Override
    protected void onExecution(Object o, BridgeCallback callback) {
        // The userId is read here, before the user info is removed on the next line.
        PushManager.unbindAccount(getActivity(), SPUtils.getData("userId", ""));
        SPUtils.removeUserInfo();
        // No answer is sent to the caller from this method.
        AppRouter.startLoginAndFinish(getActivity());
        // 发布登出事件
        LiveBus.publish(44, null);
    }
}
