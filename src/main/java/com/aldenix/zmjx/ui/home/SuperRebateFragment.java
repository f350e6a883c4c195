/*
 * Shows the super-rebate page as one vertical list built from stacked delegate adapters: a stats
 * header, ad adapters inserted after it, a category tab bar, a two-column goods grid and, when the
 * first goods page is empty, a no-data row. refresh() starts three independent requests. The
 * category reply picks a default category and then loads goods, so goods are fetched only after
 * categories arrive or after the tab adapter reports a new query. page, catId, field, platform and
 * sortType are the shared query state read by every goods request, and goodsRequestId lets a reply
 * be dropped when a newer request has replaced it. A scroll listener fades the top bar in as the
 * header scrolls away.
 */
package com.aldenix.zmjx.ui.home;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.aldenix.util.LiveBus;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.api.NewApi;
import com.aldenix.zmjx.business.http.DefaultCallback;
import com.aldenix.zmjx.business.http.model.CommonEntry;
import com.aldenix.zmjx.business.live.base.BaseFragment;
import com.aldenix.zmjx.business.live.base.CommonViewModel;
import com.aldenix.zmjx.home.entry.AdvertstEntry;
import com.aldenix.zmjx.home.entry.CommonListEntry;
import com.aldenix.zmjx.home.model.AdvertstModel;
import com.aldenix.zmjx.home.ui.lottery.LotteryAdapter;
import com.aldenix.zmjx.network.RequestHelper;
import com.aldenix.zmjx.ui.home.model.SuperRebateGoodsModel;
import com.aldenix.zmjx.ui.home.model.SuperRebateModel;
import com.aldenix.zmjx.ui.home.model.SuperRebateTabModel;
import com.aldenix.zmjx.utils.LoginHelper;
import com.aldenix.zmjx.utils.ResourceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 超级返利页
 */
public class SuperRebateFragment extends BaseFragment<CommonViewModel> implements SuperRebateTabAdapter.OnQueryChangedListener {

    /**
     * Scroll distances in pixels for the top bar fade: offsets under min_threshold count as no
     * scroll, and threshold is the distance at which the bar is fully opaque.
     */
    private static final int min_threshold = ResourceUtils.getSize(R.dimen.qb_px_10);
    private static final int threshold = ResourceUtils.getSize(R.dimen.qb_px_168);
    /**
     * Sentinel meaning no category has been chosen yet; the first category reply replaces it with
     * the id of its first entry.
     */
    private static final int UNDEFINED_CATEGORY_ID = Integer.MIN_VALUE;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    View topBar;
    private DelegateAdapter delegateAdapter;
    private SuperRebateMainAdapter rebateMainAdapter;
    private SuperRebateTabAdapter tabAdapter;
    private SuperRebateGoodsAdapter goodsAdapter;
    private SuperRebateNoDataAdapter noDataAdapter;
    private SuperRebateBublesAdapter bublesAdapter;
    private LotteryAdapter lotteryAdapter;
    /**
     * Ad adapters currently inserted into delegateAdapter, kept so the next ad reply can remove
     * exactly these before adding new ones.
     */
    private List<DelegateAdapter.Adapter> adapters;

    /**
     * Goods query state sent with every goods request; platform starts at 1, and field and
     * sortType stay null until the tab adapter reports a query.
     */
    private int platform = 1;
    private int catId = UNDEFINED_CATEGORY_ID;
    private String sortType;
    private String field;
    /**
     * 1-based page of the goods list; refresh and onQueryChanged reset it to 1, and load-more
     * increases it.
     */
    private int page;
    /**
     * Incremented for each goods request so that a reply can tell whether a newer request was sent
     * after it.
     */
    private int goodsRequestId;


