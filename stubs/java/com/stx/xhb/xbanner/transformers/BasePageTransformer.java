// Stand-in for XBanner (com.stx.xhb.xbanner), not served by Maven Central: a page transformer that
// splits the pages into the one left of the centre (position -1..0), right of it (0..1) and the rest.
package com.stx.xhb.xbanner.transformers;

import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        if (position < -1.0f || position > 1.0f) {
            handleInvisiblePage(view, position);
        } else if (position <= 0.0f) {
            handleLeftPage(view, position);
        } else {
            handleRightPage(view, position);
        }
    }

    public abstract void handleInvisiblePage(View view, float position);

    public abstract void handleLeftPage(View view, float position);

    public abstract void handleRightPage(View view, float position);
}
