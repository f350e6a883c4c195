/*
 * Answers /alibc/openByCode by logging the call and opening one fixed help-page URL in the current
 * activity through AlibcManager.openByUrl; the request value is ignored, so every call opens the
 * same page.
 */
package com.aldenix.zmjx.serviceimpl.execution;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.SyncExecution;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.baseservices.ENV;
import com.aldenix.thirdparty.alibc.AlibcManager;

/**
 * 打开授权页面
 */
@Service(path = "/alibc/openByCode")
public class AlibcOpenByCodeExecution extends SyncExecution implements IService {

    @Override
    protected void onExecution(Object value, BridgeCallback bridgeCallback) {
        ENV.logger.logMethod();
        AlibcManager.openByUrl(getActivity(), "http://h5.shop.example/FE/help/dailyauth.html");
    }

}
