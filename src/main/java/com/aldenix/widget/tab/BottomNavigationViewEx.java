package com.aldenix.widget.tab;

import android.content.Context;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * BottomNavigationView with index-based access to its items and switches for the shifting and
 * label-scaling effects.
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    private static final int LABEL_VISIBILITY_SELECTED = 0;
    private static final int LABEL_VISIBILITY_LABELED = 1;

    /** Label sizes and shift values of each item as built, kept so animation can be re-enabled. */
    private float[][] animationValues;

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shifting mode hides the labels of unselected items.
     */
    public BottomNavigationViewEx enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LABEL_VISIBILITY_SELECTED : LABEL_VISIBILITY_LABELED);
        return this;
    }

    /**
     * Item shifting moves the selected item sideways when labels are hidden.
     */
    public BottomNavigationViewEx enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }

    /**
     * Without animation the selected item's label keeps the size of the others and nothing
     * shifts on selection.
     */
    public BottomNavigationViewEx enableAnimation(boolean enable) {
        int count = getItemCount();
        if (animationValues == null) {
            animationValues = new float[count][];
            for (int i = 0; i < count; i++) {
                BottomNavigationItemView item = getBottomNavigationItemView(i);
                animationValues[i] = new float[]{
                        getLargeLabel(item).getTextSize(),
                        getFloatField(item, "shiftAmount"),
                        getFloatField(item, "scaleUpFactor"),
                        getFloatField(item, "scaleDownFactor")};
            }
        }
        for (int i = 0; i < count; i++) {
            BottomNavigationItemView item = getBottomNavigationItemView(i);
            float[] values = animationValues[i];
            if (enable) {
                getLargeLabel(item).setTextSize(TypedValue.COMPLEX_UNIT_PX, values[0]);
                setFloatField(item, "shiftAmount", values[1]);
                setFloatField(item, "scaleUpFactor", values[2]);
                setFloatField(item, "scaleDownFactor", values[3]);
            } else {
                getLargeLabel(item).setTextSize(TypedValue.COMPLEX_UNIT_PX, getSmallLabel(item).getTextSize());
                setFloatField(item, "shiftAmount", 0f);
                setFloatField(item, "scaleUpFactor", 1f);
                setFloatField(item, "scaleDownFactor", 1f);
            }
        }
        getBottomNavigationMenuView().updateMenuView();
        return this;
    }

    public int getItemCount() {
        return getMenu().size();
    }

    /**
     * Index of the checked item, or -1 when none is checked.
     */
    public int getCurrentItem() {
        Menu menu = getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isChecked()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Selects the item at index as a tap would: the selection listener is called and decides
     * whether the item becomes checked.
     */
    public BottomNavigationViewEx setCurrentItem(int index) {
        MenuItem item = getMenu().getItem(index);
        setSelectedItemId(item.getItemId());
        return this;
    }

    public BottomNavigationMenuView getBottomNavigationMenuView() {
        return (BottomNavigationMenuView) getChildAt(0);
    }

    public BottomNavigationItemView getBottomNavigationItemView(int position) {
        return (BottomNavigationItemView) getBottomNavigationMenuView().getChildAt(position);
    }

    public ImageView getIconAt(int position) {
        return getBottomNavigationItemView(position).findViewById(android.support.design.R.id.icon);
    }

    /**
     * Sets the icon size of one item, in dp.
     */
    public BottomNavigationViewEx setIconSizeAt(int position, float width, float height) {
        ImageView icon = getIconAt(position);
        float density = getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams params = icon.getLayoutParams();
        params.width = (int) (width * density + 0.5f);
        params.height = (int) (height * density + 0.5f);
        icon.setLayoutParams(params);
        return this;
    }

    private static TextView getLargeLabel(BottomNavigationItemView item) {
        return item.findViewById(android.support.design.R.id.largeLabel);
    }

    private static TextView getSmallLabel(BottomNavigationItemView item) {
        return item.findViewById(android.support.design.R.id.smallLabel);
    }

    // BottomNavigationItemView keeps its label scale and shift in private fields with no setters.
    private static float getFloatField(BottomNavigationItemView item, String name) {
        try {
            Field field = BottomNavigationItemView.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.getFloat(item);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setFloatField(BottomNavigationItemView item, String name, float value) {
        try {
            Field field = BottomNavigationItemView.class.getDeclaredField(name);
            field.setAccessible(true);
            field.setFloat(item, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
