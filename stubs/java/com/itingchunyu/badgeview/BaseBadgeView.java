// Stand-in for BadgeView (com.itingchunyu.badgeview), not served by Maven Central: a badge drawn in its
// own bounds, a round mark with the count in it (99+ above 99), or a small dot for a count of 0.
package com.itingchunyu.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Measures the badge from count: an 8 dp dot for 0 or less, otherwise a pill 16 dp high and at
 * least 16 dp wide (text width plus 8 dp). onDraw centres that shape, shrunk to fit the view's
 * bounds, and centres the text vertically by its font metrics.
 */
public class BaseBadgeView extends View {

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private int count;

    public BaseBadgeView(Context context) {
        this(context, null);
    }

    public BaseBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        badgePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setBadgeCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public void setBadgeShown(boolean shown) {
        setVisibility(shown ? VISIBLE : INVISIBLE);
    }

    public void setBadgeColor(int color) {
        badgePaint.setColor(color);
        invalidate();
    }

    private String text() {
        return count <= 0 ? null : count > 99 ? "99+" : String.valueOf(count);
    }

    private float badgeWidth(String text) {
        return text == null ? 8 * density : Math.max(16 * density, textPaint.measureText(text) + 8 * density);
    }

    private float badgeHeight(String text) {
        return (text == null ? 8 : 16) * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        String text = text();
        setMeasuredDimension(resolveSize((int) Math.ceil(badgeWidth(text)), widthMeasureSpec),
                resolveSize((int) Math.ceil(badgeHeight(text)), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = text();
        float width = Math.min(getWidth(), badgeWidth(text));
        float height = Math.min(getHeight(), badgeHeight(text));
        rect.set((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2, (getHeight() + height) / 2);
        canvas.drawRoundRect(rect, height / 2, height / 2, badgePaint);
        if (text != null) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(text, rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }
}
