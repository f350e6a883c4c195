package com.aldenix.zmjx.serviceimpl.execution;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.SyncExecution;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.serviceimpl.model.LaunchWeChatMiniArgs;
import com.aldenix.zmjx.utils.NewPageUtil;

/**
 * 小程序调起
 */
@Service(path = "/share/launchWeChatMini")
public class LaunchWeChatMiniExecution extends SyncExecution<LaunchWeChatMiniArgs> implements IService {

    /**
     * Both userName and path are required. If either is missing, or the payload is null, the call
     * is only logged and no page opens.
     */
    @Override
    protected void onExecution(LaunchWeChatMiniArgs value, BridgeCallback bridgeCallback) {
        if (value == null || TextUtils.isEmpty(value.getUserName()) || TextUtils.isEmpty(value.getPath())) {
            Log.d("LaunchWeChatMini", "key args is empty");
        } else {
            // The fields are joined into an app scheme URL; the path is encoded, as it can carry
            // a query of its own, and needLogin is appended unchanged.
            String url = "zhimajx://miniProgram?userName=" + value.getUserName() + "&path=" + Uri.encode(value.getPath()) + "&needLogin=" + value.getNeedLogin();
            NewPageUtil.pushPage(getActivity(), url);
        }
    }
}
