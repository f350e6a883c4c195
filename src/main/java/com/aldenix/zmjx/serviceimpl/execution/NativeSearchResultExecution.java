/*
 * Opens the native search-result page for /search/nativeSearchResult by passing the request's
 * search text and platform to AppRouter.startSuperRebateSearch.
 */
package com.aldenix.zmjx.serviceimpl.execution;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.SyncExecution;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.serviceimpl.model.SearchArgs;

@Service(path = "/search/nativeSearchResult")
public class NativeSearchResultExecution extends SyncExecution<SearchArgs> implements IService {
    /**
     * Unlike most executions here, no activity is passed on, and the arguments are not checked
     * before use.
     */
    @Override
    protected void onExecution(SearchArgs value, BridgeCallback bridgeCallback) {
        // 原生搜索结果页面
        AppRouter.startSuperRebateSearch(value.getSearchText(), value.getPlatform());
    }
}
