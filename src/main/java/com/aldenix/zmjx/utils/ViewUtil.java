package com.aldenix.zmjx.utils;

import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

/**
 * View helpers.
 */
public class ViewUtil {

    /**
     * Lets a multi-line text box scroll its own text inside a scrolling parent: while the finger
     * is on the box and its text can still scroll, the parent is asked not to take the gesture.
     */
    public static void editTextSlide(TextView textView) {
        if (textView == null) {
            return;
        }
        if (textView.getMovementMethod() == null) {
            textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        textView.setVerticalScrollBarEnabled(true);
        textView.setOnTouchListener((View v, MotionEvent event) -> {
            ViewParent parent = v.getParent();
            if (parent == null) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    boolean canScroll = v.canScrollVertically(1) || v.canScrollVertically(-1);
                    parent.requestDisallowInterceptTouchEvent(canScroll);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    parent.requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
            return false;
        });
    }
}
