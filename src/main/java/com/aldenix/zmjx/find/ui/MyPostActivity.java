/*
 * Hosts the user's posts as tabs under a transparent light-mode status bar. A ViewPager is filled
 * by MyPostPagerAdapter, the tab layout follows the pager, and the back button closes the
 * activity.
 */
package com.aldenix.zmjx.find.ui;

import android.os.Bundle;
import android.view.View;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.androidkun.xtablayout.XTabLayout;
import com.lzy.imagepicker.view.ViewPagerFixed;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.business.live.base.CommonViewModel;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;

/**
 * Registers the activity with the service pool under the path /app/myPost.
 */
@Service(path = "/app/myPost")
public class MyPostActivity extends ZMActivity<CommonViewModel> implements IService {
    XTabLayout tabLayout;
    ViewPagerFixed viewPager;
    private MyPostPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this, 0);
        StatusBarUtil.StatusBarLightMode(this);
        // tabLayout and viewPager are read right after super.onCreate, so they must already be
        // bound by then.
        pagerAdapter = new MyPostPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_my_post;
    }


    /**
     * Reached through the binding's click listener on left_btn, the only id handled here.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        }
    }
}
