/*
 * Draws solid dividers between RecyclerView items in a linear list and reserves space for them.
 * getItemOffsets gives each item a gap of mItemSize after it (below it for VERTICAL, to its right
 * for HORIZONTAL). onDraw paints a rectangle of that same size into each gap, so the two must
 * agree on which positions get a divider. setButtonH, setNoBotton and noLRLine change the offsets
 * of the first and last adapter positions, while the orientation is fixed at construction.
 */
package com.aldenix.zmjx.base.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * 自定义的Item的分隔线
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    //画笔
    private Paint mPaint;

    //分割线的方向  默认 竖向
    private int mOrientation = LinearLayoutManager.VERTICAL;
    //分割线的大小
    private int mItemSize = 1;

    //Item 列表的最后一条没有分隔线
    private boolean noBotton = false;

    //Item 第一条距离顶部的距离
    private int buttonH = 0;

    //第一条和最后一条 没有分隔线
    private boolean noLRLine = false;

    /**
     * 默认的分隔线 白色
     */
    public DividerItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
        // Only VERTICAL or HORIZONTAL is accepted; any other value throws before the paint is set
        // up.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请传入正确参数");
        }
        // The default size of 1 is taken as dp, converted to pixels and truncated: at density 3.0
        // it becomes 3 px, at 1.5 it becomes 1 px.
        mItemSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mItemSize, context.getResources().getDisplayMetrics());
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 指定颜色和大小 的分隔线
     *
     * @param dividerColor 指定颜色
     * @param dividerSize  分隔线大小
     */
    public DividerItemDecoration(Context context, int orientation, int dividerColor, int dividerSize) {
        mOrientation = orientation;
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请传入正确参数");
        }
        // Unlike the default constructor, dividerSize is used as raw pixels with no dp conversion.
        mItemSize = dividerSize;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        //画水平方向的分隔线
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {//画垂直方向的分隔线
            drawHorizontal(c, parent);
        }

    }

    /**
     * 画垂直方向的分隔线
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        // The bar spans the parent's width inside its left and right padding, the same for every
        // child.
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();
        // A divider is drawn for every attached child, not for every adapter item, except below the
        // last adapter item when noBotton leaves it no bottom offset.
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            final int position = parent.getChildLayoutPosition(child);
            // With a one-item list, buttonH 10 and noBotton set, position 0 is also the last
            // position, but getItemOffsets still gave it a bottom gap, so the bar is drawn there.
            if (noBotton && position == parent.getAdapter().getItemCount() - 1 && !(position == 0 && buttonH != 0)) {
                continue;
            }
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts just below the child's bottom margin and fills the bottom offset that
            // getItemOffsets reserved.
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + mItemSize;
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }

    /**
     * 画水平方向的分隔线
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        // Each bar spans the parent's height inside its top and bottom padding and sits right of
        // the child's right margin; it is drawn for every attached child, since noLRLine affects
        // only the offsets.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + mItemSize;
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //垂直方向
        if (mOrientation == LinearLayoutManager.VERTICAL) {

            int itemPosition = parent.getChildLayoutPosition(view);

            // The first-item check runs before the last-item check, so in a one-item list buttonH
            // wins and the item keeps its bottom gap even when noBotton is set.
            if (itemPosition == 0 && buttonH != 0) {
                outRect.set(0, buttonH, 0, mItemSize);
            } else {
                // With noBotton the last adapter item gets no gap at all.
                if (((parent.getAdapter().getItemCount() - 1) == itemPosition) && noBotton) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, 0, 0, mItemSize);
                }
            }

        } else {//水平方向
            int itemPosition = parent.getChildLayoutPosition(view);
            // Without noLRLine the first item also gets a leading gap, so the row starts with a
            // gap of mItemSize; with it only the trailing gap remains.
            if (itemPosition == 0) {
                if (noLRLine) {
                    outRect.set(0, 0, mItemSize, 0);
                } else {
                    outRect.set(mItemSize, 0, mItemSize, 0);
                }
            } else {
                // The last item loses its trailing gap only with noLRLine; a one-item list takes
                // the position-0 branch above instead.
                if ((((parent.getAdapter().getItemCount() - 1) == itemPosition)) && noLRLine) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, 0, mItemSize, 0);
                }
            }
        }

    }

    /*
     *Item 第一条距离顶部的距离
     */
    public void setButtonH(int buttonH) {
        // Used directly in pixels as the first item's top offset; 0 turns it off.
        this.buttonH = buttonH;
    }

    /**
     * Item 列表的最后一条没有底部分隔线
     */
    public void setNoBotton(boolean noBotton) {
        // Read by getItemOffsets and drawVertical, so it has no effect in HORIZONTAL orientation.
        this.noBotton = noBotton;
    }

    /**
     * Item 第一条和最后一条没有分隔线
     */
    public void noLRLine(boolean noLRLine) {
        // Read only by the HORIZONTAL branch of getItemOffsets.
        this.noLRLine = noLRLine;
    }
}
