package com.aldenix.pulltorefresh;

import android.view.View;

public interface PtrHandler {

    /**
     * Called with the frame whose refresh is starting.
     */
    void onRefreshBegin(final PtrFrameLayout frame);

    /**
     * Check can do refresh or not. For example the content is empty or the first child is in view.
     * <p/>
     * {@link PtrDefaultHandler}
     */
    boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header);
}
