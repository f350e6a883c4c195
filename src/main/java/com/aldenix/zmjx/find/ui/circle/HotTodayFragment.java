/*
 * Hosts a tabbed pager: initData gives mainVp a HotTodayPageAdapter over the child fragment
 * manager and links tabLayout to it, so the tabs follow the pages. tabLayout and mainVp must
 * already be bound when initData runs.
 */
package com.aldenix.zmjx.find.ui.circle;

import android.os.Bundle;

import com.androidkun.xtablayout.XTabLayout;
import com.lzy.imagepicker.view.ViewPagerFixed;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.live.base.BaseFragment;
import com.aldenix.zmjx.business.live.base.BaseViewModel;

public class HotTodayFragment extends BaseFragment<BaseViewModel> {
	XTabLayout tabLayout;
	ViewPagerFixed mainVp;

	public static HotTodayFragment newInstance() {
		Bundle bundle = new Bundle();
		HotTodayFragment page = new HotTodayFragment();
		page.setArguments(bundle);
		return page;
	}

	@Override
	public int initLayoutId() {
		return R.layout.hot_today_fragment;
	}

	@Override
	public void initData() {
		super.initData();
		// Using the child fragment manager makes the pages children of this fragment, which
		// CircleFragment relies on when it looks up its parent.
		mainVp.setAdapter(new HotTodayPageAdapter (getChildFragmentManager()));
		tabLayout.setupWithViewPager(mainVp);
	}
}
