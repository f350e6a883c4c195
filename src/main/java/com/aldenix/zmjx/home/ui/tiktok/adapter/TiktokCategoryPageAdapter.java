/*
 * Supplies a FragmentPagerAdapter with one TikTokGoodsFragment page per CategoryModel, built from
 * the page index and the full category list.
 */
package com.aldenix.zmjx.home.ui.tiktok.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.aldenix.zmjx.home.model.CategoryModel;
import com.aldenix.zmjx.home.ui.tiktok.TikTokGoodsFragment;

import java.util.List;

public class TiktokCategoryPageAdapter extends FragmentPagerAdapter {
    private List<CategoryModel> categoryModels;
    public TiktokCategoryPageAdapter(FragmentManager fm, List<CategoryModel> categoryModels) {
        super(fm);
        this.categoryModels = categoryModels;
    }

    @Override
    public Fragment getItem(int position) {
        // Each page gets the whole list plus its index, not just its own category.
        Fragment fragment =  TikTokGoodsFragment.newInstance(position, categoryModels);
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return categoryModels == null ?0:categoryModels.size();
    }

    /**
     * Only replaces the reference. The count changes once the pager asks getCount again.
     */
    public void setCategoryModels(List<CategoryModel> categoryModels) {
        this.categoryModels = categoryModels;
    }
}
