/*
 * Extends PtrFrameLayout with its own drawing. When the homepage flag is set, it plots a parabola
 * point by point from a start point, through a point 60 pixels above the control point, to an end
 * point. It also draws text centred above the control point until release is allowed. Callers
 * supply the control point, endX and the posY threshold through setters, while startX, startY and
 * endY stay zero after initialization. Once a draw sees controlY above posY, canRelease latches
 * true, and only setCanRelease can clear it.
 */
package com.aldenix.pulltorefresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

public class PtrClassicFrameLayout extends PtrFrameLayout {

    private Paint paintCurve;
    private Paint paintRing;
    private Paint paintText;

    private int controlX;
    private int controlY;
    private int startX;
    private int startY;
    private int endX;
    private int endY;
    private int posY;
    private Boolean isHomepage = false;
    /**
     * Takes isHomepage's initial value, so it starts false.
     */
    private Boolean canRelease = isHomepage;

    public PtrClassicFrameLayout(Context context) {
        super(context);
        initViews();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }


    /**
     * Builds three dark-gray anti-aliased paints: a 3-pixel stroke for curve points, a 6-pixel
     * stroke and filled 30-pixel text. It also places the curve's start at the origin and its end
     * on y 0.
     */
    private void initViews() {

        paintCurve = new Paint();
        paintCurve.setColor(Color.DKGRAY);
        paintCurve.setAntiAlias(true);
        paintCurve.setStyle(Paint.Style.STROKE);
        paintCurve.setStrokeWidth(3);

        paintRing = new Paint();
        paintRing.setColor(Color.DKGRAY);
        paintRing.setAntiAlias(true);
        paintRing.setStyle(Paint.Style.STROKE);
        paintRing.setStrokeWidth(6);

        paintText = new Paint();
        paintText.setColor(Color.DKGRAY);
        paintText.setAntiAlias(true);
        paintText.setStyle(Paint.Style.FILL);
        paintText.setStrokeWidth(1);
        paintText.setTextSize(30);

        startX = 0;
        startY = 0;
        endY = 0;

    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The saved count lets restoreToCount undo any canvas state changes made during this draw.
        final int clipSaveCount = canvas.save();

        if (isHomepage) {
            // Draws one point for each integer x from startX up to, but not including, endX, so
            // nothing is drawn when endX is not greater than startX.
            for (int x = startX; x < endX; x++) {
                int y = (int) getY(x);
                canvas.drawPoint(x, y, paintCurve);
            }
        }

        // The measured width is halved below to centre the text horizontally on controlX.
        int textW = (int) paintText.measureText("");
        // Crossing the posY threshold enables release, and nothing in onDraw sets it back to
        // false.
        if (getControlY() > posY) {
            canRelease = true;
        }
        if (!canRelease) {
            // The text baseline sits 16 pixels above the control point.
            canvas.drawText("", getControlX() - textW / 2, getControlY() - 16, paintText);
        }


        canvas.restoreToCount(clipSaveCount);
    }


    // Parabola y = a*x^2 + b*x + d through the start, (raised) control and end points.
    private float getY(float x) {
        float pointX = startX;
        float pointY = startY;
        float pointX1 = getControlX();
        // Subtracting 60 moves the middle point 60 pixels up the screen, so the curve peaks above
        // the control point.
        float pointY1 = getControlY() - 60;
        float pointX2 = endX;
        float pointY2 = endY;
        float diff12 = pointX1 - pointX2;
        float diff20 = pointX2 - pointX;
        float diff01 = pointX - pointX1;
        float squareX = pointX * pointX;
        // Example: with start (0,0), control (50,100) and end (100,0), the middle point is
        // (50,40). That gives a = 4000 / -250000 = -0.016, b = 0.8 + 0.8 = 1.6 and d = 0, so
        // getY(50) = -40 + 80 = 40.
        float a = (pointY * diff12 + pointY1 * diff20 + pointY2 * diff01)
                / (diff12 * squareX + pointX1 * pointX1 * diff20 + pointX2 * pointX2 * diff01);
        float b = (pointY - pointY1) / diff01 - (pointX1 + pointX) * a;
        float d = pointY - squareX * a - pointX * b;
        float y = a * x * x + b * x + d;
        return y;

    }

    public int getPosY() {
        return posY;
    }

    /**
     * posY is the threshold that controlY must exceed in onDraw before canRelease becomes true.
     */
    public void setPosY(int posY) {
        this.posY = posY;
    }

    public int getEndX() {
        return endX;
    }

    public void setEndX(int endX) {
        this.endX = endX;
    }

    public int getControlX() {
        return controlX;
    }

    public void setControlX(int controlX) {
        this.controlX = controlX;
    }

    public int getControlY() {
        return controlY;
    }

    public void setControlY(int controlY) {
        this.controlY = controlY;
    }

    public Boolean getCanRelease() {
        return canRelease;
    }

    public void setCanRelease(Boolean canRelease) {
        this.canRelease = canRelease;
    }
}
