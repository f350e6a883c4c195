/*
 * Starts the app's video player with the map's "videoUrl" entry.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.business.route.AppRouter;

import java.util.Map;

@Service(path = "/app/playVideo")
public class PlayVideoExecution extends MapSyncExecution implements IService {

    @Override
    protected void onExecution(Map<String, String> map, BridgeCallback callback) {
        // A missing key yields null, which is passed on as is. Nothing is resolved back to the
        // caller.
        String videoUrl = map.get("videoUrl");
        AppRouter.startVideoPlayer(videoUrl);
    }
}
