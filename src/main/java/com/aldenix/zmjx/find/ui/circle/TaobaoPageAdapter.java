/*
 * Builds one CircleFragment page per label in a given list, with the label names as tab titles.
 * Pages are created once in the constructor and cached by index. Leaving the visible range only
 * hides a page, so each one keeps its state.
 */
package com.aldenix.zmjx.find.ui.circle;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.aldenix.zmjx.find.model.TbLabelModel;

import java.util.List;

public class TaobaoPageAdapter extends FragmentPagerAdapter {
    /**
     * Fixes the page count and titles; it is read live, so it must not change in size after
     * construction.
     */
    private List<TbLabelModel> labelList;
    private SparseArray<CircleFragment> mFragments = new SparseArray<CircleFragment>();
    public FragmentManager fm;

    public TaobaoPageAdapter(FragmentManager fragmentManager,List<TbLabelModel> labelList) {
        super(fragmentManager);
        this.fm = fragmentManager;
        this.labelList = labelList;
        // An empty list gives zero pages; for three labels, indices 0 to 2 each get a fragment
        // built with that label's id.
        for (int i = 0; i < labelList.size(); i++) {
            // The second argument 1 matches the value that HotTodayPageAdapter.getType gives for
            // position 1.
            mFragments.put(i, CircleFragment.newInstance(1,1,labelList.get(i).getId()));
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return labelList.get(position).getName();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public Fragment instantiateItem(ViewGroup viewGroup, int i) {
        Fragment fragment = (Fragment) super.instantiateItem(viewGroup, i);
        // Re-shows the fragment that destroyItem hid earlier.
        fm.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Hides the cached fragment without calling super, so it stays attached to the manager.
        Fragment fragment = mFragments.get(position);
        fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    @Override
    public int getCount() {
        return labelList.size();
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            // A NullPointerException thrown from the base class's commit is logged and ignored.
            super.finishUpdate(container);
        } catch (NullPointerException e) {
            Log.d("TAG", "Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }
}
