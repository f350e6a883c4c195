// Stand-in for XTabLayout 1.1.x (com.androidkun.xtablayout), not served by Maven Central. XTabLayout is a
// copy of the design library's TabLayout with extra styling; the calls this app makes (tabs, modes, colours,
// setupWithViewPager, the nested Tab / OnTabSelectedListener / TabLayoutOnPageChangeListener /
// ViewPagerOnTabSelectedListener types) are TabLayout's own, so this stand-in is the served TabLayout.
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
