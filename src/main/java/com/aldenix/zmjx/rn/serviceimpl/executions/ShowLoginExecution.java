/*
 * Starts login and resolves the bridge call with true once LiveBus event 43 fires, then stops
 * listening.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import android.arch.lifecycle.Observer;
import android.support.v7.app.AppCompatActivity;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.SyncExecution;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.util.LiveBus;
import com.aldenix.zmjx.business.route.AppRouter;

@Service(path = "/user/showLogin")
public class ShowLoginExecution extends SyncExecution<Object> implements IService {

    @Override
    protected void onExecution(Object o, BridgeCallback callback) {
        // Login starts before the observer is registered. The answer comes only from the event,
        // not from this method.
        AppRouter.startLogin();

        // 登录事件回调后通知RN并取消监听
        Observer<Void> observer = new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                resolved(true);
                // Removing this observer after the first event keeps later events from resolving
                // the same call again.
                LiveBus.removeObserver(43, this);
            }
        };
        LiveBus.subscribeForMulti(43, (AppCompatActivity) getActivity(), Void.class, observer);
    }

}
