package com.aldenix.zmjx.videoclip;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Frame strip spacing: the first frame starts space px in from the left edge and the last of
 * frameCount frames ends space px before the right edge, so the strip lines up with the cut
 * area between the margins.
 */
public class EditSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int frameCount;

    public EditSpacingItemDecoration(int space, int frameCount) {
        this.space = space;
        this.frameCount = frameCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? space : 0;
        outRect.right = position == frameCount - 1 ? space : 0;
    }
}
