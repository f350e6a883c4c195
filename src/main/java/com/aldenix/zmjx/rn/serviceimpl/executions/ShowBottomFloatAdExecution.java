/*
 * Shows a bottom floating ad popup on the host activity. It is built on the UI thread and sized to
 * the screen width minus a margin dimension.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.SyncExecution;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.util.DisplayUtil;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.activities.BottomAdsPopView;

/**
 * 底部浮层广告
 */
@Service(path = "/ad/showBottomFloatAd")
public class ShowBottomFloatAdExecution extends SyncExecution<Object> implements IService {

    @Override
    protected void onExecution(Object o, BridgeCallback callback) {

        // With no host activity the call returns early and sends no answer.
        if (getActivity() == null) {
            return;
        }

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The popup is created and shown on the main thread because it works with views.
        activity.runOnUiThread(() -> {
            BottomAdsPopView popupWindow = new BottomAdsPopView(activity);
            int screenWidth = DisplayUtil.getScreenWidth(activity);
            int magginX = activity.getResources().getDimensionPixelSize(R.dimen.qb_px_25);
            // The width is the screen width minus qb_px_25 in pixels. For example, 1080 − 50 =
            // 1030 if that dimension resolves to 50px.
            popupWindow.setWidth(screenWidth - magginX);
            // Color 0 gives a fully transparent background.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setTouchable(true);
            popupWindow.show(activity);
        });

    }
}
