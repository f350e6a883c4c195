/*
 * Supplies the pull-to-refresh header as a custom view for the refresh layout library, which
 * drives it through three callbacks. During a pull, onMoving maps the pull percentage onto the
 * ring's arc length and the picture's scale. onStartAnimator starts a looping rotation animator
 * that turns the arc. onFinish stops that animator, draws a full ring and returns how long the
 * finished header stays visible. The header writes sweep and rotation straight into the inner
 * PicView and invalidates it; PicView only draws what those two fields say.
 */
package com.aldenix.zmjx.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * The app's default pull-to-refresh header (set in MCApp): a 60dp strip with a round picture in
 * the middle. While pulling, the picture grows and its ring fills with the pull; while
 * refreshing the ring spins; when the refresh ends it stays a moment and is reset.
 */
public class PicsHeader extends InternalAbstract implements RefreshHeader {

    private static final int RING_COLOR = 0xFF999999;
    private static final int FINISH_STAY_MS = 300;

    private final PicView picView;
    /**
     * Created on the first refresh and reused for later ones. It is null until then, which is why
     * each use checks it.
     */
    private ValueAnimator spinner;

    public PicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The strip is at least 60dp tall, and the 28dp picture is centred in it by the
        // CENTER_IN_PARENT rule.
        setMinimumHeight(dp(60));
        picView = new PicView(context);
        LayoutParams lp = new LayoutParams(dp(28), dp(28));
        lp.addRule(CENTER_IN_PARENT);
        addView(picView, lp);
    }

    /**
     * Converts dp to pixels for the current density, truncated: at xhdpi (2x), dp(60) is 120 px
     * and dp(28) is 56 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // While the spinner runs, movement callbacks are ignored, so a header still moving during
        // the refresh does not reset the turning ring.
        if (spinner != null && spinner.isRunning()) {
            return;
        }
        // The pull fraction is clamped to 0..1 because a pull beyond the header height exceeds 1.
        // At percent 0.5 the arc is 165° and the scale 0.75. At 1.4 it is clamped to 1: 330° at
        // full size.
        float p = Math.max(0f, Math.min(1f, percent));
        picView.sweep = 330f * p;
        // Rotation goes back to 0 so the arc grows from the top, in case a previous refresh left
        // it turned.
        picView.rotation = 0;
        float scale = 0.5f + 0.5f * p;
        picView.setScaleX(scale);
        picView.setScaleY(scale);
        picView.invalidate();
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // The refresh may start before the pull reached full scale, so the size is forced to 1 and
        // the arc fixed at 270°.
        picView.setScaleX(1f);
        picView.setScaleY(1f);
        picView.sweep = 270f;
        if (spinner == null) {
            // One full turn every 800 ms, repeated without end, at constant speed because of the
            // linear interpolator.
            spinner = ValueAnimator.ofFloat(0f, 360f);
            spinner.setDuration(800);
            spinner.setRepeatCount(ValueAnimator.INFINITE);
            spinner.setInterpolator(new LinearInterpolator());
            spinner.addUpdateListener(animation -> {
                picView.rotation = (Float) animation.getAnimatedValue();
                picView.invalidate();
            });
        }
        // start() on the reused animator begins again from 0°.
        spinner.start();
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (spinner != null) {
            spinner.cancel();
        }
        // After cancel() the last rotation is discarded and a closed ring is drawn, marking the
        // refresh as done.
        picView.sweep = 360f;
        picView.rotation = 0;
        picView.invalidate();
        // The library keeps the finished header on screen for this many milliseconds before
        // closing it.
        return FINISH_STAY_MS;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animator repeats forever, so it is stopped here; otherwise it would keep updating a
        // view that is no longer shown.
        if (spinner != null) {
            spinner.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * The round picture: a light disc with a ring drawn over sweep degrees from the top.
     */
    private static class PicView extends View {
        private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        /**
         * Both fields are written directly by the header, which then calls invalidate(). Sweep is
         * in degrees of arc, rotation in degrees added to the start angle.
         */
        float sweep;
        float rotation;

        PicView(Context context) {
            super(context);
            discPaint.setColor(0x11000000);
            ringPaint.setColor(RING_COLOR);
            ringPaint.setStyle(Paint.Style.STROKE);
            ringPaint.setStrokeCap(Paint.Cap.ROUND);
            ringPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f,
                    context.getResources().getDisplayMetrics()));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float stroke = ringPaint.getStrokeWidth();
            // The oval is inset by the stroke width so the ring's stroke, which straddles the
            // path, is not clipped at the view's edges. Example: a 56 px view with a 5 px stroke
            // uses 5..51.
            rect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
            canvas.drawOval(rect, discPaint);
            // With no sweep, only the disc is drawn.
            if (sweep > 0) {
                // Canvas angles start at 3 o'clock and run clockwise, so -90 puts the arc's start
                // at the top before rotation is added.
                canvas.drawArc(rect, -90f + rotation, sweep, false, ringPaint);
            }
        }
    }
}
