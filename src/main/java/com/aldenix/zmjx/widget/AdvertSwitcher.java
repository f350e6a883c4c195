package com.aldenix.zmjx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewSwitcher;

import com.yunzhou.advertswitcher.IAdvertAdapter;

/**
 * Vertical ticker: shows the adapter's items one after another, sliding each new one in from
 * below every few seconds. An adapter that is also an Animation.AnimationListener is told when
 * each slide-in starts and ends.
 */
public class AdvertSwitcher<T> extends ViewSwitcher {

    private static final long INTERVAL_MS = 3000;
    private static final long ANIM_MS = 400;

    private IAdvertAdapter<T> adapter;
    private int position;
    private boolean running;
    private boolean factorySet;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!running || adapter == null || adapter.getCount() < 2) {
                return;
            }
            position = (position + 1) % adapter.getCount();
            View view = getNextView();
            adapter.bindView(view, adapter.getItem(position));
            showNext();
            postDelayed(this, INTERVAL_MS);
        }
    };

    public AdvertSwitcher(Context context) {
        this(context, null);
    }

    public AdvertSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_MS);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        out.setDuration(ANIM_MS);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * The adapter makes the two views the switcher alternates between (once) and binds items to
     * them. Call refresh() to show the data.
     */
    public void setAdapter(IAdvertAdapter<T> adapter) {
        this.adapter = adapter;
        if (!factorySet) {
            factorySet = true;
            setFactory(() -> this.adapter.makeView());
        }
        Animation in = getInAnimation();
        if (in != null) {
            in.setAnimationListener(adapter instanceof Animation.AnimationListener
                    ? (Animation.AnimationListener) adapter : null);
        }
    }

    /**
     * Shows the first item again and, with two or more items, restarts the rotation.
     */
    public void refresh() {
        removeCallbacks(next);
        running = false;
        position = 0;
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        adapter.bindView(getCurrentView(), adapter.getItem(0));
        running = true;
        postDelayed(next, INTERVAL_MS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            removeCallbacks(next);
            postDelayed(next, INTERVAL_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
