/*
 * Holds the geometry for a scroll indicator: item count, rows (spanCount) and items visible per
 * screen, with the visible width defaulting to the display width. widgetWidth gives the full
 * scrollable content width. width and offset scale that content onto an indicator track, whose
 * length IndicatorView passes in as the position argument.
 */
package com.aldenix.zmjx.home.ui.indicator;

import android.content.Context;

/**
 *
 * 表示信息对象
 *
 */
public class DefaultInstructed implements Instructed{
    protected int itemCount;
    protected int spanCount;
    protected int showCount;
    private Context context;
    protected int viewWidth ;

    public DefaultInstructed(Context context, int itemCount, int showCount){
        this.context = context.getApplicationContext();
        this.showCount = showCount;
        this.itemCount = itemCount;
        // The constructor without spanCount treats the list as a single row.
        this.spanCount = 1;
        this.viewWidth =context.getResources().getDisplayMetrics().widthPixels;
    }

    public DefaultInstructed(Context context, int itemCount,int spanCount, int showCount){
        this.context = context.getApplicationContext();
        this.showCount = showCount;
        this.itemCount = itemCount;
        this.spanCount = spanCount;
        this.viewWidth =context.getResources().getDisplayMetrics().widthPixels;
    }

    public void setItemCount(int itemCount){
        this.itemCount = itemCount;
    }

    public float widgetWidth() {
        // Content width is the number of columns, ceil(itemCount / spanCount), times the item
        // width. Example: 10 items, 2 rows, 4 shown, 1080px view: itemWidth = 270, 5 columns,
        // widgetWidth = 1350.
        return (float) (this.itemWidth() * Math.ceil((float) this.itemCount / (float) this.spanCount));
    }

    public float viewWidth() {
        return (float) this.viewWidth;
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    public float itemWidth() {
        // Item width is the visible width divided evenly among showCount items.
        return this.viewWidth() / (float) this.showCount;
    }

    public int fixedItemPosition(int position) {
        int row = (int) Math.ceil((float) this.itemCount / (float) this.spanCount);
        // Maps a row-major index to column-major order. Example: 10 items in 2 rows gives row = 5,
        // so position 3 maps to 3/2 + (3%2)*5 = 6.
        return position / this.spanCount + position % this.spanCount * row;
    }

    public float width(int position) {
        // Thumb length is the track length times the visible fraction of the content. Example: a
        // 100px track with 1080 visible of 1350 gives 80px.
        return  position*this.viewWidth() / this.widgetWidth();
    }

    public float offset(int position, float offset) {
        // Scales the content scroll onto the track space left after the thumb. Example: track 100,
        // thumb 80, scroll 270 of a maximum 270 gives 20, so the thumb ends at the track's end.
        return  (position-this.width(position))*offset / (this.widgetWidth() - this.viewWidth());
    }

    public int getRowNumberByPosition(int position) {
        // Returns position modulo spanCount.
        return position % spanCount;
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getShowCount() {
        return showCount;
    }

    public int getSpanCount() {
        return spanCount;
    }
}
