/*
 * Supplies the three fixed college tabs, a video page followed by two sub-pages, each with a fixed
 * title.
 */
package com.aldenix.zmjx.find.ui.college;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.ViewGroup;

public class CollegePageAdapter extends FragmentPagerAdapter {
    public CollegePageAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        // The base class calls this only when no fragment is yet tagged for the position, and each
        // call builds a new instance.
        if (position == 0) {
            return CollegeVideoFragment.newInstance(1);
        } else {
            // Positions 1 and 2 pass 2 and 3, so the argument is always the position plus one.
            return CollegeSubFragment.newInstance(position + 1);
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            // A NullPointerException from the base class's commit is logged and ignored, so the
            // pager keeps working.
            super.finishUpdate(container);
        } catch (NullPointerException e) {
            Log.d("TAG", "Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "视频教程";
        } else if (1 == position) {
            return "系统化教程";
        } else if (2 == position) {
            return "大咖风采";
        }
        // Positions outside 0 to 2 have no title.
        return null;
    }
}
