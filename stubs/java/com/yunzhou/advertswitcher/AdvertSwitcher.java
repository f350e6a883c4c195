// Stand-in for AdvertSwitcher (com.yunzhou.advertswitcher), not served by Maven Central: a ticker that
package com.yunzhou.advertswitcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewSwitcher;

public class AdvertSwitcher<T> extends ViewSwitcher {

    private static final int INTERVAL = 3000;

    private IAdvertAdapter<T> adapter;
    private int index;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getCount() > 1) {
                index = (index + 1) % adapter.getCount();
                adapter.bindView(getNextView(), adapter.getItem(index));
                showNext();
            }
            postDelayed(this, INTERVAL);
        }
    };

    public AdvertSwitcher(Context context) {
        this(context, null);
    }

    public AdvertSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    /** Makes the two views the switcher alternates between and shows the first item. */
    public void setAdapter(IAdvertAdapter<T> adapter) {
        this.adapter = adapter;
        removeAllViews();
        addView(adapter.makeView());
        addView(adapter.makeView());
        refresh();
    }

    /** Shows the first item again, e.g. after the adapter's items changed. */
    public void refresh() {
        index = 0;
        if (adapter != null && adapter.getCount() > 0) {
            View current = getCurrentView();
            adapter.bindView(current, adapter.getItem(0));
        }
    }

    public void start() {
        removeCallbacks(next);
        postDelayed(next, INTERVAL);
    }

    public void stop() {
        removeCallbacks(next);
    }
}
