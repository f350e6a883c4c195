package com.aldenix.zmjx.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Base of the app's popups: full width, content height, focusable, closed by a tap outside or
 * back. showAtBottom slides it up from the screen bottom and dims the activity until it closes
 * (the default dismiss listener restores the window; a subclass that sets its own listener calls
 * setWindowAlpha(1f) itself). getAnimationStyle() is applied on every show, so a subclass can
 * return 0 for no animation.
 */
public class SimplePopupWindow extends PopupWindow {

    private static final float DIM_ALPHA = 0.5f;

    protected final Activity activity;

    public SimplePopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(android.R.style.Animation_InputMethod);
        setOnDismissListener(() -> setWindowAlpha(1f));
    }

    /**
     * Sets the popup size in px (or MATCH_PARENT / WRAP_CONTENT).
     */
    public void setLayout(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    /**
     * Shows the popup at the bottom of the anchor's window and dims the activity behind it.
     */
    public void showAtBottom(View anchor) {
        if (activity.isFinishing()) {
            return;
        }
        setAnimationStyle(getAnimationStyle());
        showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        setWindowAlpha(DIM_ALPHA);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        setAnimationStyle(getAnimationStyle());
        super.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * Alpha of the activity window behind the popup (1 = fully visible).
     */
    public void setWindowAlpha(float alpha) {
        if (activity.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha < 1f) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }
}
