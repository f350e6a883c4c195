/*
 * Base fragment that pairs an XTabLayout with a ViewPager whose pages are child fragments.
 * Subclasses supply tab titles and fragment classes; both arrays are read once and cached, and the
 * tab count is the shorter of the two. initData builds a TabAdapter that creates every page
 * fragment up front. When pages leave the pager window, the adapter hides them instead of
 * detaching them, and shows them again when they are re-instantiated.
 */
package com.aldenix.zmjx.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.ViewGroup;

import com.androidkun.xtablayout.XTabLayout;
import com.lzy.imagepicker.view.ViewPagerFixed;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.live.base.BaseFragment;
import com.aldenix.zmjx.business.live.base.BaseViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * tab + ViewPager 的Fragment基类
 */
public abstract class BaseTabFragment extends BaseFragment<BaseViewModel> {


    /**
     * Package-private so BaseTabFragment_ViewBinding can assign it; initData needs both views
     * bound before it runs.
     */
    ViewPagerFixed mainVp;

    XTabLayout tabLayout;

    private List<Class<? extends Fragment>> fragmentClasses;
    private List<String> tabTitles;

    @Override
    public int initLayoutId() {
        return R.layout.tab_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        super.initData();
        // Keeps up to four pages on each side of the current one, so a set of five or fewer tabs
        // is never torn down while switching.
        mainVp.setOffscreenPageLimit(4);
        mainVp.setAdapter(new BaseTabFragment.TabAdapter());
        // Comes after setAdapter so the tabs can take their titles from getPageTitle.
        tabLayout.setupWithViewPager(mainVp);
    }

    private List<Class<? extends Fragment>> getFragmentClasses() {
        if (fragmentClasses == null) {
            fragmentClasses = Arrays.asList(createFragmentClasses());
        }
        return fragmentClasses;
    }

    private List<String> getTabTitles() {
        if (tabTitles == null) {
            tabTitles = Arrays.asList(createTabTitles());
        }
        return tabTitles;
    }


    /**
     * Creates all fragments once in its constructor, so getItem only indexes into that list and
     * returns the same instance for a position each time.
     */
    private class TabAdapter extends FragmentPagerAdapter {

        /**
         * Field initializers run after super(...) returns, so fm and fragments already exist when
         * the constructor loop fills fragments.
         */
        private FragmentManager fm = getChildFragmentManager();
        private List<Fragment> fragments = new ArrayList<>();

        public TabAdapter() {
            super(getChildFragmentManager());
            for (int i = 0; i < getCount(); i++) {
                try {
                    // newInstance needs an accessible no-argument constructor; a class that fails
                    // is logged and not added to the list.
                    Fragment fragment = getFragmentClasses().get(i).newInstance();
                    fragments.add(fragment);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (java.lang.InstantiationException e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getTabTitles().get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return BaseTabFragment.this.getCount();
        }

        @Override
        public Fragment instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // A page coming back into range may still be hidden by destroyItem, so it is shown
            // again. commitAllowingStateLoss avoids the exception a plain commit throws after
            // state is saved.
            fm.beginTransaction().show(fragment).commitAllowingStateLoss();
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // super.destroyItem is not called, so the fragment stays attached and is only hidden.
            Fragment fragment = fragments.get(position);
            fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            // A NullPointerException from the base finishUpdate is logged and dropped instead of
            // propagating.
            try {
                super.finishUpdate(container);
            } catch (NullPointerException nullPointerException) {
                Log.d("TAG", "Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
            }
        }
    }

    /**
     * Example: three titles and two classes give two tabs; extra entries in either array are
     * ignored.
     */
    private int getCount() {
        return Math.min(getTabTitles().size(), getFragmentClasses().size());
    }

    protected abstract String[] createTabTitles();

    protected abstract Class<? extends Fragment>[] createFragmentClasses();
}
