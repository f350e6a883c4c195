/*
 * Shows a page of server-described sections followed by a sortable, paged item list, all stacked
 * in one RecyclerView through a DelegateAdapter that holds one sub-adapter per block. initData
 * reads the Intent extras, wires pull-to-refresh and load-more, and asks the view model for the
 * section list. The section observer rebuilds the blocks, requests item data for the current page
 * and appends the sort menu. The item observer fills the shared itemInfoModelList and attaches a
 * list or grid adapter. The fields page, sortBy, layout, refresh and isSort are state shared by
 * the listeners and both observers, which read them only when data arrives.
 */
package com.aldenix.zmjx.home.ui.activityitem;

import android.arch.lifecycle.Observer;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.base.decoration.DividerItemDecoration;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.business.widget.CustomTitleBar;
import com.aldenix.zmjx.home.model.AdvertstModel;
import com.aldenix.zmjx.home.ui.CategoryFragment;
import com.aldenix.zmjx.home.ui.banner.BannerAdapter;
import com.aldenix.zmjx.home.ui.bubles.BublesAdapter;
import com.aldenix.zmjx.home.ui.card.CardAdapter;
import com.aldenix.zmjx.home.ui.featured.FeaturedAdapter;
import com.aldenix.zmjx.home.ui.lottery.LotteryAdapter;
import com.aldenix.zmjx.home.ui.search.BubleSearchAdapter;
import com.aldenix.zmjx.home.ui.sort.SortGridAdapter;
import com.aldenix.zmjx.home.ui.sort.SortListAdapter;
import com.aldenix.zmjx.home.ui.sort.SortMenuAdapter;
import com.aldenix.zmjx.home.ui.sort.model.ItemInfoModel;
import com.aldenix.zmjx.utils.VibrateHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements the sort menu's two callbacks: onSelected changes the sort order and reloads items,
 * and onSelectedLayout switches the items between list and grid.
 */
public class MultiTypeActivity extends ZMActivity<MultiTypeViewModel> implements SortMenuAdapter.SelectedSortListener, SortMenuAdapter.SelectedLayoutListener {

    /**
     * Sort codes passed as the sortBy argument of getItemList; SORT_ZH is the starting value and
     * is restored when the menu reports a null key.
     */
    public static final int SORT_RATE = 5;
    public static final int SORT_ZH = 4;
    public static final int SORT_SALE = 9;
    public static final int SORT_PRICE_ASC = 1;
    public static final int SORT_PRICE_DESC = 2;

    /**
     * Section adapters built by setData; cleared together with the DelegateAdapter when a page-1
     * section result replaces existing blocks.
     */
    final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    /**
     * Number of items asked for per request; pages count from 1.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.title_bar)
    CustomTitleBar titleBar;
    @BindView(R.id.no_network_ll)
    View noNetworkLl;
    @BindView(R.id.top_btn)
    View topBtn;

    private DelegateAdapter delegateAdapter;
    private BubleSearchAdapter searchAdapter;
    private SortGridAdapter sortGridAdapter;
    private SortListAdapter sortListAdapter;
    private SortMenuAdapter menuAdapter;
    /**
     * Intent extras read once in initData; position is the argument of every section request, and
     * brandId, type and activityId are passed unchanged to every item request.
     */
    private String type, position, title, searchurl, brandId, activityId;
    /**
     * Page of the latest item request; reset to 1 by refresh, retry and sort changes, and raised
     * by load-more.
     */
    private int page = 1;
    private int sortBy = SORT_ZH;
    // 0 = list layout, otherwise grid layout
    private int layout = 0;
    /**
     * Set by pull-to-refresh so the item observer vibrates once when the refreshed data arrives,
     * then cleared there.
     */
    private boolean refresh;
    /**
     * True when a page-1 item request came from a sort change; the list or grid adapter is then
     * already attached, so the item observer only swaps its data instead of adding it twice.
     * Refresh and retry set it false because their section reload removes every adapter.
     */
    private boolean isSort;

