/*
 * Supplies the five main pages in the order MainActivity's bottom bar uses, positions 0 to 4, each
 * created through its fragment's newInstance; any other position yields null. Item ids equal
 * positions. FragmentPagerAdapter puts the id in the fragment tag, so an existing fragment is
 * reused instead of calling getItem again.
 */
package com.aldenix.zmjx.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.ViewGroup;

import com.aldenix.zmjx.find.ui.FindFragmentNew;
import com.aldenix.zmjx.home.HomeFragment;
import com.aldenix.zmjx.home.ui.whalevip.WhaleVIPFragment;
import com.aldenix.zmjx.mine.ui.MineFragment;
import com.aldenix.zmjx.ui.home.SuperRebateFragment;

public class MainFragmentAdapter extends FragmentPagerAdapter {
    public MainFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return HomeFragment.newInstance();
        }else if(position == 1){
            return SuperRebateFragment.newInstance();
        } else if (position == 2) {
            return WhaleVIPFragment.newInstance();
        }else if (position == 3){
            return FindFragmentNew.newInstance();

        } else if (position == 4) {
            return MineFragment.newInstance();
        }
        return null;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // Any Throwable from committing the pending fragment transaction is caught and only
        // logged, so a failed commit does not crash the pager.
        try {
            super.finishUpdate(container);
        } catch (Throwable nullPointerException) {
            Log.d("TAG", "Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }

    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


}
