/*
 * Pager adapter with three pages: home, find and mine at positions 0 to 2, with each position also
 * used as the item id.
 */
package com.aldenix.zmjx.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.aldenix.zmjx.find.ui.FindFragment;
import com.aldenix.zmjx.home.HomeFragment;
import com.aldenix.zmjx.mine.ui.MineFragment;

public class MainFragementAdapterTest extends FragmentPagerAdapter {
    public MainFragementAdapterTest(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return HomeFragment.newInstance();
        } else if (position == 1) {
            return FindFragment.newInstance();
        } else if (position == 2) {
            return MineFragment.newInstance();
        }
        return null;
    }

    @Override
    public int getCount() {
            return 3;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Left empty, so the base class never detaches a page's fragment once it has been added.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // pages are kept instead of being destroyed
    }
}