    /**
     * Backing list shared by the list and grid adapters, which both receive this same instance;
     * page 1 replaces its content and later pages append to it.
     */
    private List<ItemInfoModel> itemInfoModelList = new ArrayList<>(20);
    private RecyclerView.OnScrollListener scrollListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this, 90);
        // On devices whose manufacturer string is lemobile the status bar is painted black; on all
        // others it switches to light mode.
        if (Build.MANUFACTURER.toLowerCase().equals("lemobile")) {
            getWindow().setStatusBarColor(Color.BLACK);
        } else {
            StatusBarUtil.StatusBarLightMode(this);
        }
    }

    @Override
    public int initLayoutId() {
        return R.layout.multi_type_page;
    }

    @Override
    public void initData() {
        super.initData();
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Without an Intent nothing after the back button is set up, so no request is made and the
        // page stays empty.
        if (getIntent() == null)
            return;
        type = getIntent().getStringExtra("type");
        position = getIntent().getStringExtra("position");
        title = getIntent().getStringExtra("title");
        searchurl = getIntent().getStringExtra("searchurl");
        brandId = getIntent().getStringExtra("brandId");
        activityId = getIntent().getStringExtra("activityId");
        Log.d("TAG", "type : "+type+" position : "+position);
        titleBar.setTitle(title);
        // Pull-to-refresh restarts from page 1 by reloading the sections; the section observer
        // then removes the old blocks and requests item page 1.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            isSort = false;
            refresh = true;
            viewModel.getAdverstList(position);
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the following page with the current sort; the item observer appends the
                // result to itemInfoModelList.
                page++;
                viewModel.getItemList(brandId, type, sortBy, activityId, page, PAGE_SIZE);
            }
        });

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The DelegateAdapter stacks sub-adapters in the order they are added, each placed by its
        // own LayoutHelper.
        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setAdapter(delegateAdapter);

        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // topBtn is checked because unbind can set it to null while the listener is still
                // registered.
                if (topBtn == null)
                    return;
                int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // The back-to-top button is hidden only while item 0 is the first visible one,
                // checked each time the scroll state changes.
                if (firstVisibleItemPosition == 0) {
                    topBtn.setVisibility(View.GONE);
                } else {
                    topBtn.setVisibility(View.VISIBLE);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        // The divider color is fully transparent, so it only adds qb_px_36 of vertical spacing
        // between items.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, Color.parseColor("#00000000"), getResources().getDimensionPixelSize(R.dimen.qb_px_36));
        recyclerView.addItemDecoration(itemDecoration);

        // The search block is added before any other adapter so it stays at the top; it exists
        // only when a search URL was passed.
        if (!TextUtils.isEmpty(searchurl)) {
            SingleLayoutHelper helper = new SingleLayoutHelper();
            searchAdapter = new BubleSearchAdapter(this, searchurl, helper);
            delegateAdapter.addAdapter(searchAdapter);
        }
        viewModel.getAdverstList(position);
    }

    @Override
    public void initViewObservable() {
        viewModel.getMediatorLiveData().observe(this, new Observer<List<AdvertstModel>>() {
            @Override
            public void onChanged(List<AdvertstModel> models) {
                // On page 1 with blocks already present, everything is removed: the recycled view
                // pool is cleared so views from discarded adapters are not reused, and the search
                // adapter is put back so it stays first. On the very first load there is nothing
                // to remove.
                if (1 == page && delegateAdapter.getAdaptersCount() > 0) {
                    recyclerView.getRecycledViewPool().clear();
                    delegateAdapter.clear();
                    adapters.clear();
                    if (!TextUtils.isEmpty(searchurl))
                        delegateAdapter.addAdapter(searchAdapter);
                }
                // A null section list adds no blocks but still requests items and adds the menu;
                // only a non-null list hides the no-network view.
                if (models != null) {
                    noNetworkLl.setVisibility(View.GONE);
                    setData(models);
                }
                // Each section result also requests items at the current page, which is 1 after
                // the first load, a refresh or a retry.
                viewModel.getItemList(brandId, type, sortBy, activityId, page, PAGE_SIZE);
                // The sort menu is created once and the same instance is re-added after the
                // section blocks on every section result.
                if (menuAdapter == null) {
                    SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
                    singleLayoutHelper.setMarginBottom(getResources().getDimensionPixelSize(R.dimen.qb_px_19));
                    menuAdapter = new SortMenuAdapter(MultiTypeActivity.this, singleLayoutHelper, MultiTypeActivity.this, MultiTypeActivity.this);
                }
                delegateAdapter.addAdapter(menuAdapter);
            }
        });

        viewModel.getItemLiveData().observe(this, new Observer<List<ItemInfoModel>>() {
            @Override
            public void onChanged(List<ItemInfoModel> modelList) {
                // A non-null result updates the shared list and the adapter for the current
                // layout; page 1 replaces the list, so after a sort change that had 40 items
                // loaded, only the new page's items remain.
                if (modelList != null) {
                    if (1 == page) {
                        itemInfoModelList.clear();
                    }
                    itemInfoModelList.addAll(modelList);
                    if (layout == 0) {
                        if (sortListAdapter == null) {
                            LinearLayoutHelper helper1 = new LinearLayoutHelper();
                            helper1.setMarginBottom(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                            helper1.setPaddingLeft(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                            helper1.setPaddingRight(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                            sortListAdapter = new SortListAdapter(MultiTypeActivity.this, R.layout.category_list_item, itemInfoModelList, helper1);
                        } else {
                            sortListAdapter.setList(itemInfoModelList);
                        }
                        // The adapter is attached only for a page-1 non-sort load; later pages and
                        // sort results reuse the adapter already in place and only refresh its
                        // list.
                        if (1 == page && !isSort) {
                            delegateAdapter.addAdapter(sortListAdapter);
                        }
                    } else {
                        if (sortGridAdapter == null) {
                            GridLayoutHelper helper = new GridLayoutHelper(2);
                            helper.setGap(getResources().getDimensionPixelSize(R.dimen.qb_px_17));
                            helper.setMarginLeft(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                            helper.setMarginRight(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                            sortGridAdapter = new SortGridAdapter(MultiTypeActivity.this, R.layout.baby_grid_item, itemInfoModelList, helper);
                        } else {
                            sortGridAdapter.setList(itemInfoModelList);
                        }
                        if (1 == page && !isSort) {
                            delegateAdapter.addAdapter(sortGridAdapter);
                        }
                    }
                } else if (page > 1) {
                    // A failed load-more gives its page back, so the next load-more asks for it again.
                    page--;
                }
                // Both the refresh header and the load-more footer are closed after every item
                // result, including null, so neither spinner stays open.
                smartRefreshLayout.finishRefresh(0);
                smartRefreshLayout.finishLoadMore(0);
                if (refresh) {
                    refresh = false;
                    VibrateHelper.refreshVibrate();
                }
                // Stops further load-more calls once the view model reports no next page, and
                // allows them again while it reports one.
                smartRefreshLayout.setNoMoreData(!viewModel.isHasNext());
            }
        });
    }

    /**
     * Turns each section model into one sub-adapter chosen by its style string and appends them to
     * the DelegateAdapter in the models' order; styles not matched here add nothing. Card1, Card2
     * and Card3 show the model's details in 1-, 2- and 3-column grids.
     */
    private void setData(List<AdvertstModel> models) {
        for (AdvertstModel model : models) {
            String style = model.getStyle();
            if ("Banner".equals(style)) {
                LinearLayoutHelper helper = new LinearLayoutHelper();
                BannerAdapter baseAdapter = new BannerAdapter(MultiTypeActivity.this, R.layout.home_banner, model, helper);
                adapters.add(baseAdapter);
            } else if ("Bubles".equals(style)) {
                LinearLayoutHelper helper = new LinearLayoutHelper();
                helper.setMarginLeft(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                helper.setMarginRight(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                BublesAdapter bublesAdapter = new BublesAdapter(MultiTypeActivity.this, R.layout.bubles_view, model);
                adapters.add(bublesAdapter);
            } else if ("Lottery".equals(style)) {
                LinearLayoutHelper helper = new LinearLayoutHelper();
                helper.setMarginLeft(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                helper.setMarginRight(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                helper.setMarginTop(getResources().getDimensionPixelSize(R.dimen.qb_px_36));
                LotteryAdapter lotteryAdapter = new LotteryAdapter(MultiTypeActivity.this, R.layout.lottery_view, model, helper);
                adapters.add(lotteryAdapter);
            } else if ("Featured".equals(style)) {//发现精选
                SingleLayoutHelper helper = new SingleLayoutHelper();
                helper.setMarginLeft(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                helper.setMarginRight(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                FeaturedAdapter featuredAdapter = new FeaturedAdapter(MultiTypeActivity.this, R.layout.featured_view, model, helper);
                adapters.add(featuredAdapter);
            } else if ("Card1".equals(style)) {
                GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(1);
                gridLayoutHelper.setMarginLeft(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                gridLayoutHelper.setMarginRight(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                gridLayoutHelper.setMarginTop(getResources().getDimensionPixelSize(R.dimen.qb_px_6));
                CardAdapter cardAdapter = new CardAdapter(MultiTypeActivity.this, R.layout.card_item, model.getDetails(), gridLayoutHelper);
                adapters.add(cardAdapter);
            } else if ("Card2".equals(style)) {
                GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
                gridLayoutHelper.setGap(6);
                gridLayoutHelper.setMarginLeft(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                gridLayoutHelper.setMarginRight(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                gridLayoutHelper.setMarginTop(getResources().getDimensionPixelSize(R.dimen.qb_px_19));
                CardAdapter cardAdapter = new CardAdapter(MultiTypeActivity.this, R.layout.card_item, model.getDetails(), gridLayoutHelper) {
                    // Card2 cells report view type 6 for every position and Card3 cells report 7,
                    // so the two card grids never share a view type.
                    @Override
                    public int getItemViewType(int position) {
                        return 6;
                    }
                };
                adapters.add(cardAdapter);
            } else if ("Card3".equals(style)) {
                GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
                gridLayoutHelper.setGap(6);
                gridLayoutHelper.setMarginLeft(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                gridLayoutHelper.setMarginRight(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                gridLayoutHelper.setMarginTop(getResources().getDimensionPixelSize(R.dimen.qb_px_4));
                CardAdapter cardAdapter = new CardAdapter(MultiTypeActivity.this, R.layout.card_item, model.getDetails(), gridLayoutHelper) {
                    @Override
                    public int getItemViewType(int position) {
                        return 7;
                    }
                };
                adapters.add(cardAdapter);
            }
        }

        // Appends the collected section adapters after the search block, and before the menu that
        // the section observer adds next.
        delegateAdapter.addAdapters(adapters);
    }

    @OnClick({R.id.top_btn, R.id.no_network_tv})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_btn:
                smartRefreshLayout.closeHeaderOrFooter();
                recyclerView.smoothScrollToPosition(0);
                break;
            case R.id.no_network_tv:
                page = 1;
                isSort = false;
                viewModel.getAdverstList(position);
                break;
        }
    }

    @Override
    public void onSelected(Integer key, int order) {
        if (key == null) {   //默认
            sortBy = SORT_ZH;
        } else if (key.intValue() == CategoryFragment.SORT_RATE.intValue()) {
            sortBy = SORT_RATE;
        } else if (key.intValue() == CategoryFragment.SORT_SALE.intValue()) {
            sortBy = SORT_SALE;
        } else {
            if (order == -1) {
                sortBy = SORT_PRICE_ASC;
            } else {
                sortBy = SORT_PRICE_DESC;
            }
        }
        page = 1;
        isSort = true;
        viewModel.getItemList(brandId, type, sortBy, activityId, page, PAGE_SIZE);
    }

    @Override
    public void onSelectedLayout(int manager) {
        layout = manager;
        if (layout == 0) {
            if (sortGridAdapter != null)
                delegateAdapter.removeAdapter(sortGridAdapter);
            if (sortListAdapter == null) {
                LinearLayoutHelper helper1 = new LinearLayoutHelper();
                helper1.setMarginBottom(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                helper1.setPaddingLeft(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                helper1.setPaddingRight(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                sortListAdapter = new SortListAdapter(MultiTypeActivity.this, R.layout.category_list_item, itemInfoModelList, helper1);
            }
            // Index getAdaptersCount() means the end; with search, two blocks and the menu present
            // (4 adapters) the list adapter goes to index 4.
            delegateAdapter.addAdapter(delegateAdapter.getAdaptersCount(), sortListAdapter);
        } else {
            if (sortListAdapter != null)
                delegateAdapter.removeAdapter(sortListAdapter);
            if (sortGridAdapter == null) {
                GridLayoutHelper helper = new GridLayoutHelper(2);
                helper.setGap(getResources().getDimensionPixelSize(R.dimen.qb_px_17));
                helper.setMarginLeft(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                helper.setMarginRight(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                sortGridAdapter = new SortGridAdapter(MultiTypeActivity.this, R.layout.baby_grid_item, itemInfoModelList, helper);
            }
            delegateAdapter.addAdapter(delegateAdapter.getAdaptersCount(), sortGridAdapter);
        }
    }

    @Override
    public void onDestroy() {
        // Removes the scroll listener before the base class tears the activity down.
        if (scrollListener != null)
            recyclerView.removeOnScrollListener(scrollListener);
        super.onDestroy();

    }
}
