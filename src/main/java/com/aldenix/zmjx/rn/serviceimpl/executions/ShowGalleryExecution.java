/*
 * Opens the image viewer with a list of image strings and a start position taken from a loosely
 * typed bridge map, using a zoom-open transition.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import android.content.Intent;
import android.os.Bundle;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.SyncExecution;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.find.ui.ShowImgActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Service(path = "/app/showGallery")
public class ShowGalleryExecution extends SyncExecution<Map<String, Object>> implements IService {

    @Override
    protected void onExecution(Map<String, Object> stringObjectMap, BridgeCallback callback) {

        List imgs = (List) stringObjectMap.get("imgs");
        ArrayList<String> stringArrayList = new ArrayList<>();
        // The cast requires "position" to be a Double: 2.0 gives 2 and 2.7 truncates to 2. A
        // missing entry fails at intValue.
        Double num = (Double) stringObjectMap.get("position");
        int position = num.intValue();
        // Each element is turned into a string with toString. "imgs" must be present and must be a
        // List.
        for (Object str : imgs) {
            stringArrayList.add(str.toString());
        }

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("urls", stringArrayList);
        bundle.putInt("position", position);

        Intent intent = new Intent();
        intent.setClass(getActivity(), ShowImgActivity.class);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
        // This runs right after startActivity so the zoom animation applies to the new screen; 0
        // means no exit animation.
        getActivity().overridePendingTransition(R.anim.activity_zoom_open, 0);
    }
}
