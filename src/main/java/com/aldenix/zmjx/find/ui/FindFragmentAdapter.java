/*
 * Supplies the pager with three fixed pages, built eagerly in the constructor and kept in a
 * SparseArray keyed by position. Two are MaterialFragment lists created with 1 and 2, and the
 * third is a MyFollowFragment. getCount follows the array size. getPageTitle maps positions to
 * fixed tab labels and returns an empty string for any position without one.
 */
package com.aldenix.zmjx.find.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.aldenix.zmjx.find.ui.material.MaterialFragment;

public class FindFragmentAdapter extends FragmentPagerAdapter {

    private SparseArray<Fragment> mFragments;

    private FragmentManager fm;

    public FindFragmentAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
        mFragments = new SparseArray<>();
        // Each page instance is created here once, and getItem hands back that same object
        // whenever the base class asks for its position.
        mFragments.put(0, MaterialFragment.newInstance(1));
        mFragments.put(1, MaterialFragment.newInstance(2));
        mFragments.put(2, MyFollowFragment.newInstance());
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        return (Fragment) super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // A NullPointerException thrown by the base class is logged and swallowed, so the pager
        // update goes on without crashing.
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            Log.d("TAG", "Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position ==0) {
            return "爆款素材";
        }else if (1 == position){
            return "宣传素材";
        }else if (2 == position){
            return "我的关注";
        }else if (3 == position){
            return "鲸选私塾";
        }
        return "";
    }
}
