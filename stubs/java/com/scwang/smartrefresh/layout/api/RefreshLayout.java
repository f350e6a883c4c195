// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by Maven Central.
package com.scwang.smartrefresh.layout.api;

/** What listeners and headers/footers may call on the refresh layout. */
public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout setNoMoreData(boolean noMoreData);
}
