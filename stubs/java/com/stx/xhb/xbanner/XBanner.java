// Stand-in for XBanner (com.stx.xhb.xbanner), not served by Maven Central: a pager whose pages are
// inflated from a layout and filled by the XBannerAdapter given to loadImage, with a row of dots
// (placed left, right or centre by setPointPosition) under them.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.stx.xhb.xbanner.transformers.BasePageTransformer;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends RelativeLayout {

    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    private static final int CENTER = 2;

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager viewPager;
    private final LinearLayout points;
    private XBannerAdapter adapter;
    private List<?> data = new ArrayList<>();
    private int layoutResId;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        points = new LinearLayout(context);
        int pad = dp(10);
        points.setPadding(pad, pad, pad, pad);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(points, lp);
        setPointPosition(CENTER);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPoint(position);
            }
        });
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
    }

    /** Where the dots sit: LEFT, RIGHT or CENTER. */
    public void setPointPosition(int position) {
        points.setGravity(position == LEFT ? Gravity.START : position == RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL);
    }

    /** One page per entry, each inflated from layoutResId and filled by the adapter given to loadImage. */
    public void setBannerData(int layoutResId, List<?> models) {
        this.layoutResId = layoutResId;
        this.data = models != null ? models : new ArrayList<>();
        points.removeAllViews();
        for (int i = 0; data.size() > 1 && i < data.size(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(0xffffffff);
            View dotView = new View(getContext());
            dotView.setBackground(dot);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            points.addView(dotView, lp);
        }
        // Pages never turn on their own here and stop at the last entry, whereas the library's
        // XBanner plays automatically by default.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = LayoutInflater.from(getContext()).inflate(XBanner.this.layoutResId, container, false);
                if (adapter != null) {
                    adapter.loadBanner(XBanner.this, data.get(position), page, position);
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        selectPoint(viewPager.getCurrentItem());
    }

    public void setBannerCurrentItem(int position) {
        viewPager.setCurrentItem(position, false);
        selectPoint(position);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setCustomPageTransformer(BasePageTransformer transformer) {
        viewPager.setPageTransformer(true, transformer);
    }

    private void selectPoint(int position) {
        for (int i = 0; i < points.getChildCount(); i++) {
            points.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
