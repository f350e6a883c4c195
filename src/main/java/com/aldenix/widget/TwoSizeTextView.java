/*
 * Builds a horizontal row of two child TextViews in the constructor. The first shows the text
 * attribute at 70% of the text size, and the second holds the value set later. Both take the
 * colour attribute when it is given.
 */
package com.aldenix.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two texts on one baseline: a small first text (a label or currency sign, taken from
 * android:text) followed by a larger second text (the value, set with {@link #setSecondText}).
 * android:textSize is the size of the second text, the first is drawn at 70% of it;
 * android:textColor colours both.
 */
public class TwoSizeTextView extends LinearLayout {

    /**
     * The order here fixes the indices read below: 0 is the size, 1 is the colour and 2 is the
     * first text.
     */
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text};
    private static final float FIRST_TEXT_SCALE = 0.7f;

    private final TextView firstTextView;
    private final TextView secondTextView;

    public TwoSizeTextView(Context context) {
        this(context, null);
    }

    public TwoSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.TOP);
        // Baseline alignment lines the two text sizes up on one baseline instead of at their tops.
        setBaselineAligned(true);

        // Default when no size attribute is given: 16 sp in pixels. At density 2 with normal font
        // scale that is 32 px, which gives 22.4 px for the first text.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
        ColorStateList color = null;
        CharSequence firstText = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            size = a.getDimension(0, size);
            color = a.getColorStateList(1);
            firstText = a.getText(2);
            a.recycle();
        }

        firstTextView = new TextView(context);
        // Sizes are set in pixels because getDimension and applyDimension already return pixels.
        firstTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * FIRST_TEXT_SCALE);
        firstTextView.setText(firstText);
        secondTextView = new TextView(context);
        secondTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        // Without a colour attribute, both children keep their default text colours.
        if (color != null) {
            firstTextView.setTextColor(color);
            secondTextView.setTextColor(color);
        }
        addView(firstTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(secondTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setSecondText(String text) {
        secondTextView.setText(text);
    }

    public TextView getSecondTextView() {
        return secondTextView;
    }
}
