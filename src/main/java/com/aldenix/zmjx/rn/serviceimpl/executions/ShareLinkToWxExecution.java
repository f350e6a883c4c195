/*
 * Shares a web page built from the map's scene, url, picUrl, title and subTitle entries through
 * ShareHelper. A progress dialog is shown first.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import android.util.Log;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.services.UITipsService;
import com.aldenix.zmjx.share.ShareHelper;

import java.util.Map;

@Service(path = "/share/shareLinkToWx")
public class ShareLinkToWxExecution extends MapSyncExecution implements IService {

    @Override
    protected void onExecution(Map<String, String> map, BridgeCallback callback) {

        // The dialog is opened here but not closed anywhere in this class.
        if (!getActivity().isFinishing()) {
            ((UITipsService) getActivity()).showProgressDialog("");
        }
        String scene = map.get("scene");
        String linkUrl = map.get("url");
        String imgUrl = map.get("picUrl");
        String title = map.get("title");
        String subTitle = map.get("subTitle");

        // Only the url and title are logged.
        Log.d("TAG", "url : " + linkUrl);
        Log.d("TAG", "title : " + title);
        // The bridge callback is handed to ShareHelper; this method sends no answer itself.
        ShareHelper.shareWebPage(getActivity(), scene, linkUrl, title, subTitle, imgUrl, callback);
    }
}
