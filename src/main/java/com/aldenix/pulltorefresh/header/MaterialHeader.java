package com.aldenix.pulltorefresh.header;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.aldenix.pulltorefresh.PtrFrameLayout;
import com.aldenix.pulltorefresh.PtrUIHandler;
import com.aldenix.pulltorefresh.indicator.PtrIndicator;
import com.aldenix.pulltorefresh.util.PtrLocalDisplay;

/**
 * Material-style header: a round white badge with a progress arc. While pulling, the arc grows
 * with the pull and the badge fades in; during a refresh the arc spins; it is reset when the
 * content is back at the top.
 */
public class MaterialHeader extends View implements PtrUIHandler {

    private static final int ARC_COLOR = Color.parseColor("#FF333333");
    private static final int BADGE_COLOR = Color.WHITE;
    private static final int SHADOW_COLOR = Color.parseColor("#22000000");

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final int badgeSize = PtrLocalDisplay.dp2px(40);
    private final int arcInset = PtrLocalDisplay.dp2px(11);

    private PtrFrameLayout frame;
    private float percent;
    private float rotation;
    private boolean refreshing;
    private ValueAnimator spinner;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        badgePaint.setColor(BADGE_COLOR);
        shadowPaint.setColor(SHADOW_COLOR);
        arcPaint.setColor(ARC_COLOR);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(PtrLocalDisplay.dp2px(2.5f));
    }

    /**
     * The frame this header belongs to; it is redrawn together with the header.
     */
    public void setPtrFrameLayout(PtrFrameLayout frame) {
        this.frame = frame;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = badgeSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (percent <= 0 && !refreshing) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getPaddingTop() + badgeSize / 2f;
        float radius = badgeSize / 2f;
        int alpha = (int) (255 * Math.min(1f, refreshing ? 1f : percent));
        shadowPaint.setAlpha(Math.min(alpha, 0x22));
        badgePaint.setAlpha(alpha);
        arcPaint.setAlpha(alpha);
        canvas.drawCircle(cx, cy + 2, radius, shadowPaint);
        canvas.drawCircle(cx, cy, radius, badgePaint);

        arcRect.set(cx - radius + arcInset, cy - radius + arcInset, cx + radius - arcInset, cy + radius - arcInset);
        float sweep = refreshing ? 270f : 300f * Math.min(1f, percent);
        canvas.drawArc(arcRect, -90f + rotation, sweep, false, arcPaint);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        stopSpinning();
        percent = 0;
        rotation = 0;
        invalidateWithFrame();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        refreshing = false;
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        refreshing = true;
        if (spinner == null) {
            spinner = ValueAnimator.ofFloat(0f, 360f);
            spinner.setDuration(1000);
            spinner.setRepeatCount(ValueAnimator.INFINITE);
            spinner.setInterpolator(new LinearInterpolator());
            spinner.addUpdateListener(animation -> {
                rotation = (Float) animation.getAnimatedValue();
                invalidate();
            });
        }
        spinner.start();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        stopSpinning();
        invalidateWithFrame();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        percent = ptrIndicator.getCurrentPercent();
        if (!refreshing) {
            rotation = 180f * Math.min(1f, percent);
        }
        invalidate();
    }

    private void stopSpinning() {
        refreshing = false;
        if (spinner != null) {
            spinner.cancel();
        }
    }

    private void invalidateWithFrame() {
        invalidate();
        if (frame != null) {
            frame.invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopSpinning();
    }
}
