/*
 * Puts a vertical LinearLayoutManager and a PagerSnapHelper on the list and reports the snapped
 * page to the adapter once per change of page. Every trigger leads into dispatchPageSelected: the
 * scroll state turning idle, a posted check after setAdapter or scrollToPosition, and a posted
 * check after each layout until a first page has been reported.
 */
package com.aldenix.zmjx.home.ui.tiktok.videoplay;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Vertical full-page feed: one item per screen, snapping like a pager. Whenever a different page
 * settles on screen (after a swipe, or after the adapter is set or the list jumps to a position)
 * the adapter's onPageSelected(position, view) is called, if it is an OnPageChangeListener.
 */
public class VideoPlayRecyclerView extends RecyclerView {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final LinearLayoutManager layoutManager;
    /**
     * Last position reported to the adapter; it stays NO_POSITION until the first report, which
     * keeps onLayout posting checks.
     */
    private int selectedPosition = NO_POSITION;

    private final Runnable checkSelected = this::dispatchPageSelected;

    public VideoPlayRecyclerView(Context context) {
        this(context, null);
    }

    public VideoPlayRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    dispatchPageSelected();
                }
            }
        });
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        // Cleared so the new adapter's first page is reported even if it sits at the position
        // reported before.
        selectedPosition = NO_POSITION;
        // Posted so the check runs after the new items are laid out and a snap view can be found.
        post(checkSelected);
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        post(checkSelected);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (selectedPosition == NO_POSITION) {
            // Removing first keeps at most one pending check however many layouts happen before it
            // runs.
            removeCallbacks(checkSelected);
            post(checkSelected);
        }
    }

    private void dispatchPageSelected() {
        // A scroll still moving is skipped here; when it reaches SCROLL_STATE_IDLE the scroll
        // listener calls back into this method.
        if (getScrollState() != SCROLL_STATE_IDLE) {
            return;
        }
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int position = getChildAdapterPosition(snapView);
        // A repeated position, such as scrollToPosition to the page already shown, is not reported
        // again.
        if (position == NO_POSITION || position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        Adapter adapter = getAdapter();
        if (adapter instanceof OnPageChangeListener) {
            ((OnPageChangeListener) adapter).onPageSelected(position, snapView);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(checkSelected);
        super.onDetachedFromWindow();
    }
}
