/*
 * Shows a two-column grid of ItemInfoModel entries that GuessViewModel loads page by page. It has
 * pull-to-refresh, load-more, a back-to-top button and an empty or error placeholder. initData
 * wires the refresh layout, RecyclerView and grid adapter, then requests page 1. Requests go only
 * through the view model, and results land only in the LiveData observer that initViewObservable
 * sets. The listeners, observer, bus subscriptions and click handler all share the page counter.
 * Refresh paths reset it to 1, load-more advances it, and the observer steps it back after a
 * failed load.
 */
package com.aldenix.zmjx.home.ui;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.aldenix.util.LiveBus;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.live.base.BaseFragment;
import com.aldenix.zmjx.home.ui.recommand.RecommandGridAdapter;
import com.aldenix.zmjx.home.ui.sort.model.ItemInfoModel;
import com.aldenix.zmjx.home.viewmodel.GuessViewModel;
import com.aldenix.zmjx.utils.VibrateHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class GuessFragment extends BaseFragment<GuessViewModel> {
    /**
     * Items asked for per request, passed with the page number to getItemInfoList.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.no_network_ll)
    View noNetworkLl;

    @BindView(R.id.top_btn)
    View topBtn;

    private DelegateAdapter delegateAdapter;
    /**
     * One-based number of the page most recently requested.
     */
    private int page = 1;

    /**
     * Backs the grid adapter. The observer refills this same list instance in place.
     */
    private List<ItemInfoModel> itemInfoModelList = new ArrayList<>();

    private RecommandGridAdapter gridAdapter;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Only pull-to-refresh sets this, so only that kind of reload vibrates once on its result. The
     * observer clears it.
     */
    private boolean vibrate;

    public static GuessFragment newInstance() {
        GuessFragment indexFirst = new GuessFragment();
        return indexFirst;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initData() {
        super.initData();
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            // Refresh restarts from page 1 and sets the flag so the observer vibrates when this
            // result arrives.
            vibrate = true;
            viewModel.getItemInfoList(page, PAGE_SIZE);
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the result is known. The observer rolls it back if
                // the load fails.
                page++;
                viewModel.getItemInfoList(page, PAGE_SIZE);
            }
        });

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setAdapter(delegateAdapter);

        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // topBtn becomes null when the bindings are cleared, and this check keeps the
                // listener from touching it then.
                if (topBtn == null) return;
                // The cast holds because initData installs a VirtualLayoutManager, which is a
                // LinearLayoutManager.
                LinearLayoutManager layoutManager1 = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisiblePosition = layoutManager1.findFirstVisibleItemPosition();

                // At position 0 the button is hidden, and at any later position, such as 5, it is
                // shown. It updates only when the scroll state changes, not on every scrolled
                // pixel.
                if (firstVisiblePosition == 0) {
                    topBtn.setVisibility(View.GONE);
                } else {
                    topBtn.setVisibility(View.VISIBLE);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        // Two columns, with the gap and margins read from dimension resources.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setGap(getResources().getDimensionPixelSize(R.dimen.qb_px_17));
        gridLayoutHelper.setMarginLeft(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
        gridLayoutHelper.setMarginRight(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
        gridLayoutHelper.setMarginTop(getResources().getDimensionPixelSize(R.dimen.qb_px_19));
        gridLayoutHelper.setMarginBottom(getResources().getDimensionPixelSize(R.dimen.qb_px_19));
        // The adapter gets itemInfoModelList itself, the same list the observer refills.
        gridAdapter = new RecommandGridAdapter(getActivity(), R.layout.baby_grid_item, itemInfoModelList, gridLayoutHelper);
        delegateAdapter.addAdapter(gridAdapter);

        // The first page is requested only after the adapter is attached, so results have a
        // gridAdapter to fill.
        viewModel.getItemInfoList(page, PAGE_SIZE);
    }

    @Override
    public void initViewObservable() {
        viewModel.getItemInfoLiveData().observe(this, new Observer<List<ItemInfoModel>>() {
            @Override
            public void onChanged(@Nullable List<ItemInfoModel> miniThemeModels) {
                // A non-empty result replaces the whole list instead of appending to it. After a
                // load-more, the grid shows exactly the emitted list, with earlier pages included
                // only if the view model put them there.
                if (miniThemeModels != null && miniThemeModels.size() > 0) {
                    itemInfoModelList.clear();
                    itemInfoModelList.addAll(miniThemeModels);
                    gridAdapter.setList(itemInfoModelList);
                    noNetworkLl.setVisibility(View.GONE);
                } else {
                    // An empty or null result leaves the current items on screen. The placeholder
                    // appears only when nothing is shown yet, and isHasError picks between the
                    // error and empty texts.
                    if (itemInfoModelList.size() < 1) {
                        noNetworkLl.setVisibility(View.VISIBLE);
                        TextView textView = noNetworkLl.findViewById(R.id.error_msg);
                        if (!viewModel.isHasError()) {
                            textView.setText(R.string.empty_message);
                        } else {
                            textView.setText(R.string.network_error);
                        }
                    }
                }

                if (vibrate) {
                    vibrate = false;
                    VibrateHelper.refreshVibrate();

                }

                // Every emission closes both indicators with no delay, whether refresh or
                // load-more started the request.
                smartRefreshLayout.finishRefresh(0);
                smartRefreshLayout.finishLoadMore(0);

                // Only a failed request emits null; hasError stays set once an error was seen.
                if (miniThemeModels == null && page > 1) {
                    // If loading page 3 fails, the counter returns to 2, so the next load-more
                    // asks for page 3 again. Page 1 is never stepped lower.
                    page--;
                }

                // When the view model reports no next page, setNoMoreData stops further load-more.
                if (!viewModel.isHasNext()) {
                    smartRefreshLayout.setNoMoreData(true);
                }
            }
        });

        // Bus event 43 reloads from page 1, without the refresh vibration.
        LiveBus.subscribeForMulti(43, this, Void.class, aVoid -> {
            page = 1;
            viewModel.getItemInfoList(page, PAGE_SIZE);
        });


        // Bus event 44 triggers the same page-1 reload as event 43.
        LiveBus.subscribeForMulti(44, this, Void.class, aVoid -> {
            page = 1;
            viewModel.getItemInfoList(page, PAGE_SIZE);
        });
    }

    @Override
    public int initLayoutId() {
        return R.layout.guess_page;
    }

    @OnClick({R.id.no_network_tv, R.id.top_btn})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.no_network_tv:
                // Retry from the placeholder reloads page 1.
                page = 1;
                viewModel.getItemInfoList(page, PAGE_SIZE);
                break;

            case R.id.top_btn:
                // Closes any open header or footer, then smooth-scrolls back to position 0.
                smartRefreshLayout.closeHeaderOrFooter();
                recyclerView.smoothScrollToPosition(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Runs only if initData created the adapter. Clearing it and detaching both adapter and
        // layout manager leaves the RecyclerView holding neither once the view goes away.
        if (delegateAdapter != null) {
            delegateAdapter.clear();
            delegateAdapter = null;
            recyclerView.setLayoutManager(null);
            recyclerView.setAdapter(null);
        }
        if (scrollListener != null) {
            // The listener is removed so it is not kept on the RecyclerView after this view is
            // gone.
            recyclerView.removeOnScrollListener(scrollListener);
        }

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
