/*
 * Shows a paged "guess" feed of goods in the same pull-to-refresh layout used by the category
 * page: a best-sale card above an item list. initData wires the refresh, load-more, scroll and
 * spacing callbacks and then loads page 1. Each successful response moves page forward. When the
 * server reports no further page, load-more is switched off until the next refresh. The finish
 * listener set on the view model stops both refresh and load-more animations, and vibrates once
 * after a user pull.
 */
package com.aldenix.zmjx.ui.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.aldenix.util.LiveBus;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.DefaultCallback;
import com.aldenix.zmjx.business.live.base.BaseFragment;
import com.aldenix.zmjx.business.live.base.CommonViewModel;
import com.aldenix.zmjx.home.entry.CommonListEntry;
import com.aldenix.zmjx.ui.home.model.CommonCommodityModel;
import com.aldenix.zmjx.utils.ResourceUtils;
import com.aldenix.zmjx.utils.VibrateHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NewGuessFragment extends BaseFragment<CommonViewModel> {
    /**
     * Set only by a user pull and cleared after one vibration. The initial load from initData does
     * not vibrate.
     */
    private boolean vibrate;
    /**
     * Number of the next page to request. refreshData resets it to 1, and it grows only on
     * success, so a failed request retries the same page.
     */
    private int page;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    View topBtn;
    private DelegateAdapter delegateAdapter;
    private GuessBestSaleAdapter bestSaleAdapter;
    private GuessItemAdapter itemAdapter;
    final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

    /**
     * The bundle is empty; this fragment reads no arguments.
     */
    public static NewGuessFragment newInstance() {
        Bundle args = new Bundle();
        NewGuessFragment fragment = new NewGuessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initLayoutId() {
        return R.layout.category_page;
    }

    @Override
    public void initData() {
        super.initData();
        smartRefreshLayout.setEnableAutoLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            vibrate = true;
            refreshData();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getItemList(true));

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext(), VirtualLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (topBtn == null)
                    return;
                // The cast depends on the layout manager set above being a LinearLayoutManager.
                // The button becomes visible once the first visible item is not position 0.
                int firstvisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (firstvisible == 0) {
                    topBtn.setVisibility(View.GONE);
                } else {
                    topBtn.setVisibility(View.VISIBLE);
                }
                // event 56: list scroll state changed
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LiveBus.publish(56, false);
                } else {
                    LiveBus.publish(56, true);
                }
            }
        });
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                // Every item except the one at layout position 0, which is the best-sale card,
                // gets the qb_px_15 top gap.
                int top = layoutParams.getViewLayoutPosition();
                if (top != 0) {
                    outRect.top = ResourceUtils.getSize(R.dimen.qb_px_15);
                }
            }
        });
        refreshData();
        getViewModel().setFinishListener(() -> {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            if (vibrate) {
                vibrate = false;
                VibrateHelper.refreshVibrate();
            }
        });
    }

    private void refreshData() {
        page = 1;
        // Turns load-more back on in case the last page had turned it off earlier.
        smartRefreshLayout.setNoMoreData(false);
        getItemList(false);
    }

    private void getItemList(boolean append) {
        // Ten goods per page. A refresh and a load-more both read the shared page field, so a
        // load-more after a refresh asks for page 2.
        RequestServer.getNewServer().guessLike(page, 10)
                .callback(getViewModel(), new DefaultCallback<CommonListEntry<CommonCommodityModel>>() {
                    @Override
                    public void onSuccess(CommonListEntry<CommonCommodityModel> model) {
                        // page grows before the list is updated. For example, a refresh asks for
                        // page 1, and on success the next load-more asks for page 2.
                        page++;
                        setupListData(model.getEntry(), append);
                        if (!model.isHasNext()) {
                            // From here on, auto load-more stops until refreshData clears the
                            // flag.
                            smartRefreshLayout.setNoMoreData(true);
                        }
                    }
                });
    }

    /**
     * On a fresh load, item 0 fills the best-sale card and the rest fill the list. For example, 10
     * goods give one card and 9 rows. Before a fresh load has created itemAdapter, an append is
     * handled as a fresh load.
     */
    private void setupListData(List<CommonCommodityModel> goods, boolean append) {
        if (append && itemAdapter != null) {
            itemAdapter.appendList(goods);
        } else {
            if (bestSaleAdapter == null) {
                bestSaleAdapter = new GuessBestSaleAdapter(getContext(), null);
                adapters.add(bestSaleAdapter);
            }
            if (goods.size() > 0) {
                bestSaleAdapter.setData(goods.get(0));
            } else if (bestSaleAdapter.getData() != null) {
                // setData ignores null, so an empty load puts an empty card in the old one's place.
                int index = adapters.indexOf(bestSaleAdapter);
                bestSaleAdapter = new GuessBestSaleAdapter(getContext(), null);
                adapters.set(index, bestSaleAdapter);
                delegateAdapter.setAdapters(adapters);
            }
            if (itemAdapter == null) {
                // The list adapter and the one-time addAdapters call exist only after the first
                // fresh load, so an append before that goes through this branch instead.
                itemAdapter = new GuessItemAdapter(getContext(), null);
                adapters.add(itemAdapter);
                delegateAdapter.addAdapters(adapters);
            }
            // The list is cleared before refilling so that a refresh replaces rows instead of
            // adding to them.
            itemAdapter.clearData();
            if (goods.size() > 1) {
                itemAdapter.appendList(goods.subList(1, goods.size()));
            }
        }
    }

    List<CommonCommodityModel> mDatas = new ArrayList<>();


}
