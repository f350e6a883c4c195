// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by Maven Central: the part a header and a footer share.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {

    /** The view the refresh layout places above (header) or below (footer) its content. */
    View getView();

    /** Called while the header/footer is pulled out or pushed back; percent is offset / height. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** Called when refreshing / loading starts. */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Called when refreshing / loading ends; returns how many ms to stay open before closing. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
