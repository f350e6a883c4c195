package com.aldenix.zmjx.home.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.ViewGroup;

import com.aldenix.zmjx.home.model.CategoryModel;
import com.aldenix.zmjx.home.ui.index.IndexFragment;
import com.aldenix.zmjx.ui.home.NewCategoryFragment;
import com.aldenix.zmjx.ui.home.NewGuessFragment;

import java.util.List;

/**
 * Supplies the home pager's pages from a list of categories: page 0 is an IndexFragment, page 1 a
 * NewGuessFragment, and later pages are NewCategoryFragments keyed by each category's id. It keeps
 * a reference to the live IndexFragment, set when created or re-attached and cleared when page 0
 * is destroyed, and hands that fragment the banner listener on each instantiate.
 */
public class CategoryAdapter extends FragmentPagerAdapter {


    private List<CategoryModel> categoryModels;

    public FragmentManager fm;

    /**
     * Points at the current page-0 fragment, or null after page 0 is destroyed.
     */
    IndexFragment indexFragment;


    private IndexFragment.OnBannerChangedListener bannerChangedListener;

    public CategoryAdapter(FragmentManager fm, List list, IndexFragment.OnBannerChangedListener bannerChangedListener) {
        super(fm);
        this.fm = fm;
        categoryModels = list;
        this.bannerChangedListener = bannerChangedListener;
    }

    @Override
    public Fragment getItem(int i) {
        // Position picks the fragment type, for example position 3 yields a NewCategoryFragment
        // built from the catId of the category at index 3; position 1 ignores its category's id.
        if (i == 0) {
            Log.d("TAG", "indexfragment newinstance");
            return indexFragment = IndexFragment.newInstance(categoryModels.get(i).getCatId());
        } else if (1 == i) {
            return NewGuessFragment.newInstance();
        } else {
            return NewCategoryFragment.newInstance(categoryModels.get(i).getCatId());
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categoryModels.get(position).getCatName();
    }

    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        // The base class reattaches a cached fragment by tag without calling getItem, so setting
        // the listener here also covers restored IndexFragments.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (fragment instanceof IndexFragment) {
            indexFragment = (IndexFragment) fragment;
            indexFragment.setBannerChangedListener(bannerChangedListener);
        }

        return fragment;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only clears the page-0 reference; super.destroyItem is not called here.
        if (position == 0) {
            indexFragment = null;
        }
    }

    @Override
    public int getCount() {
        // A null list yields zero pages rather than a crash.
        return categoryModels == null ? 0 : categoryModels.size();
    }

    public void setList(List<CategoryModel> list) {
        categoryModels = list;
        // With the base class's default getItemPosition, already-created fragments are kept, so
        // only new positions pick up the new list.
        notifyDataSetChanged();
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            // A NullPointerException from the base commit is caught and logged, and the update
            // continues as if it succeeded.
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            Log.d("TAG", "Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }


}
