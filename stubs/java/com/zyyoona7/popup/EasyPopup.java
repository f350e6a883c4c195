// Stand-in for EasyPopup 1.x (com.zyyoona7.popup), not served by Maven Central: builds a PopupWindow
// around a content layout (apply()), shows it next to an anchor view with the given gravities and
// offsets, and can dim the activity behind it while it shows.
package com.zyyoona7.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

public class EasyPopup {

    // Vertical gravities of showAtAnchorView.
    private static final int VERTICAL_CENTER = 0;
    private static final int ABOVE = 1;
    private static final int BELOW = 2;
    private static final int ALIGN_TOP = 3;
    private static final int ALIGN_BOTTOM = 4;
    // Horizontal gravities of showAtAnchorView.
    private static final int HORIZONTAL_CENTER = 0;
    private static final int LEFT = 1;
    private static final int RIGHT = 2;
    private static final int ALIGN_LEFT = 3;
    private static final int ALIGN_RIGHT = 4;

    public interface OnViewListener {
        void initViews(View view, EasyPopup popup);
    }

    private final Context context;
    private final PopupWindow popupWindow = new PopupWindow();
    private View contentView;
    private int layoutId;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean backgroundDim;
    private OnViewListener onViewListener;
    private final ColorDrawable dim = new ColorDrawable(Color.BLACK);

    public EasyPopup(Context context) {
        this.context = context;
    }

    public EasyPopup setContentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public EasyPopup setWidth(int width) {
        this.width = width;
        return this;
    }

    public EasyPopup setHeight(int height) {
        this.height = height;
        return this;
    }

    public EasyPopup setAnimationStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
        return this;
    }

    /** Dims the activity behind the popup while it shows. */
    public EasyPopup setBackgroundDimEnable(boolean enable) {
        this.backgroundDim = enable;
        return this;
    }

    /** Focusable, and a touch outside dismisses it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        popupWindow.setFocusable(enable);
        popupWindow.setOutsideTouchable(enable);
        popupWindow.setBackgroundDrawable(enable ? new ColorDrawable(Color.TRANSPARENT) : null);
        return this;
    }

    public EasyPopup setOnViewListener(OnViewListener listener) {
        this.onViewListener = listener;
        return this;
    }

    /** Inflates the content and builds the popup; call after the setters. */
    public EasyPopup apply() {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        popupWindow.setOnDismissListener(this::clearDim);
        if (onViewListener != null) {
            onViewListener.initViews(contentView, this);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return contentView != null ? (T) contentView.findViewById(id) : null;
    }

    /**
     * Shows the popup next to the anchor. vertGravity: 0 centre, 1 above, 2 below, 3 top edges aligned,
     * 4 bottom edges aligned; horizGravity: 0 centre, 1 left of it, 2 right of it, 3 left edges aligned,
     * 4 right edges aligned; x/y are added to that position.
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        contentView.measure(measureSpec(width), measureSpec(height));
        int popupWidth = width > 0 ? width : contentView.getMeasuredWidth();
        int popupHeight = height > 0 ? height : contentView.getMeasuredHeight();
        // Offsets from the anchor's bottom-left corner, where showAsDropDown places the popup.
        switch (vertGravity) {
            case ABOVE:
                y -= popupHeight + anchor.getHeight();
                break;
            case ALIGN_TOP:
                y -= anchor.getHeight();
                break;
            case ALIGN_BOTTOM:
                y -= popupHeight;
                break;
            case VERTICAL_CENTER:
                y -= (anchor.getHeight() + popupHeight) / 2;
                break;
            default: // BELOW
                break;
        }
        switch (horizGravity) {
            case LEFT:
                x -= popupWidth;
                break;
            case RIGHT:
                x += anchor.getWidth();
                break;
            case ALIGN_RIGHT:
                x += anchor.getWidth() - popupWidth;
                break;
            case HORIZONTAL_CENTER:
                x += (anchor.getWidth() - popupWidth) / 2;
                break;
            default: // ALIGN_LEFT
                break;
        }
        if (backgroundDim && context instanceof Activity) {
            ViewGroup root = (ViewGroup) ((Activity) context).getWindow().getDecorView().getRootView();
            dim.setBounds(0, 0, root.getWidth(), root.getHeight());
            dim.setAlpha((int) (255 * 0.7f));
            ViewGroupOverlay overlay = root.getOverlay();
            overlay.remove(dim);
            overlay.add(dim);
        }
        popupWindow.showAsDropDown(anchor, x, y);
    }

    private static int measureSpec(int size) {
        return size > 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    private void clearDim() {
        if (context instanceof Activity) {
            ((Activity) context).getWindow().getDecorView().getRootView().getOverlay().remove(dim);
        }
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
