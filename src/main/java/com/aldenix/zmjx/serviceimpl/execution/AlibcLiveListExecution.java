/*
 * Opens the live-shopping list template through AlibcManager for /alibc/liveList, passing the
 * stored relationId (an empty string when none is saved).
 */
package com.aldenix.zmjx.serviceimpl.execution;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.SyncExecution;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.ServicePool;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.thirdparty.alibc.AlibcManager;
import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.business.live.base.LifecycleActivity;
import com.aldenix.zmjx.serviceimpl.intercepter.AlibcInterceptor;

/**
 * alibc直播导购列表
 */
@Service(path = "/alibc/liveList")
public class AlibcLiveListExecution extends SyncExecution<Void> implements IService {

    @Override
    protected void onExecution(Void value, BridgeCallback bridgeCallback) {
        // Calls made from an activity that is not a LifecycleActivity, or with no activity, return
        // here without opening anything.
        if (!(getActivity() instanceof LifecycleActivity)) {
            return;
        }

        //未被拦截时才打开直播列表
        if(!ServicePool.getService(AlibcInterceptor.class).shouldIntercept(getActivity(), getRequest().getSourceUrl()))
        {
            // The list template is opened with null parameters, where the live-room execution
            // passes its request map.
            AlibcManager.openLiveByCode(getActivity(), "suite://bc.suite.live/bc.template.live.list", null,
                    SPUtils.getData("relationId", ""));
        }
    }

}
