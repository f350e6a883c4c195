/*
 * Draws a rounded background bar with a rounded thumb on top of it. The owner binds a
 * DefaultInstructed, then reports scrolling through instructedAt (absolute) or instructedMoved
 * (adds a delta); each call redraws. onDraw asks the bound object for the thumb's left edge and
 * length from this view's width. onDraw dereferences instructed, so bindInstructed has to run
 * before the first draw.
 */
package com.aldenix.zmjx.home.ui.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.aldenix.zmjx.R;

/**
 *
 * 简单的指示器
 */
public class IndicatorView extends View {

    private Paint mPaint;
    private RectF mRect;
    private Paint mBackgroundPaint;
    private RectF mBackground;
    private int round;
    /**
     * Scroll amount passed as the second argument of instructed.offset when drawing.
     */
    private float instructedOffset = 0;
    private DefaultInstructed instructed;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    public void resetOffset(){
        instructedOffset = 0;
        invalidate();
    }

    public void bindInstructed(final DefaultInstructed instructed){
        this.instructed = instructed;
        // The bar is shown only when items exceed one screenful. Example: 8 items with 2 rows and
        // 4 shown gives 8 > 8, false, so the view is GONE.
        if (instructed.getItemCount()>instructed.getSpanCount()*instructed.getShowCount()){
            setVisibility(View.VISIBLE);
        }else {
            setVisibility(View.GONE);
        }
    }

    public void instructedAt(int offset){
        instructedOffset = offset;
        invalidate();
    }

    public void instructedMoved(int offset){
        // Deltas accumulate until resetOffset or instructedAt overwrites the total.
        instructedOffset = instructedOffset + offset;
        invalidate();
    }

    private void init(Context context,AttributeSet attributeSet){
        TypedArray ta = context.obtainStyledAttributes(attributeSet,R.styleable.IndicatorView);
        // Styleable index 1 is the thumb color and index 0 the background color; the given
        // defaults apply when an attribute is unset.
        int color = ta.getColor(1,0xffed4f40);
        int background = ta.getColor(0,0xffe1e1e1);
        ta.recycle();
        mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mRect = new RectF();

        mBackgroundPaint = new Paint();
        mBackgroundPaint.setColor(background);
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setAntiAlias(true);
        mBackground = new RectF();
        // One corner radius is used for both the background and the thumb.
        round = getResources().getDimensionPixelSize(R.dimen.qb_px_3);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mBackground.left = 0;
        mBackground.right = getWidth();
        mBackground.top = 0;
        mBackground.bottom = getHeight();
        canvas.drawRoundRect(mBackground,round,round,mBackgroundPaint);

        // The thumb's left edge comes from offset and its right edge adds width, both measured
        // against this view's width.
        mRect.left = instructed.offset(getWidth(),instructedOffset);
        mRect.right = mRect.left + instructed.width(getWidth());
        mRect.top = 0;
        mRect.bottom = getHeight();
        canvas.drawRoundRect(mRect,round,round,mPaint);
    }
}
