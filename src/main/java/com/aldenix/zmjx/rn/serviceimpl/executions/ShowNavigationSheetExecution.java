/*
 * Bridge handler that reads a destination latitude, longitude and name from a string map. When an
 * activity is present and all three values are non-empty, it asks AppRouter to show a navigation
 * sheet for that point.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import android.text.TextUtils;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.business.route.AppRouter;

import java.util.Map;

/**
 * {
 *     "dLat":-86.0,
 *     "dLon":116.0,
 *     "dName":"快点跑,汪汪要追你!"
 * }
 */
@Service(path = "/nav/showNavigationSheet")
public class ShowNavigationSheetExecution extends MapSyncExecution implements IService {

    @Override
    protected void onExecution(Map<String, String> map, BridgeCallback callback) {
        if (getActivity() != null) {
            String latitude = map.get("dLat");
            String longitude = map.get("dLon");
            String name = map.get("dName");

            // All three keys must be present and non-empty. If any is missing or empty, nothing is
            // shown and no value is resolved.
            if (!TextUtils.isEmpty(latitude)
                    && !TextUtils.isEmpty(longitude)
                    && !TextUtils.isEmpty(name)) {
                // Coordinates arrive as text, so "-86.0" parses to -86.0. A non-numeric value
                // throws NumberFormatException here.
                AppRouter.showNav(getActivity(),
                        Double.parseDouble(latitude),
                        Double.parseDouble(longitude),
                        name);
            }
        }
    }
}
