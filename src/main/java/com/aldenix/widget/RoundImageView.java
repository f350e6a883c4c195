/*
 * Clips the image drawing to a rounded rectangle that covers the whole view, rebuilding the clip
 * shape on every draw from the current size.
 */
package com.aldenix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView whose content is clipped to rounded corners.
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * Corner radius in dp; the constructor multiplies it by display density, so at density 3 the
     * radius is 12 px.
     */
    private static final float DEFAULT_RADIUS_DP = 4f;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float radius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = DEFAULT_RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // Saving first and restoring to that count afterwards keeps the clip from affecting
        // anything drawn on this canvas later.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
