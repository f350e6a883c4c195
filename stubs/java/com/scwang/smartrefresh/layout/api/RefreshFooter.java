// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by Maven Central.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /** Shows or leaves the "no more data" state; returns whether the footer shows that state. */
    boolean setNoMoreData(boolean noMoreData);
}
