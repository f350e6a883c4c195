/*
 * Scrolls a RecyclerView on its own by posting a task to the view's message queue every 16 ms,
 * each tick moving the content 2 px right and 2 px down. start and stop arm and disarm the loop
 * with two flags and the posted callback. Touch handling pauses scrolling on press and resumes it
 * on release. The task holds the view only through a weak reference, so the posted task alone does
 * not keep the view from being collected.
 */
package com.aldenix.zmjx.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.lang.ref.WeakReference;

/**
 * 自动滚动的recyclerview
 *
 */
public class AutoScrollRecyclerView extends RecyclerView {

    /**
     * Delay between scroll ticks in milliseconds, about one frame at 60 Hz.
     */
    private static final long TIME_AUTO_POLL = 16;
    /**
     * One shared task instance, so removeCallbacks in stop finds and drops the pending post.
     */
    AutoPollTask autoPollTask = new AutoPollTask(this);
    /**
     * True only while the loop is meant to be ticking; the task checks it before reposting.
     */
    private boolean running;//&&Canrun允许无缝循环
    /**
     * Stays true through a touch pause, so the release handler knows to restart the loop.
     */
    private boolean canRun;//手否可以运行前提

    public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Stopping first removes any queued tick, so a second start does not leave two ticks
        // posting side by side.
        if (running)
            stop();
        canRun = true;
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        running = false;
        canRun = false;
        removeCallbacks(autoPollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The loop is paused, but canRun is set back to true to mark that the pause came
                // from a touch.
                if (running) {
                    stop();
                    canRun = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            // stop() clears canRun, so lifting a finger resumes scrolling only when a touch
            // paused it.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
                if (canRun) {
                    start();
                }
            default:
                break;
        }
        // The event is always passed on, so manual dragging still works while auto scrolling is
        // paused.
        return super.onTouchEvent(e);
    }

    static class AutoPollTask implements Runnable {
        private final WeakReference<AutoScrollRecyclerView> mReference;

        public AutoPollTask(AutoScrollRecyclerView reference) {
            this.mReference = new WeakReference<>(reference);
        }

        @Override
        public void run() {
            AutoScrollRecyclerView recyclerView = mReference.get();
            // Each tick checks both flags again, so a tick that runs after stop does not repost,
            // and a collected view ends the loop.
            if (recyclerView != null && recyclerView.running && recyclerView.canRun) {
                recyclerView.scrollBy(2, 2);
                recyclerView.postDelayed(recyclerView.autoPollTask, TIME_AUTO_POLL);
            }
        }
    }

}
