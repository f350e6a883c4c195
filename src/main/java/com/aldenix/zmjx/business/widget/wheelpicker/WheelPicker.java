/*
 * Draws a list of strings as a vertical wheel whose whole position is one pixel offset,
 * scrollOffset, where item i sits on the centre line at i * itemHeight. Dragging changes that
 * offset directly. On release the wheel either flings through a Scroller whose end is snapped to a
 * whole item, settles to the nearest item, or, after a tap, moves the tapped item to the centre.
 * computeScroll copies the Scroller position into scrollOffset each frame, and onDraw renders the
 * items around it, with clampOffset bounding the offset between 0 and the last item's offset.
 */
package com.aldenix.zmjx.business.widget.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items. The item on the centre line is the current one; dragging or
 * flinging scrolls the wheel, which then settles on the nearest item.
 */
public class WheelPicker extends View implements IDebug {

    /**
     * The measured height is five item heights, so two items show above and two below the centre
     * one.
     */
    private static final int VISIBLE_ITEM_COUNT = 5;
    private static final int SETTLE_DURATION = 250;

    private final List<String> data = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint debugPaint = new Paint();
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private final int selectedTextColor = Color.parseColor("#333333");
    private final int textColor = Color.parseColor("#AAAAAA");
    private final int itemHeight;

    /** Offset of the wheel in px; item i is centred when scrollOffset == i * itemHeight. */
    private int scrollOffset;
    private VelocityTracker velocityTracker;
    private float lastTouchY;
    private float downY;
    private boolean dragging;
    private boolean debug;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Items are 44 dp tall; at density 2 that is 88 px, so item 3 is centred at offset 264.
        itemHeight = (int) (44 * density);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, context.getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(density);
        debugPaint.setColor(Color.RED);
        debugPaint.setStyle(Paint.Style.STROKE);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setData(List<String> items) {
        // Stopping any running animation first keeps the Scroller from writing an offset meant for
        // the old list.
        scroller.forceFinished(true);
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        // The old offset is clamped to the new list and snapped to a whole item: with itemHeight
        // 88 and three items, offset 400 clamps to 176, which is item 2.
        scrollOffset = clampOffset(scrollOffset);
        scrollOffset = Math.round(scrollOffset / (float) itemHeight) * itemHeight;
        invalidate();
    }

    public int getCurrentItemPosition() {
        // An empty list reports position 0. Rounding picks the item nearest the centre line:
        // offset 130 with itemHeight 88 gives 1.48, so item 1.
        if (data.isEmpty()) return 0;
        int position = Math.round(scrollOffset / (float) itemHeight);
        return Math.max(0, Math.min(data.size() - 1, position));
    }

    public void setSelectedItemPosition(int position, boolean animated) {
        if (data.isEmpty()) return;
        position = Math.max(0, Math.min(data.size() - 1, position));
        int target = position * itemHeight;
        scroller.forceFinished(true);
        if (animated) {
            // An animated move runs for SETTLE_DURATION ms and reaches scrollOffset only through
            // computeScroll.
            scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, SETTLE_DURATION);
        } else {
            scrollOffset = target;
        }
        invalidate();
    }

    @Override
    public void setDebug(boolean key_Debug) {
        debug = key_Debug;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxTextWidth = 0;
        for (String item : data) {
            maxTextWidth = Math.max(maxTextWidth, textPaint.measureText(item));
        }
        int width = resolveSize((int) maxTextWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(itemHeight * VISIBLE_ITEM_COUNT + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int contentTop = getPaddingTop();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float centerY = contentTop + contentHeight / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        int current = getCurrentItemPosition();

        // Only items whose centres lie within half the content height of the centre line, plus one
        // extra on each side, are drawn; the loop bounds then limit this range to valid indices.
        int first = (int) Math.floor((scrollOffset - contentHeight / 2f) / itemHeight) - 1;
        int last = (int) Math.ceil((scrollOffset + contentHeight / 2f) / itemHeight) + 1;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifts the baseline so the text's vertical middle sits on itemCenter; ascent is
        // negative, so the shift is downward.
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        canvas.save();
        canvas.clipRect(getPaddingLeft(), contentTop, getWidth() - getPaddingRight(), contentTop + contentHeight);
        for (int i = Math.max(0, first); i <= Math.min(data.size() - 1, last); i++) {
            float itemCenter = centerY + i * itemHeight - scrollOffset;
            // distance is 0 on the centre line and 1 at the content edge or beyond, so alpha falls
            // from 255 to 102 (255 * 0.4) across that range.
            float distance = Math.min(1f, Math.abs(itemCenter - centerY) / (contentHeight / 2f));
            textPaint.setColor(i == current ? selectedTextColor : textColor);
            textPaint.setAlpha((int) (255 * (1f - 0.6f * distance)));
            canvas.drawText(data.get(i), centerX, itemCenter + baselineShift, textPaint);
            if (debug) {
                canvas.drawRect(getPaddingLeft(), itemCenter - itemHeight / 2f,
                        getWidth() - getPaddingRight(), itemCenter + itemHeight / 2f, debugPaint);
            }
        }
        canvas.restore();
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2f, getWidth() - getPaddingRight(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2f, getWidth() - getPaddingRight(), centerY + itemHeight / 2f, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) return false;
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture once the wheel has
                // received the down event.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                scroller.forceFinished(true);
                lastTouchY = downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Movement counts as a drag only after it passes touchSlop from the down point;
                // anything smaller stays a tap.
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Moving the finger up lowers event Y, which makes lastTouchY - Y positive and
                    // advances the wheel toward later items.
                    scrollOffset = clampOffset(scrollOffset + (int) (lastTouchY - event.getY()));
                    lastTouchY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Velocity is measured in px per second and capped at maxFlingVelocity; the
                    // fling uses -velocity because the offset grows as the finger moves up.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        scroller.fling(0, scrollOffset, 0, -velocity, 0, 0, 0, maxOffset());
                        // The fling's end is snapped to the nearest whole item before it animates,
                        // so the wheel stops exactly on an item without a separate settle.
                        int end = Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight;
                        scroller.setFinalY(clampOffset(end));
                        invalidate();
                    } else {
                        settle();
                    }
                } else {
                    // A tap above or below the centre line moves that item to the centre.
                    int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
                    float centerY = getPaddingTop() + contentHeight / 2f;
                    // steps counts whole items from the centre to the touch point: a tap 100 px
                    // below centre with itemHeight 88 rounds 1.14 to 1, moving one item later.
                    int steps = Math.round((event.getY() - centerY) / itemHeight);
                    setSelectedItemPosition(getCurrentItemPosition() + steps, true);
                    performClick();
                }
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle();
                recycleVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each frame copies the Scroller position into scrollOffset and invalidates again, so
            // drawing continues until the animation ends.
            scrollOffset = clampOffset(scroller.getCurrY());
            invalidate();
        }
    }

    private void settle() {
        // Nothing starts when the offset already sits on an item.
        int target = clampOffset(Math.round(scrollOffset / (float) itemHeight) * itemHeight);
        if (target != scrollOffset) {
            scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, SETTLE_DURATION);
            invalidate();
        }
    }

    private int maxOffset() {
        // With one item or none the range is 0, so every offset clamps to 0.
        return Math.max(0, (data.size() - 1) * itemHeight);
    }

    private int clampOffset(int offset) {
        return Math.max(0, Math.min(maxOffset(), offset));
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
