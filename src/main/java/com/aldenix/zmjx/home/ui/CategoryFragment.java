/*
 * Shows one category's page: a vlayout stack of promotional sections, an optional row of
 * sub-category bubbles, a sort menu and a paged product list that can switch between list and
 * grid. Data flows from the view model's live data into the adapters. With no category name, the
 * fragment first loads the advert sections, and their arrival triggers the product and
 * sub-category requests; otherwise it asks for products directly. Pull-to-refresh, load-more, sort
 * changes, retry and two bus events reset or advance the shared page and sort fields before asking
 * the view model again. Every product response is merged into one list that both product adapters
 * share.
 */
package com.aldenix.zmjx.home.ui;

import android.arch.lifecycle.Observer;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.aldenix.util.LiveBus;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.SimpleCallback;
import com.aldenix.zmjx.business.live.base.BaseFragment;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.home.entry.CommonListEntry;
import com.aldenix.zmjx.home.model.AdvertstModel;
import com.aldenix.zmjx.home.model.SecondaryItemModel;
import com.aldenix.zmjx.home.ui.banner.BannerAdapter;
import com.aldenix.zmjx.home.ui.bubles.BublesAdapter2;
import com.aldenix.zmjx.home.ui.card.CardAdapter;
import com.aldenix.zmjx.home.ui.featured.FeaturedAdapter;
import com.aldenix.zmjx.home.ui.lottery.LotteryAdapter;
import com.aldenix.zmjx.home.ui.sort.SortGridAdapter;
import com.aldenix.zmjx.home.ui.sort.SortListAdapter;
import com.aldenix.zmjx.home.ui.sort.SortMenuAdapter;
import com.aldenix.zmjx.home.ui.sort.model.ItemInfoModel;
import com.aldenix.zmjx.home.viewmodel.CategoryViewModel;
import com.aldenix.zmjx.utils.ResourceUtils;
import com.aldenix.zmjx.utils.VibrateHelper;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CategoryFragment extends BaseFragment<CategoryViewModel> implements SortMenuAdapter.SelectedSortListener, SortMenuAdapter.SelectedLayoutListener {

    /**
     * Values of the layout field: LAYOUT_LIST picks the linear product adapter in setupItems, and
     * any other value picks the two-column grid.
     */
    public static final int LAYOUT_LIST = 0;
    public static final int LAYOUT_GRID = 1;

    /**
     * Sort directions sent as sortType with each item request; the state chosen in the sort menu
     * replaces the current one.
     */
    public static final int SORT_TYPE_ASC = -1;
    public static final int SORT_TYPE_DESC = -2;

    /**
     * Sort keys sent as sortBy. SORT_ZH is null, so the default choice reaches the view model as a
     * null sortBy, which is why these are boxed Integer values.
     */
    public static final Integer SORT_ZH = null;
    public static final Integer SORT_RATE = -1;
    public static final Integer SORT_SALE = -2;
    public static final Integer SORT_PRICE = -3;

    /**
     * Number of products asked for in each item request.
     */
    private static final int PAGE_SIZE = 20;

    RecyclerView recyclerView;

    SmartRefreshLayout smartRefreshLayout;

    View noNetworkLl;

    View topBtn;

    private DelegateAdapter delegateAdapter;
    /**
     * Section adapters handed to delegateAdapter in one addAdapters call. The bubbles adapter is
     * added to the delegate directly and is not in this list.
     */
    final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    private BannerAdapter bannerAdapter;
    private BublesAdapter2 bublesAdapter;
    private LotteryAdapter lotteryAdapter;
    private FeaturedAdapter featuredAdapter;
    private CardAdapter card1Adapter;
    private CardAdapter card2Adapter;
    private CardAdapter card3Adapter;
    private SortMenuAdapter menuAdapter;
    private SortListAdapter sortListAdapter;
    private SortGridAdapter sortGridAdapter;

    private long catId;
    private String catName;
    private boolean showBubles;
    private boolean vibrate;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Page counter. It only decides whether a product response replaces the accumulated list (page
     * 1) or is appended to it.
     */
    private int page = 1;

    private Integer sortBy = SORT_ZH;
    private int sortType = SORT_TYPE_ASC;
    private int layout = LAYOUT_LIST;
    /**
     * Products of every loaded page, shared by reference with both product adapters.
     */
    private List<ItemInfoModel> itemInfoModelList = new ArrayList<>(20);

    /**
     * Only the category id goes into the arguments, so a fragment built here has no catName and
     * shows the adverts and bubbles.
     */
    public static CategoryFragment newInstance(long catId) {
        Bundle bundle = new Bundle();
        bundle.putLong("cid", catId);
        CategoryFragment categoryFragment = new CategoryFragment();
        categoryFragment.setArguments(bundle);
        return categoryFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        catId = bundle.getLong("cid");
        catName = bundle.getString("catName");
        // A missing catName argument selects the full page with adverts and sub-category bubbles;
        // a present one skips both and loads products directly.
        showBubles = catName == null;
        Logger.t("TAG").d("cid : " + catId);
    }

    @Override
    public void initData() {
        super.initData();

        // Pull-to-refresh starts again at page 1, clears the view model's min id and reloads
        // through the same path as the first load. The vibrate flag makes the next product
        // response buzz once.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            vibrate = true;
            viewModel.setMinId(null);
            getAdverstList(catId);
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the page and asks for the next products with the current
                // sort; the item observer appends the response.
                page++;
                viewModel.getItemList(catId, catName, PAGE_SIZE, sortBy, sortType);
            }
        });
        smartRefreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setAdapter(delegateAdapter);
        // Shows the back-to-top button whenever the first visible item is not position 0, checked
        // on each scroll-state change. The cast works because VirtualLayoutManager is a
        // LinearLayoutManager subclass.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (topBtn == null) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                    topBtn.setVisibility(View.GONE);
                } else {
                    topBtn.setVisibility(View.VISIBLE);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item view gets the same top offset, the banner and the menu included.
                outRect.top = ResourceUtils.getSize(R.dimen.qb_px_27);
            }
        });

        // The adapters must exist before the first request, because the live-data observers write
        // into them.
        setupAdapters();
        getAdverstList(catId);
    }

    /**
     * Picks the first request. With bubbles shown, adverts come first and their observer chains
     * the product and sub-category requests; otherwise products are requested at once.
     */
    private void getAdverstList(long catId) {
        if (!showBubles) {
            viewModel.getItemList(catId, catName, PAGE_SIZE, sortBy, sortType);
        } else {
            viewModel.getAdverstList(catId);
        }
    }

    /**
     * Loads the sub-category bubbles for this category. It does nothing when bubbles are off, and
     * it keeps the current bubbles when the list comes back empty.
     */
    private void nextList() {
        if (!showBubles) {
            return;
        }
        RequestServer.getNewServer().subList(catId).callback(getViewModel(), new SimpleCallback<CommonListEntry<SecondaryItemModel>>() {
            @Override
            public void onSuccess(CommonListEntry<SecondaryItemModel> data) {
                List<SecondaryItemModel> list = data.getEntry();
                if (list.size() > 0) {
                    bublesAdapter.setData(list);
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        // Advert response: fills the promo sections, then requests the products and the bubbles,
        // so both follow every advert load, refreshes included. A null list still reaches setData
        // and is treated there as empty.
        viewModel.getMediatorLiveData().observe(this, new Observer<List<AdvertstModel>>() {
            @Override
            public void onChanged(List<AdvertstModel> models) {
                if (models != null) {
                    noNetworkLl.setVisibility(View.GONE);
                }
                setData(models);
                viewModel.getItemList(catId, catName, PAGE_SIZE, sortBy, sortType); // 请求商品
                nextList(); // 请求二级分类
            }
        });

        // Product response: page 1 replaces the accumulated list and later pages append. For
        // example, 20 items on page 1 and then 20 on page 2 leave 40. Null or empty responses skip
        // the merge.
        viewModel.getItemLiveData().observe(this, new Observer<List<ItemInfoModel>>() {
            @Override
            public void onChanged(List<ItemInfoModel> itemInfoModels) {
                if (itemInfoModels != null && itemInfoModels.size() > 0) {
                    // 假如是第一页，则清空集合
                    if (1 == page) {
                        itemInfoModelList.clear();
                    }
                    itemInfoModelList.addAll(itemInfoModels);

                    setupItems(layout);
                }

                // The empty view appears only when nothing is loaded at all; its text tells an
                // empty result apart from a request error.
                noNetworkLl.setVisibility(View.GONE);
                if (itemInfoModelList.size() < 1) {
                    noNetworkLl.setVisibility(View.VISIBLE);
                    TextView textView = noNetworkLl.findViewById(R.id.error_msg);
                    if (!viewModel.isHasError()) {
                        textView.setText(R.string.empty_message);
                    } else {
                        textView.setText(R.string.network_error);
                    }
                }
                // Both spinners stop on every response, whether a refresh or a load-more started
                // it.
                smartRefreshLayout.finishRefresh(0);
                smartRefreshLayout.finishLoadMore(0);
                // Only pull-to-refresh sets vibrate, and it is cleared here so later pages stay
                // silent.
                if (vibrate) {
                    vibrate = false;
                    VibrateHelper.refreshVibrate();
                }
                // Once the view model reports no next page, load-more is turned off.
                if (!viewModel.hasNext()) {
                    smartRefreshLayout.setNoMoreData(true);
                }
            }
        });

        // Either bus event reloads from page 1 like a pull-to-refresh, but without the vibration.
        LiveBus.subscribeForMulti(43, this, Void.class, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                page = 1;
                viewModel.setMinId(null);
                getAdverstList(catId);
            }
        });
        LiveBus.subscribeForMulti(44, this, Void.class, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                page = 1;
                viewModel.setMinId(null);
                getAdverstList(catId);
            }
        });
    }

    /**
     * 初始化适配器
     */
    private void setupAdapters() {
        // Order in the delegate: the bubbles come first because they are added directly, then
        // banner, lottery, featured, the one-, two- and three-column cards and the sort menu.
        // setupItems appends the product section later.
        bannerAdapter = new BannerAdapter(getActivity(), R.layout.category_banner, null, new SingleLayoutHelper());
        adapters.add(bannerAdapter);
        if (showBubles) {
            // Tapping a bubble opens the category screen for the same catId, with the bubble's
            // name as the category name.
            bublesAdapter = new BublesAdapter2(getContext(), R.layout.category_bubles_view, new ArrayList<>(), (position, item) -> {
                AppRouter.showCategoryActivity(getActivity(), catId, item.getName());
            });
            delegateAdapter.addAdapter(bublesAdapter);
        }

        lotteryAdapter = new LotteryAdapter(getActivity(), R.layout.lottery_view, null, new SingleLayoutHelper());
        adapters.add(lotteryAdapter);
        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        layoutHelper.setMarginLeft(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
        layoutHelper.setMarginRight(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
        featuredAdapter = new FeaturedAdapter(getActivity(), R.layout.featured_view, null, layoutHelper);
        adapters.add(featuredAdapter);
        GridLayoutHelper gridLayoutHelper1 = new GridLayoutHelper(1);
        gridLayoutHelper1.setMarginLeft(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
        gridLayoutHelper1.setMarginRight(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
        gridLayoutHelper1.setMarginTop(getResources().getDimensionPixelSize(R.dimen.qb_px_6));
        card1Adapter = new CardAdapter(getActivity(), R.layout.card_item, null, gridLayoutHelper1);
        adapters.add(card1Adapter);
        GridLayoutHelper gridLayoutHelper2 = new GridLayoutHelper(2);
        gridLayoutHelper2.setGap(6);
        gridLayoutHelper2.setMarginLeft(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
        gridLayoutHelper2.setMarginRight(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
        gridLayoutHelper2.setMarginTop(getResources().getDimensionPixelSize(R.dimen.qb_px_19));
        // Every item of this adapter reports view type 6; the three-column adapter below reports
        // 7.
        card2Adapter = new CardAdapter(getActivity(), R.layout.card_item, null, gridLayoutHelper2) {
            @Override
            public int getItemViewType(int position) {
                return 6;
            }
        };
        adapters.add(card2Adapter);
        GridLayoutHelper gridLayoutHelper3 = new GridLayoutHelper(3);
        gridLayoutHelper3.setGap(6);
        gridLayoutHelper3.setMarginLeft(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
        gridLayoutHelper3.setMarginRight(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
        gridLayoutHelper3.setMarginTop(getResources().getDimensionPixelSize(R.dimen.qb_px_4));
        card3Adapter = new CardAdapter(getActivity(), R.layout.card_item, null, gridLayoutHelper3) {
            @Override
            public int getItemViewType(int position) {
                return 7;
            }
        };
        adapters.add(card3Adapter);

        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        singleLayoutHelper.setMarginBottom(getResources().getDimensionPixelSize(R.dimen.qb_px_19));
        // The fragment receives both the sort choice and the layout choice from this menu.
        menuAdapter = new SortMenuAdapter(getActivity(), singleLayoutHelper, this, this);
        adapters.add(menuAdapter);
        delegateAdapter.addAdapters(adapters);
    }

    /**
     * Routes each advert section to its adapter by style name and ignores unknown styles. A null
     * list is treated as empty, so nothing changes.
     */
    private void setData(List<AdvertstModel> models) {
        models = models == null ? new ArrayList<>() : models;
        for (AdvertstModel model : models) {
            String style = model.getStyle();
            if ("Banner".equals(style)) {
                bannerAdapter.setData(model);
            } else if ("Lottery".equals(style)) {
                lotteryAdapter.setData(model);
            } else if ("Featured".equals(style)) {
                featuredAdapter.setData(model);
            } else if ("Card1".equals(style)) {
                card1Adapter.setList(model.getDetails());
            } else if ("Card2".equals(style)) {
                card2Adapter.setList(model.getDetails());
            } else if ("Card3".equals(style)) {
                card3Adapter.setList(model.getDetails());
            }
        }
    }

    /**
     * Click handler that the view binding wires to the no-network text and the back-to-top button.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.no_network_tv:
                // Retry reloads from page 1 through the same path as the first load.
                page = 1;
                getAdverstList(catId);
                break;
            case R.id.top_btn:
                // Any open header or footer is closed before scrolling back to the top.
                smartRefreshLayout.closeHeaderOrFooter();
                recyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    public void onSelected(Integer option, int state) {
        sortBy = option;
        sortType = state;
        page = 1;
        viewModel.setMinId(null);
        viewModel.getItemList(catId, catName, PAGE_SIZE, sortBy, sortType);
    }

    @Override
    public void onSelectedLayout(int curLayout) {
        layout = curLayout;
        setupItems(layout);
    }

    /**
     * Both product adapters are created once over the shared itemInfoModelList and get it again on
     * later calls, so a layout switch keeps every loaded page.
     */
    private void setupItems(int layout) {
        if (sortGridAdapter == null) {
            GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
            layoutHelper.setMarginLeft(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
            layoutHelper.setMarginRight(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
            sortGridAdapter = new SortGridAdapter(getActivity(), R.layout.baby_grid_item, itemInfoModelList, layoutHelper);
        } else {
            sortGridAdapter.setList(itemInfoModelList);
        }

        if (sortListAdapter == null) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setMarginBottom(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
            layoutHelper.setPaddingLeft(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
            layoutHelper.setPaddingRight(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
            sortListAdapter = new SortListAdapter(getActivity(), R.layout.category_list_item, itemInfoModelList, layoutHelper);
        } else {
            sortListAdapter.setList(itemInfoModelList);
        }

        // Removing both and then adding back only the one for the current layout leaves a single
        // product section at the end of the delegate.
        delegateAdapter.removeAdapter(sortGridAdapter);
        delegateAdapter.removeAdapter(sortListAdapter);

        if (layout == LAYOUT_LIST) {
            delegateAdapter.addAdapter(sortListAdapter);
        } else {
            delegateAdapter.addAdapter(sortGridAdapter);
        }
        // A full refresh is needed because the set of sections itself changed.
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Clears the delegate and the section list and detaches the adapter from the RecyclerView.
        if (delegateAdapter != null) {
            delegateAdapter.clear();
            delegateAdapter = null;
            recyclerView.setAdapter(null);
            adapters.clear();
        }
        // The scroll listener is removed too, so it no longer fires on this RecyclerView.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int initLayoutId() {
        return R.layout.category_page;
    }
}
