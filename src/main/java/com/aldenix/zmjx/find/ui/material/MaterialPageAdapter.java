/*
 * Supplies one pager tab per category. Each tab's title is the category name, and each page is a
 * MaterialSubFragment built from the adapter's material type and that category's id. Categories
 * arrive after construction through setCategoryModels, and until then the count is zero.
 */
package com.aldenix.zmjx.find.ui.material;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.ViewGroup;

import com.aldenix.zmjx.home.model.CategoryModel;

import java.util.List;

public class MaterialPageAdapter extends FragmentPagerAdapter {
    private int materialType;
    private List<CategoryModel> categoryModels;

    public MaterialPageAdapter(FragmentManager fragmentManager, int type) {
        super(fragmentManager);
        this.materialType = type;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (categoryModels != null && categoryModels.size() > 0) {
            return categoryModels.get(position).getCatName();
        } else {
            return "";
        }
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions below getCount, so the list is non-null and the index
        // is in range here.
        return MaterialSubFragment.newInstance(materialType, categoryModels.get(position).getCatId());
    }

    @Override
    public int getCount() {
        if (categoryModels == null) {
            return 0;
        }
        return categoryModels.size();
    }

    @Override
    public void finishUpdate(ViewGroup viewGroup) {
        // A NullPointerException thrown by the base class's finishUpdate is caught and only
        // logged, so the pager goes on instead of crashing.
        try {
            super.finishUpdate(viewGroup);
        } catch (NullPointerException nullPointerException) {
            Log.d("TAG", "Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }

    /**
     * Only stores the reference. The pager sees the new list once it is told the data changed.
     */
    public void setCategoryModels(List<CategoryModel> categoryModels) {
        this.categoryModels = categoryModels;
    }
}
