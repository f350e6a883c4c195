/*
 * Screen that hosts a single CategoryFragment under a white title bar whose text comes from the
 * launching intent's catName extra. Setup runs through superclass hooks: initParam styles the
 * status and title bars, initViewBeforeKnife captures the title, and initData places the fragment,
 * handing it all of the intent's extras as its arguments.
 */
package com.aldenix.zmjx.home.ui;

import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.live.base.BaseViewModel;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;

/**
 * Registered with the service pool under this path so it can be looked up by path.
 */
@Service(path = "/app/categoryActivity")
public class CategoryActivity extends SimpleTitleActivity<BaseViewModel> implements IService {


    private String title;

    @Override
    public void initParam() {
        super.initParam();
        // The colour has zero alpha, so the status bar is fully transparent; light mode then
        // switches its icons to dark for contrast on white.
        StatusBarUtil.transparencyBar(this, Color.parseColor("#00ffffff"));
        StatusBarUtil.StatusBarLightMode(this);
        setTitleBarBackground(android.R.color.white);
        setTitleBackDrawable(R.drawable.simple_back_light);
    }

    @Override
    public void initViewBeforeKnife() {
        if (getIntent() != null) {
            // Stays null if the intent carries no catName extra; assigned before the superclass
            // step runs.
            title = getIntent().getStringExtra("catName");
        }
        super.initViewBeforeKnife();
    }

    @Override
    public void initData() {
        super.initData();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        String fTag = CategoryFragment.class.getName();
        // Looks up an existing fragment by class name so a fragment left by a previous instance is
        // reused rather than duplicated.
        CategoryFragment fragment = (CategoryFragment) fm.findFragmentByTag(fTag);
        if (fragment == null) {
            fragment = new CategoryFragment();
        }
        // Every intent extra, including catName, becomes the fragment's arguments.
        fragment.setArguments(getIntent().getExtras());
        fragmentTransaction.replace(R.id.fragment, fragment, fTag);
        // Commits without throwing if the activity state is already saved, at the cost that this
        // change can be lost when state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }


    @Override
    public String getSimpleTitle() {
        return title;
    }

    @Override
    public int getSimpleLayoutId() {

        return R.layout.category_activity_page;
    }
}
