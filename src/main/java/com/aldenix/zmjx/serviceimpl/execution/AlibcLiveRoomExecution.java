/*
 * Opens the live-room template through AlibcManager for /alibc/liveRoom, handing the caller's
 * string map on unchanged as template parameters together with the stored relationId.
 */
package com.aldenix.zmjx.serviceimpl.execution;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.SyncExecution;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.ServicePool;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.thirdparty.alibc.AlibcManager;
import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.serviceimpl.intercepter.AlibcInterceptor;

import java.util.Map;

/**
 * alibc直播间
 */
@Service(path = "/alibc/liveRoom")
public class AlibcLiveRoomExecution extends SyncExecution<Map<String, String>> implements IService {

    @Override
    protected void onExecution(Map<String, String> value, BridgeCallback bridgeCallback) {
        // AlibcInterceptor decides from the activity and the request's source URL whether to
        // block; when it does, nothing opens, and no activity type check comes first.
        if(!ServicePool.getService(AlibcInterceptor.class).shouldIntercept(getActivity(), getRequest().getSourceUrl()))
        {
            AlibcManager.openLiveByCode(getActivity(), "suite://bc.suite.live/baichuan.liveroom.template", value,
                    SPUtils.getData("relationId", ""));
        }
    }

}
