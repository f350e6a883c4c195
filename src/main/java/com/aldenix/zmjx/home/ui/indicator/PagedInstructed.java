/*
 * Treats scrolling as whole pages of spanCount × showCount items. Content width is pages times the
 * visible width, and the thumb is the track divided by the page count. offset returns the caller's
 * value unchanged, so the caller supplies the thumb position directly.
 */
package com.aldenix.zmjx.home.ui.indicator;

import android.content.Context;

/**
 *
 * 分页指示信息
 */
public class PagedInstructed extends DefaultInstructed {

    public PagedInstructed(Context context, int itemCount,int spanCount,int showCount){
        super(context, itemCount,spanCount, showCount);
    }

    @Override
    public float width(int position) {
        // Example: 10 items with 2 rows of 4 gives ceil(10/8) = 2 pages, so a 100px track has a
        // 50px thumb. With no items there are 0 pages, and the thumb fills the whole track.
        int pageCount = (int) Math.ceil((float) itemCount/(spanCount*showCount));
        if (pageCount == 0){
            return position;
        }
        return ((float) position )  / pageCount;
    }

    @Override
    public float widgetWidth() {
        int pageCount = (int) Math.ceil((float) itemCount/(spanCount*showCount));
        return pageCount *viewWidth();
    }

    @Override
    public float offset(int position, float offset) {
        return offset;
    }
}
