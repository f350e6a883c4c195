/*
 * Supplies the four fixed tabs of a pager and keeps their fragments alive across swipes. The
 * constructor creates every page fragment up front and caches it by position. getItem hands back
 * those cached instances. instantiateItem shows a page as it comes into range, and destroyItem
 * hides it instead of removing it, so each fragment keeps its state while off screen. getType maps
 * a tab position to the type value passed to each CircleFragment.
 */
package com.aldenix.zmjx.find.ui.circle;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.aldenix.zmjx.business.live.base.BaseFragment;

public class HotTodayPageAdapter extends FragmentPagerAdapter {
    /**
     * Holds one fragment per position from 0 to getCount() - 1, filled once in the constructor and
     * never replaced.
     */
    private SparseArray<BaseFragment> mFragments = new SparseArray<BaseFragment>();
    public FragmentManager fm;

    public HotTodayPageAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fm = fragmentManager;
        // The loop depends on getCount() returning a constant, because it runs before any data
        // could change it.
        for (int i = 0; i < getCount(); i++) {
            // Position 1 gets its own labelled sub-pager, while the other three positions share
            // CircleFragment with different type values.
            if(i == 1) {
                mFragments.put(i, TaobaoCircleFragment.newInstance());
            }else{
                mFragments.put(i, CircleFragment.newInstance(1,getType(i),0));
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the cached instance rather than a new one, so the base class gets the same
        // fragment each time it has no tagged fragment for this position.
        return mFragments.get(position);
    }

    @Override
    public Fragment instantiateItem(ViewGroup viewGroup, int i) {
        // The base class reuses a fragment already added under this position's tag, or adds the
        // one from getItem, before it is shown.
        Fragment fragment = (Fragment) super.instantiateItem(viewGroup, i);
        fm.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Hides the cached fragment for this position without calling super, so it stays added to
        // the manager and is shown again by instantiateItem.
        Fragment fragment = mFragments.get(position);
        fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // A NullPointerException raised while the base class commits its pending transaction is
        // logged and swallowed, so paging carries on.
        try {
            super.finishUpdate(container);
        } catch (NullPointerException e) {
            Log.d("TAG", "Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }

    /**
     * Positions 0 and 1 pass through unchanged, while 2 and 3 are swapped: for example, position 2
     * yields type 3 and position 3 yields type 2.
     */
    private int getType(int position){
        int circleType = position;
        switch (position){
            //拼多多
            case 2:
                circleType = 3;
                break;
            //京东
            case 3:
                circleType = 2;
                break;

            default:
        }
        return circleType;
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if(position == 0) {
            return "全部";
        }else if (1 == position){
            return "淘宝";
        }else if(3 == position){
            return "京东";
        }else if(2 == position){
            return "拼多多";
        }
        // Any position outside 0 to 3 has no title.
        return null;
    }
}