    public static Fragment newInstance() {
        Bundle args = new Bundle();
        SuperRebateFragment fragment = new SuperRebateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.super_rebate_page;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refresh();
        }
    }

    @Override
    public void initData() {
        super.initData();
        Context context = getContext();
        // Without a context no layout manager or adapter can be built, so the page stays empty.
        if (context == null) return;

        adapters = new ArrayList<>();
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context, VirtualLayoutManager.VERTICAL);
        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
        refreshLayout.setOnRefreshListener(reLayout -> refresh());
        // Load-more advances the page before requesting, so the reply is appended instead of
        // replacing the grid.
        refreshLayout.setOnLoadMoreListener(reLayout -> {
            page++;
            superRebateGoodsList();
        });
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                super.getItemOffsets(outRect, itemPosition, parent);
                // Positions equal to the adapter count minus two and minus one get no bottom
                // offset, and every other item gets a fixed bottom gap. The exempt positions come
                // from the number of adapters rather than items, so they move when ad or no-data
                // adapters are added or removed.
                int groupHeaderPosition = delegateAdapter.getAdaptersCount() - 2;
                if (!(itemPosition == groupHeaderPosition || itemPosition == groupHeaderPosition + 1)) {
                    outRect.bottom = ResourceUtils.getSize(R.dimen.qb_px_19);
                }
            }
        });
        // The view model calls this when a request finishes; it stops both the refresh and the
        // load-more spinners, whichever one was running.
        getViewModel().setFinishListener(() -> {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        });
        // Any event posted on LiveBus channel 43 reloads the page while this fragment is
        // subscribed.
        LiveBus.subscribeForMulti(43, this, Void.class, unused -> refresh());
        refresh();
        // Adapter order sets list order: stats header first, ads later inserted at index 1, then
        // the tab bar, then the goods grid. The no-data adapter is added only when the first goods
        // page is empty.
        rebateMainAdapter = new SuperRebateMainAdapter(getContext(), new SuperRebateModel());
        delegateAdapter.addAdapter(rebateMainAdapter);
        tabAdapter = new SuperRebateTabAdapter(getContext(), this);
        delegateAdapter.addAdapter(tabAdapter);
        goodsAdapter = new SuperRebateGoodsAdapter(getContext(), new ArrayList<>());
        delegateAdapter.addAdapter(goodsAdapter);
        noDataAdapter = new SuperRebateNoDataAdapter(getContext());
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the first item's offset drives the fade; once that item leaves the screen,
                // findViewByPosition returns null and the bar keeps its last alpha.
                View view = layoutManager.findViewByPosition(0);
                if (view == null) return;
                int top = view.getTop();
                // Example: with the first item moved up by half of threshold, alpha is 0.5. Past
                // threshold the value is clamped, so alpha stays 1. Under min_threshold alpha is
                // 0.
                float margin = Math.min(Math.abs(top), threshold);
                if (margin < min_threshold) {
                    margin = 0;
                }
                topBar.setAlpha(margin / threshold);
            }
        });
    }

    private void refresh() {
        // Logged-out users trigger no requests, so the lists keep what they last showed.
        if (!LoginHelper.hasLogin()) return;
        page = 1;
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(false);
        }
        // These three requests run independently; goods are loaded from the category callback so
        // that catId is set first.
        getSuperRebateInfo();
        getAdverst();
        superRebateCategoryList();
    }

    private void superRebateGoodsList() {
        // Captures the page and a new request id; the reply is applied only if neither has changed
        // in the meantime.
        final int requestPage = page;
        final int requestId = ++goodsRequestId;
        RequestHelper.obtain(NewApi.class)
                .getSuperRebateList2(catId, field, platform, sortType, page, 20)
                .callback(getViewModel(), new DefaultCallback<CommonListEntry<SuperRebateGoodsModel>>() {
                    @Override
                    public void onSuccess(CommonListEntry<SuperRebateGoodsModel> entry) {
                        // Example: a load-more request with id 3 for page 2 is still pending when
                        // a refresh sends id 4 for page 1. When reply 3 arrives, 3 differs from 4,
                        // so it is dropped instead of being appended to the new list.
                        if (requestId != goodsRequestId || requestPage != page) return;
                        List<SuperRebateGoodsModel> models = entry.getEntry();
                        if (models == null) {
                            models = new ArrayList<>();
                        }
                        // The first page replaces the grid and toggles the no-data row; the row is
                        // removed first so it is never added twice.
                        if (page == 1) {
                            delegateAdapter.removeAdapter(noDataAdapter);
                            if (models.size() == 0) {
                                delegateAdapter.addAdapter(noDataAdapter);
                            }
                            goodsAdapter.setDataList(models);
                        } else {
                            goodsAdapter.appendList(models);
                        }
                        // The no-more flag is only set here; it is cleared again in
                        // refresh and onQueryChanged.
                        if (!entry.isHasNext()) {
                            refreshLayout.setNoMoreData(true);
                        }
                    }
                });
    }

    private void superRebateCategoryList() {
        RequestHelper.obtain(NewApi.class).superRebateCategoryList()
                .callback(getViewModel(), new DefaultCallback<CommonListEntry<SuperRebateTabModel>>() {
                    @Override
                    public void onSuccess(CommonListEntry<SuperRebateTabModel> entry) {
                        // A missing or empty category list leaves the tabs unchanged and loads no
                        // goods.
                        if (entry == null || entry.getEntry() == null || entry.getEntry().size() == 0) {
                            return;
                        }
                        List<SuperRebateTabModel> list = entry.getEntry();
                        tabAdapter.setData(list);
                        // Only the first successful reply picks the default category; later
                        // refreshes keep the category already chosen.
                        if (catId == UNDEFINED_CATEGORY_ID) {
                            SuperRebateTabModel tabModel = list.get(0);
                            catId = tabModel.getCategoryId();
                        }
                        superRebateGoodsList();
                    }
                });
    }

    @Override
    public void onQueryChanged(int platform, int categoryId, String field, String sortType) {
        page = 1;
        this.platform = platform;
        this.catId = categoryId;
        this.field = field;
        this.sortType = sortType;
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(false);
        }
        superRebateGoodsList();
    }

    private void getSuperRebateInfo() {
        RequestHelper.obtain(NewApi.class).getSuperRebateInfo()
                .callback(getViewModel(), new DefaultCallback<CommonEntry<SuperRebateModel>>() {
                    @Override
                    public void onSuccess(CommonEntry<SuperRebateModel> entry) {
                        // A reply without data leaves the header showing its previous model.
                        if (entry.getEntry() != null) {
                            rebateMainAdapter.setData(entry.getEntry());
                        }
                    }
                });
    }


    private void getAdverst() {
        RequestHelper.obtain(NewApi.class).getAdverstPositionsByPosition("114")
                .callback(getViewModel(), new DefaultCallback<AdvertstEntry>() {
                    @Override
                    public void onSuccess(AdvertstEntry entry) {
                        List<AdvertstModel> models = entry.getEntry();
                        // With no ads in the reply, the ad adapters already shown stay in place.
                        if (models == null || models.size() == 0) return;
                        delegateAdapter.removeAdapters(adapters);
                        adapters.clear();
                        for (AdvertstModel model : models) {
                            setupData(model);
                        }
                        // Index 1 places the ads right after the stats header and before the tab
                        // bar.
                        delegateAdapter.addAdapters(1, adapters);
                    }
                });
    }

    /**
     * Adapters are created once and then given new data, so the same instances are reused across
     * refreshes. Models whose style is neither Lottery nor Bubles are ignored.
     */
    private void setupData(AdvertstModel model) {
        if ("Lottery".equals(model.getStyle())) {
            if (lotteryAdapter == null) {
                lotteryAdapter = new LotteryAdapter(getContext(), R.layout.super_rebate_banner, model, new SingleLayoutHelper());
            } else {
                lotteryAdapter.setData(model);
            }
            adapters.add(lotteryAdapter);
        } else if ("Bubles".equals(model.getStyle())) {
            if (bublesAdapter == null) {
                bublesAdapter = new SuperRebateBublesAdapter(getContext(), model);
            } else {
                bublesAdapter.setData(model);
            }

            adapters.add(bublesAdapter);
        }
    }
}
