/*
 * Bridge handler that turns an "imgs" list and a "msg" value from an object map into strings. It
 * then opens the share dialog through AppRouter on the current activity.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.SyncExecution;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.business.route.AppRouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 分享面板的弹出;
 */
@Service(path = "/share/showShare")
public class ShowShareExecution extends SyncExecution<Map<String, Object>> implements IService {

    @Override
    protected void onExecution(Map<String, Object> o, BridgeCallback callback) {
        ArrayList<String> imgList = new ArrayList<>();
        // Unchecked cast. A missing key gives null, which is handled below, but a value that is
        // not a List throws ClassCastException.
        List<Object> list = (List<Object>) o.get("imgs");
        // A null list is replaced by an empty one and null entries are skipped, so imgList never
        // holds null. For [url, null] it holds one string.
        for (Object img : list != null ? list : new ArrayList<Object>()) {
            if (img != null) {
                imgList.add(img.toString());
            }
        }

        // String.valueOf turns a missing msg into the text "null" rather than a null reference.
        String msg = String.valueOf(o.get("msg"));

        AppRouter.openShareDialog(getActivity(), imgList, msg);
    }
}
