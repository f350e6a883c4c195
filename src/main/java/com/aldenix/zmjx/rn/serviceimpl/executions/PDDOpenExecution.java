/*
 * Opens an app deep link when a fixed package is installed and an appPath is given. Otherwise it
 * shows linkPath in an in-app web page.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.utils.APKUtils;
import com.aldenix.zmjx.utils.NewPageUtil;

import java.util.Map;

/**
 * RN侧调用，打开拼多多
 */

@Service(path = "/thirdparty/pinduoduoOpen")
public class PDDOpenExecution extends MapSyncExecution implements IService {
    @Override
    protected void onExecution(Map<String, String> map, BridgeCallback callback) {
        String appPath = map.get("appPath");
        String linkPath = map.get("linkPath");

       // Both checks must pass. An installed app with a null or empty appPath still takes the web
       // branch.
       if(APKUtils.checkHasInstalledApp(getActivity(),"com.xunmeng.pinduoduo") && !TextUtils.isEmpty(appPath)){
           Intent intent = new Intent();
           Uri content_url = Uri.parse(appPath);
           intent.setData(content_url);
           // The intent carries only the parsed URI and the NEW_TASK flag; the system picks the
           // handler from the URI.
           intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
           getActivity().startActivity(intent);
       }else{
           //打开webview
           NewPageUtil.pushWebPage(getActivity(),linkPath);
       }
    }
}
