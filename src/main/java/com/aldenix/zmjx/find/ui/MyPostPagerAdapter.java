/*
 * Supplies four tabs, one MyPostFragment each, with the count taken from the title array and each
 * fragment's state derived from its tab position.
 */
package com.aldenix.zmjx.find.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MyPostPagerAdapter extends FragmentPagerAdapter {

    private String[] tabTitles = {"上架中", "审核中", "已拒绝", "已下架"};

    public MyPostPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position, so
        // each tab's state is fixed when it is created.
        return MyPostFragment.newInstance(getPositionMatchedState(position));
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    // Maps a tab position to the post state requested from the server
    private int getPositionMatchedState(int position) {
        // Tabs 0 to 3 request states 3, 1, 2 and 4. Positions 1 and 2 pass through unchanged.
        switch (position) {
            case 0:
                return 3;
            case 3:
                return 4;
            default:
                return position;
        }
    }
}
