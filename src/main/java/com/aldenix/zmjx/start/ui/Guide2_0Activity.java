/*
 * Second guide screen: both of its buttons mark the guide as seen, then open either the main
 * screen or a usage-description page, and close this screen. Clicks reach onViewClicked through
 * the generated binding class.
 */
package com.aldenix.zmjx.start.ui;

import android.view.View;

import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.business.live.base.CommonViewModel;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.utils.NewPageUtil;

/**
 * 功能描述: 2.0引导页
 */
public class Guide2_0Activity extends ZMActivity {

    @Override
    public Class getViewModelClazz() {
        return CommonViewModel.class;
    }

    @Override
    public int initLayoutId() {
        return R.layout.guide_2_0_page;
    }

    @Override
    public void initData() {
        super.initData();
    }

    public void onViewClicked(View view) {
        // Written before the switch, so any click that reaches here marks the guide as seen, even
        // one from an id with no case.
        SPUtils.putData("isFirstUse2", false);

        switch (view.getId()) {
            case R.id.guide_2_0_home:
                AppRouter.startMain(this);
                break;
            case R.id.guide_2_0_teacher:
                NewPageUtil.pushPage(this, "zhimajx://useDesc?goType=%d", 1);
                break;
        }
        // Runs after either branch, so the guide is not left on the back stack.
        finish();
    }
}
