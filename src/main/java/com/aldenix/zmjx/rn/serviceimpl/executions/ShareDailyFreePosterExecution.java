/*
 * Opens the free-poster screen with the QR string when shareWay is "2"; any other value does
 * nothing.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.business.route.AppRouter;

import java.util.Map;

/**
 * 分享
 */
@Service(path = "/share/shareDailyFreePoster")
public class ShareDailyFreePosterExecution extends MapSyncExecution implements IService {

    @Override
    protected void onExecution(Map<String, String> map, BridgeCallback callback) {
        String shareWay = map.get("shareWay");
        String qrStr = map.get("qrStr");

        // The literal on the left keeps a null shareWay from throwing; null just fails the match.
        if("2".equals(shareWay)){
            AppRouter.openFreePoster(qrStr);
        }
    }
}
