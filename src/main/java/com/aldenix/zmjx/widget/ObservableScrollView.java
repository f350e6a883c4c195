/*
 * Derives a three-value scroll state that ScrollView does not expose, by combining touch events
 * with scroll callbacks. onTouchEvent tracks whether a finger is down. onScrollChanged moves the
 * state out of idle and forwards every offset change. After the finger lifts, a self-reposting
 * check compares scrollY across 80 ms intervals and declares idle once it stops changing. All
 * state changes go through setScrollState, which drops repeats and re-arms the first-scroll flag
 * on idle.
 */
package com.aldenix.zmjx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll position and scroll state (idle / dragged / flinging) to a
 * listener.
 */
public class ObservableScrollView extends ScrollView {

    /**
     * The three constants are the values passed to onScrollStateChanged: 0 idle, 1 a finger is
     * dragging, 2 moving on its own after release.
     */
    public interface OnScrollListener {
        int SCROLL_STATE_IDLE = 0;
        int SCROLL_STATE_TOUCH_SCROLL = 1;
        int SCROLL_STATE_FLING = 2;

        void onScrollStateChanged(ObservableScrollView view, int scrollState);

        /**
         * dx/dy are the new scroll offsets, oldDx/oldDy the previous ones. isFirstScroll is true for
         * the first call after the view was idle.
         */
        void onScroll(ObservableScrollView view, boolean isFirstScroll, int dx, int dy, int oldDx, int oldDy);
    }

    /**
     * A scroll counts as finished when scrollY has not changed for this many milliseconds.
     */
    private static final long IDLE_CHECK_MS = 80;

    private OnScrollListener onScrollListener;
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;
    private boolean touching;
    /**
     * Starts true so the very first onScroll reports it, and is set back to true each time the
     * state returns to idle.
     */
    private boolean firstScroll = true;
    /**
     * scrollY sampled when the idle check was last posted or run. The check compares against it.
     */
    private int lastCheckedY;

    private final Runnable idleCheck = new Runnable() {
        @Override
        public void run() {
            // A finger back on the view ends this watch. The next UP or CANCEL posts a fresh one.
            if (touching) {
                return;
            }
            // Example: posted at scrollY 400; if it is still 400 after 80 ms the state goes idle.
            // If it is now 520, 520 is remembered and the check repeats.
            if (getScrollY() == lastCheckedY) {
                setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
            } else {
                lastCheckedY = getScrollY();
                postDelayed(this, IDLE_CHECK_MS);
            }
        }
    };

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only these four actions affect the tracking. Every event, including the ones ignored
        // here, still reaches ScrollView below.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touching = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // A drag that had scrolled is reported as a fling on release even if nothing moves
                // afterwards. The idle check then settles it within about 80 ms.
                if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    setScrollState(OnScrollListener.SCROLL_STATE_FLING);
                }
                lastCheckedY = getScrollY();
                // Removing first keeps a single idle check chain alive, however many lifts or
                // scrolls arrive.
                removeCallbacks(idleCheck);
                postDelayed(idleCheck, IDLE_CHECK_MS);
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            // The first movement out of idle takes its state from the finger. A scroll with no
            // finger down, such as a programmatic one, is reported as a fling.
            setScrollState(touching ? OnScrollListener.SCROLL_STATE_TOUCH_SCROLL : OnScrollListener.SCROLL_STATE_FLING);
        }
        if (!touching) {
            // Every movement without a finger restarts the 80 ms window. Idle therefore comes only
            // 80 ms after the last movement.
            lastCheckedY = t;
            removeCallbacks(idleCheck);
            postDelayed(idleCheck, IDLE_CHECK_MS);
        }
        if (onScrollListener != null) {
            onScrollListener.onScroll(this, firstScroll, l, t, oldl, oldt);
        }
        firstScroll = false;
    }

    private void setScrollState(int state) {
        // Repeated requests for the current state are dropped, so the listener hears each
        // transition once.
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        if (state == OnScrollListener.SCROLL_STATE_IDLE) {
            firstScroll = true;
        }
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(this, state);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this a pending check could run and call the listener after the view has left the
        // window.
        removeCallbacks(idleCheck);
        super.onDetachedFromWindow();
    }
}
