/*
 * Shows a picker with one button per installed map app plus a cancel button. A tap reads the
 * destination from the launching intent's extras and hands it to LocationHelper without a start
 * point. The Service annotation registers the class under /app/nav, and gen_ServiceFactory creates
 * it. NavActivity_ViewBinding wires its views and clicks.
 */
package com.aldenix.zmjx.location;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.business.live.base.BaseViewModel;

@Service(path = "/app/nav")
public class NavActivity extends ZMActivity<BaseViewModel> implements IService {
    @BindView(R.id.gd_btn)
    TextView gdBtn;
    @BindView(R.id.bd_btn)
    TextView bdBtn;
    /**
     * These are filled anew from the intent extras on each tap, not when the screen starts.
     */
    private double dLat;
    private double dLon;
    private String dName;

    @Override
    public int initLayoutId() {
        return R.layout.nav_selector_dialog;
    }


    @Override
    public void initData() {
        super.initData();
        // Each button is hidden when its app is not installed. With neither app present, only
        // cancel remains.
        if (!LocationHelper.isGdMapInstalled()) {
            gdBtn.setVisibility(View.GONE);
        }
        if (!LocationHelper.isBaiduMapInstalled()) {
            bdBtn.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.gd_btn, R.id.cancel_btn, R.id.bd_btn})
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_btn) {
            // The transition override comes right after finish so that the close uses no enter
            // animation and the push_bottom_out exit.
            finish();
            overridePendingTransition(0, R.anim.push_bottom_out);
        } else if (id == R.id.gd_btn) {
            nav(0);
        } else if (id == R.id.bd_btn) {
            nav(1);
        }
    }

    private void nav(int which) {
        // Bundle.getDouble returns 0.0 and getString returns null for a missing key, so absent
        // extras send a destination of (0, 0).
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            dLat = bundle.getDouble("key_d_lat");
            dLon = bundle.getDouble("key_d_lon");
            dName = bundle.getString("key_d_name");
            if (which == 0) {
                // A start latitude of 0D makes both launchers leave out the origin. This screen
                // stays open after the map app is asked to start.
                LocationHelper.openGaoDeNavi(this, 0D, 0D, null, dLat, dLon, dName);
            } else {
                LocationHelper.openBaiDuNavi(this, 0D, 0D, null, dLat, dLon, dName);
            }
        }
    }
}
