/*
 * Opens the map's "url" through JDManager, falling back to an in-app web page when the listener
 * reports noApp.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import android.util.Log;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.jd.jdsdk.JDManager;
import com.aldenix.zmjx.utils.NewPageUtil;

import java.util.Map;

/**
 * RN侧调用 打开京东
 */

@Service(path = "/thirdparty/jdOpen")
public class JDOpenExecution extends MapSyncExecution implements IService {
    @Override
    protected void onExecution(Map<String, String> map, BridgeCallback callback) {
        // A missing "url" entry is passed on as null.
        String url = map.get("url");

        JDManager.showWebPage(getActivity(), url, new JDManager.LinkListener() {
            @Override
            public void noApp(String link) {
                Log.d("Kepler","open in webpage ");
                // The link given to noApp is pushed, not the url read above. JDOpenExecution.this
                // reaches the outer activity from inside the anonymous listener.
                NewPageUtil.pushWebPage(JDOpenExecution.this.getActivity(), link);
            }
        });
    }
}
