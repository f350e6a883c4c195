/*
 * Shows a three-tab college pager and records interaction events received from LiveBus. initData
 * wires the pager, its adapter and the tab strip together. initViewObservable turns each Bundle
 * posted on the subscribed channel into a SaveParam and passes it to the view model's
 * saveInteractive.
 */
package com.aldenix.zmjx.find.ui.college;

import android.arch.lifecycle.Observer;
import android.os.Bundle;

import com.androidkun.xtablayout.XTabLayout;
import com.lzy.imagepicker.view.ViewPagerFixed;
import com.aldenix.util.LiveBus;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.live.base.BaseFragment;
import com.aldenix.zmjx.find.params.SaveParam;
import com.aldenix.zmjx.find.viewmodel.CollegeViewModel;

public class CollegeFragment extends BaseFragment<CollegeViewModel> {

    public static CollegeFragment newInstance() {
        Bundle args = new Bundle();
        CollegeFragment fragment = new CollegeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Package-private so CollegeFragment_ViewBinding can assign them before initData runs.
     */
    ViewPagerFixed mainVp;
    XTabLayout tabLayout;

    @Override
    public void initData() {
        super.initData();
        // With three pages, a limit of 3 keeps every page alive whichever one is selected.
        mainVp.setOffscreenPageLimit(3);
        mainVp.setAdapter(new CollegePageAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(mainVp);
    }

    @Override
    public void initViewObservable() {
        LiveBus.subscribe(23, this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Any value that is not a Bundle is ignored.
                if(o instanceof Bundle) {
                    Bundle bundle = (Bundle) o;
                    // Keys that are absent read as 0, because Bundle returns 0 for missing long
                    // and int values.
                    long bizId = bundle.getLong("bizId");
                    int type = bundle.getInt("type");
                    int interactive = bundle.getInt("interactive");
                    SaveParam saveParam = new SaveParam();
                    saveParam.setBizId(bizId);
                    // The int type is sent as its decimal string, for example 2 becomes "2".
                    saveParam.setBizType(type+"");
                    saveParam.setInteractive(interactive);
                    viewModel.saveInteractive(saveParam);
                }
            }
        });
    }

    @Override
    public int initLayoutId() {
        return R.layout.colleage_page;
    }
}
