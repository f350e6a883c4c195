package com.aldenix.zmjx.home.ui.bubles.indicator;

import android.support.v4.view.ViewPager;

/**
 * An indicator that follows a ViewPager. It is also the pager's page-change listener: register
 * it with addOnPageChangeListener after setViewPager.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    void setViewPager(ViewPager viewPager);
}
