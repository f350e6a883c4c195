/*
 * Keeps each selection as a fraction from 0 to 1 of the value range (normalizedMin, normalizedMax)
 * and converts to milliseconds only when values are read or reported. Touch handling picks the
 * nearer thumb on DOWN, moves it on MOVE with the minimum gap applied, and reports DOWN, optional
 * MOVE and a final UP to the listener; drawing reads the same fractions, so every change just
 * calls invalidate.
 */
package com.aldenix.zmjx.videoclip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Two-thumb range bar over the frame strip of the video clip screen. Values are milliseconds
 * between absoluteMin and absoluteMax; the selected range never gets shorter than the minimum
 * cut time. The values span the bar's width minus one thumb width on each side (the thumbs sit
 * just outside the selected range), so the bar should be laid out one thumb width wider than the
 * frame strip on each side. Height: the strip height plus the frame lines.
 */
public class RangeSeekBar extends View {

    public enum Thumb {
        MIN, MAX
    }

    public interface OnRangeSeekBarChangeListener {
        /**
         * action is the MotionEvent action (DOWN when a thumb is touched, MOVE while it is
         * dragged if notifyWhileDragging is on, UP when it is released).
         */
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action,
                                         boolean isMin, Thumb pressedThumb);
    }

    private final long absoluteMin;
    private final long absoluteMax;
    private double normalizedMin = 0d;
    private double normalizedMax = 1d;
    private long minCutTime;
    private boolean notifyWhileDragging;
    private OnRangeSeekBarChangeListener listener;
    /**
     * The thumb grabbed on the current touch, or null when the gesture did not start on a thumb;
     * cleared after the UP report.
     */
    private Thumb pressedThumb;

    private final float thumbWidth;
    private final float lineWidth;
    private final int barHeight;
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint();
    private final Paint linePaint = new Paint();

    public RangeSeekBar(Context context, long absoluteMin, long absoluteMax) {
        super(context);
        this.absoluteMin = absoluteMin;
        this.absoluteMax = absoluteMax;
        thumbWidth = dp(10);
        lineWidth = dp(2);
        barHeight = (int) (dp(55) + lineWidth * 2);
        thumbPaint.setColor(Color.WHITE);
        shadowPaint.setColor(0x99000000);
        linePaint.setColor(Color.WHITE);
        setFocusable(true);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The setters clamp only against 0, 1 and the other thumb; the minimum cut time is applied
     * only while dragging.
     */
    public void setSelectedMinValue(long value) {
        normalizedMin = Math.max(0d, Math.min(normalizedMax, toNormalized(value)));
        invalidate();
    }

    public void setSelectedMaxValue(long value) {
        normalizedMax = Math.min(1d, Math.max(normalizedMin, toNormalized(value)));
        invalidate();
    }

    public long getSelectedMinValue() {
        return toValue(normalizedMin);
    }

    public long getSelectedMaxValue() {
        return toValue(normalizedMax);
    }

    /**
     * Shortest range, in ms, the thumbs can be dragged to.
     */
    public void setMin_cut_time(long minCutTime) {
        this.minCutTime = minCutTime;
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * With an empty or inverted range every value maps to 0 instead of dividing by zero.
     */
    private double toNormalized(long value) {
        long range = absoluteMax - absoluteMin;
        return range <= 0 ? 0d : (value - absoluteMin) / (double) range;
    }

    private long toValue(double normalized) {
        // Example: for 0 to 60000 ms, a fraction of 0.25 gives 15000.
        return Math.round(absoluteMin + normalized * (absoluteMax - absoluteMin));
    }

    private double minGap() {
        long range = absoluteMax - absoluteMin;
        // Example: a 3000 ms minimum cut over a 60000 ms range gives a gap of 0.05; a minimum
        // longer than the range is capped at the whole bar.
        return range <= 0 ? 0d : Math.min(1d, minCutTime / (double) range);
    }

    private float rangeWidth() {
        return Math.max(0f, getWidth() - thumbWidth * 2);
    }

    private float toScreenX(double normalized) {
        // Example: width 720 px and thumb width 30 px leave 660 px, so fraction 0.5 is drawn at x
        // = 30 + 330 = 360.
        return (float) (thumbWidth + normalized * rangeWidth());
    }

    private double screenToNormalized(float x) {
        float width = rangeWidth();
        if (width <= 0) {
            return 0d;
        }
        // Clamped so a touch beyond either end pins the thumb at the end of the range.
        return Math.max(0d, Math.min(1d, (x - thumbWidth) / width));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified width falls back to the screen width; the height stays barHeight unless
        // the parent fixes it exactly.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getResources().getDisplayMetrics().widthPixels : MeasureSpec.getSize(widthMeasureSpec);
        int height = barHeight;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float minX = toScreenX(normalizedMin);
        float maxX = toScreenX(normalizedMax);
        float height = getHeight();
        // everything outside the selected range is shaded
        if (minX > thumbWidth) {
            canvas.drawRect(thumbWidth, 0, minX, height, shadowPaint);
        }
        if (maxX < getWidth() - thumbWidth) {
            canvas.drawRect(maxX, 0, getWidth() - thumbWidth, height, shadowPaint);
        }
        // frame lines along the selected range
        canvas.drawRect(minX, 0, maxX, lineWidth, linePaint);
        canvas.drawRect(minX, height - lineWidth, maxX, height, linePaint);
        // thumbs just outside the range
        canvas.drawRect(minX - thumbWidth, 0, minX, height, thumbPaint);
        canvas.drawRect(maxX, 0, maxX + thumbWidth, height, thumbPaint);
    }

    private Thumb findThumb(float x) {
        // Compares the touch with the thumb centres, half a thumb width outside the range edges,
        // with a reach of one and a half thumb widths; when both thumbs are in reach the nearer
        // wins, a tie going to MIN.
        float minX = toScreenX(normalizedMin) - thumbWidth / 2;
        float maxX = toScreenX(normalizedMax) + thumbWidth / 2;
        float reach = thumbWidth * 1.5f;
        boolean nearMin = Math.abs(x - minX) <= reach;
        boolean nearMax = Math.abs(x - maxX) <= reach;
        if (nearMin && nearMax) {
            return Math.abs(x - minX) <= Math.abs(x - maxX) ? Thumb.MIN : Thumb.MAX;
        }
        return nearMin ? Thumb.MIN : nearMax ? Thumb.MAX : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedThumb = findThumb(event.getX());
                // A touch away from both thumbs falls through to the default View handling, and
                // later MOVE and UP events are ignored.
                if (pressedThumb == null) {
                    return super.onTouchEvent(event);
                }
                setPressed(true);
                ViewParent parent = getParent();
                if (parent != null) {
                    // Stops a scrolling parent from taking over the drag once a thumb is grabbed.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                notifyChange(MotionEvent.ACTION_DOWN);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb == null) {
                    return false;
                }
                trackTouch(event.getX());
                if (notifyWhileDragging) {
                    notifyChange(MotionEvent.ACTION_MOVE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            // A cancel is reported to the listener as UP too, and pressedThumb is cleared only
            // after the report so the listener still sees which thumb moved.
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb == null) {
                    return false;
                }
                trackTouch(event.getX());
                setPressed(false);
                notifyChange(MotionEvent.ACTION_UP);
                pressedThumb = null;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void trackTouch(float x) {
        double gap = minGap();
        if (pressedThumb == Thumb.MIN) {
            // The touch is taken as the thumb's centre, so half a thumb width is added (or
            // subtracted for MAX) to reach the range edge the thumb sits against.
            double value = screenToNormalized(x + thumbWidth / 2);
            // MIN stays at least gap below MAX; with MAX at 0.5 and gap 0.05 the MIN thumb stops
            // at 0.45.
            normalizedMin = Math.max(0d, Math.min(value, normalizedMax - gap));
        } else if (pressedThumb == Thumb.MAX) {
            double value = screenToNormalized(x - thumbWidth / 2);
            normalizedMax = Math.min(1d, Math.max(value, normalizedMin + gap));
        }
        invalidate();
    }

    private void notifyChange(int action) {
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue(), action,
                    pressedThumb == Thumb.MIN, pressedThumb);
        }
    }
}
