/*
 * Hosts a tabbed pager of material categories. initData reads the type argument, attaches a
 * MaterialPageAdapter and the tab layout, then requests the categories for that type. When they
 * arrive the adapter is filled and the pager moves to the remembered tab, or else to the category
 * flagged as default. mainVp and tabLayout must be bound before initData runs.
 */
package com.aldenix.zmjx.find.ui.material;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.lzy.imagepicker.view.ViewPagerFixed;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.api.NewApi;
import com.aldenix.zmjx.business.http.DefaultCallback;
import com.aldenix.zmjx.business.live.base.BaseFragment;
import com.aldenix.zmjx.find.viewmodel.MaterialViewModel;
import com.aldenix.zmjx.home.entry.CommonListEntry;
import com.aldenix.zmjx.home.model.CategoryModel;
import com.aldenix.zmjx.network.RequestHelper;

import java.util.List;

public class MaterialFragment extends BaseFragment<MaterialViewModel> {
    public static final String CAT_ID = "cat_id";
    public static final String TYPE = "type";

    public static final int HOT_MATERIAL = 1; // 热门素材
    public static final int PROMOTION_MATERIAL = 2;

    ViewPagerFixed mainVp;
    XTabLayout tabLayout;
    private int type;
    private MaterialPageAdapter pageAdapter;
    /**
     * -1 means no tab chosen yet; onPageSelected stores each selection so a later category load
     * keeps the user's tab.
     */
    private int curTab = -1;

    /**
     * The argument is stored under TYPE and read back in initData as the type used for the page
     * adapter and the category request.
     */
    public static MaterialFragment newInstance(int catId) {
        Bundle args = new Bundle();
        MaterialFragment fg = new MaterialFragment();
        args.putInt(TYPE, catId);
        fg.setArguments(args);
        return fg;
    }


    @Override
    public int initLayoutId() {
        return R.layout.material_page;
    }

    @Override
    public void initData() {
        super.initData();

        // Without arguments type keeps its default of 0.
        if (getArguments() != null) {
            type = getArguments().getInt(TYPE);
        }

        pageAdapter = new MaterialPageAdapter(getChildFragmentManager(), type);
        mainVp.setAdapter(pageAdapter);

        tabLayout.setupWithViewPager(mainVp);


        mainVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                curTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        getCategory();
    }

    private void getCategory() {
        RequestHelper.obtain(NewApi.class).getMaterialCategory(type)
                .callback(getViewModel(), new DefaultCallback<CommonListEntry<CategoryModel>>() {
                    @Override
                    public void onSuccess(CommonListEntry<CategoryModel> entry) {
                        // An empty or missing list leaves the pager as it is.
                        if (entry == null || entry.getEntry() == null || entry.getEntry().size() == 0) {
                            return;
                        }
                        pageAdapter.setCategoryModels(entry.getEntry());
                        pageAdapter.notifyDataSetChanged();
                        // More than four categories use scrollable tabs; four or fewer fill the
                        // width.
                        tabLayout.setTabMode(pageAdapter.getCount() > 4 ? XTabLayout.MODE_SCROLLABLE : XTabLayout.MODE_FIXED);

                        if (curTab == -1) {
                            curTab = getDefaultSelectedTab(entry.getEntry());

                        }
                        mainVp.setCurrentItem(curTab);
                    }
                });
    }

    /**
     * Returns the first category flagged as default, or 0 when none is flagged.
     */
    private int getDefaultSelectedTab(List<CategoryModel> categoryModels) {
        for (int i = 0; i < categoryModels.size(); i++) {
            if (categoryModels.get(i).isDefaultSelect()) {
                return i;
            }
        }
        return 0;
    }


}
