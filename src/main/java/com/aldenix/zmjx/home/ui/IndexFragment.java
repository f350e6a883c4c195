/*
 * Builds a scrolling home page for one category id by turning a server-sent list of section models
 * into a chain of vlayout sub-adapters inside a single RecyclerView. initData wires
 * pull-to-refresh, load-more and scroll tracking, then calls refresh(), which asks the view model
 * for the section list. The observers in initViewObservable feed the results back: the section
 * list is mapped by its style string in setData, and later deliveries fill or append sections.
 * Activity items start a chain of brand, flash-sale and intelligence requests. Recommendation
 * items page into a grid at the bottom, and notifications feed a marquee section whose polling
 * follows onResume and onStop.
 */
package com.aldenix.zmjx.home.ui;

import android.arch.lifecycle.Observer;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chao.java.tools.servicepool.ServicePool;
import chao.java.tools.servicepool.annotation.Service;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.aldenix.services.ILogger;
import com.aldenix.util.LiveBus;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.AppConstant;
import com.aldenix.zmjx.business.http.ObservableCall;
import com.aldenix.zmjx.business.http.SimpleCallback;
import com.aldenix.zmjx.business.http.model.CommonEntry;
import com.aldenix.zmjx.business.live.base.BaseFragment;
import com.aldenix.zmjx.home.ActivitiesAdapter;
import com.aldenix.zmjx.home.entry.CommonListEntry;
import com.aldenix.zmjx.home.model.ActivityItemModel;
import com.aldenix.zmjx.home.model.AdverstPlacementModel;
import com.aldenix.zmjx.home.model.AdvertstModel;
import com.aldenix.zmjx.home.model.BrandModel;
import com.aldenix.zmjx.home.model.FreeChargeModel;
import com.aldenix.zmjx.home.model.SpikeModel;
import com.aldenix.zmjx.home.ui.banner.BannerAdapter;
import com.aldenix.zmjx.home.ui.bubles.BublesAdapter;
import com.aldenix.zmjx.home.ui.card.CardAdapter;
import com.aldenix.zmjx.home.ui.featured.FeaturedAdapter;
import com.aldenix.zmjx.home.ui.gap.GapAdapter;
import com.aldenix.zmjx.home.ui.intelligence.IntelligenceAdapter;
import com.aldenix.zmjx.home.ui.intelligence.model.IntelligenceModel;
import com.aldenix.zmjx.home.ui.lottery.LotteryAdapter;
import com.aldenix.zmjx.home.ui.majorband.BrandAdapter;
import com.aldenix.zmjx.home.ui.msg.JXMsgAdapter;
import com.aldenix.zmjx.home.ui.recommand.RecommandGridAdapter;
import com.aldenix.zmjx.home.ui.recommand.RecommandTitleAdapter;
import com.aldenix.zmjx.home.ui.sale.SaleAdapter;
import com.aldenix.zmjx.home.ui.sale.model.SaleInfoModel;
import com.aldenix.zmjx.home.ui.sort.model.ItemInfoModel;
import com.aldenix.zmjx.home.ui.superior.SuperiorAdapter;
import com.aldenix.zmjx.home.ui.whalevip.model.WhaleMovieModel;
import com.aldenix.zmjx.home.viewmodel.IndexViewModel;
import com.aldenix.zmjx.location.ZMLocationClient;
import com.aldenix.zmjx.msg.model.NotifyInfoModel;
import com.aldenix.zmjx.utils.VibrateHelper;
import com.aldenix.zmjx.widget.LuckDrawDialog;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 首页内容
 */
public class IndexFragment extends BaseFragment<IndexViewModel> {
    /**
     * View-type ids for sections; within this class only CARD_2_TYPE and CARD_3_TYPE are used,
     * returned by the anonymous CardAdapter subclasses built in setData.
     */
    public static final int SEARCH_TYPE = 0;
    public static final int BANNER_TYPE = 1;
    public static final int BUBLES_TYPE = 2;
    public static final int LOTTERY_TYPE = 3;
    public static final int FEATURED_TYPE = 4;
    public static final int CARD_1_TYPE = 5;
    public static final int CARD_2_TYPE = 6;
    public static final int CARD_3_TYPE = 7;
    public static final int SUPERIOR_TYPE = 8;
    public static final int INTELLIGENCE_TYPE = 9;
    public static final int SALE_TYPE = 10;
    public static final int SORT_MENU_TYPE = 11;
    public static final int SORT_LIST_TYPE = 12;
    public static final int SORT_GRID_TYPE = 13;
    public static final int SORT_RECOMMAND_TITLE_TYPE = 14;
    public static final int SORT_RECOMMAND_List_TYPE = 15;
    public static final int GAP_TYPE = 16;
    public static final int BRAND_TYPE = 17;
    public static final int TITLE = 18;
    public static final int B1ItemN = 19;
    public static final int GOODITEMCHOICE = 20;
    public static final int FASTBUY = 21;
    public static final int BRANDITEM = 22;
    public static final int D1Card2N = 23;
    public static final int Card2N = 24;
    public static final int ScrollBar = 25;
    public static final int FREE_CHARGE = 26;
    public static final int MOVIE = 27;
    /**
     * Back-to-top button, hidden while the first item is visible and shown otherwise, updated on
     * scroll-state changes.
     */
    @BindView(R.id.top_btn)
    View topBtn;
    /**
     * Root adapter that stacks every section; created in initData and set to null in
     * onDestroyView, which is why the lifecycle methods test it for null.
     */
    private DelegateAdapter delegateAdapter;
    private RecommandTitleAdapter recommandTitleAdapter;
    /**
     * A null value means no recommendation grid has been added since the last refresh();
     * onLoadMore relies on this to decide whether paging is possible.
     */
    private RecommandGridAdapter recommandGridAdapter;
    private BannerAdapter bannerAdapter;
    private GapAdapter gapAdapter;
    private FeaturedAdapter featuredAdapter;
    /**
     * Sections built by the latest setData pass, in display order; cleared before a refresh
     * rebuild and when the view is destroyed.
     */
    final List<DelegateAdapter.Adapter> adapters = new LinkedList();
    private SuperiorAdapter superiorAdapter;
    private JXMsgAdapter msgAdapter;
    /**
     * Filled asynchronously by getSpike after setData has placed it; it stays empty if that
     * request fails.
     */
    private SpikeAdapter spikeAdapter;
    /**
     * Filled by getBrandItem; replaced with a fresh, empty instance on every setData pass that
     * contains a BrandItem model.
     */
    private BrandAdapter brandAdapter;
    private Card2NAdapter card2NAdapter;
    private D1Card2NAdapter d1Card2NAdapter;
    private FreeChargeAdapter freeChargeAdapter;
    private IndexMovieAdapter movieAdapter;

    @Override
    public int initLayoutId() {
        return R.layout.index_page;
    }

    private static final int PAGE_SIZE = 20;
    /**
     * Error or empty panel; data arrival hides it, and the item observer shows it only when the
     * page has no sections at all.
     */
    @BindView(R.id.no_network_ll)
    View noNetworkLl;

    /**
     * The fragment must be created here, because onCreate reads "cid" from getArguments(), which
     * is null for a fragment built without arguments.
     */
    public static IndexFragment newInstance(long cid) {
        Bundle args = new Bundle();
        args.putLong("cid", cid);
        IndexFragment fragment = new IndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        catId = getArguments().getLong("cid");
        Logger.t("TAG").d("cid : " + catId );
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("TAG", "setUserVisibleHint : " + isVisibleToUser);
    }


    /**
     * Set by refresh() and by the retry click, and never set back to false here, so every later
     * non-null section list that meets existing sections clears them first.
     */
    private boolean refresh = false;
    /**
     * Starts notification polling through the view model, passing 3*60*1000 = 180000 milliseconds.
     */
    private void startSwitcher() {
        if (viewModel != null) {
            viewModel.startGetJXNotifyList(3*60*1000);
        }
    }

    private void stopSwitcher() {
        Log.d("TAG", "stopSwitcher--------");
        if (viewModel != null) {
            viewModel.cancelNotify();
        }
    }

    /**
     * Set only by the pull-to-refresh gesture, so haptic feedback is given for user refreshes and
     * not for the initial load or LiveBus-triggered reloads; the section observer consumes it
     * once.
     */
    private boolean vibrate = false;
    /**
     * Resets paging and drops the grid reference so the next recommendation delivery builds a new
     * grid instead of reusing one that the clearing pass has removed from delegateAdapter.
     */
    private void refresh() {
        page = 1;
        refresh = true;
        recommandGridAdapter = null;
        viewModel.getAdverstList(catId);
    }

    /**
     * Next recommendation page to request; starts at 1 and advances by one after each non-empty
     * item delivery.
     */
    private int page = 1;
    @Override
    public void initData() {
        super.initData();

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
                    vibrate = true;
                    refresh();
                });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Paging is only possible once a grid exists; otherwise the footer is released at
                // once with zero delay so the spinner does not hang.
                if (recommandGridAdapter != null) {
                    ((IndexViewModel) viewModel).getItemInfoList(page, 20);
                } else {
                    smartRefreshLayout.finishLoadMore(0);
                }
            }
        });

        // The DelegateAdapter is built on the VirtualLayoutManager so each sub-adapter's
        // LayoutHelper decides how its own items are laid out.
        layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
        // Removes any listener left from an earlier initData call before creating a new one, so
        // scroll callbacks are not doubled.
        recyclerView.removeOnScrollListener(scrollListener);
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(indexScrollListener != null) {
                    indexScrollListener.onScroll(recyclerView, dx, dy);
                }
                // Position 0 is the first section (the banner when the list starts with one); once
                // it scrolls out, the list gets an opaque background, and while it is visible the
                // background is transparent (0).
                if(layoutManager.findFirstVisibleItemPosition() > 0) {
                    // 非第一个条目
                    bannerVisible = false;
                    recyclerView.setBackgroundColor(Color.parseColor("#F8F9FB"));
                } else {
                    recyclerView.setBackgroundColor(0);
                    bannerVisible = true;
                }

                // Fires on every scroll event, not only when visibility flips, so the listener
                // receives repeated identical states.
                bannerStatusChanged();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (topBtn == null) {
                    return;
                }
                // The cast works because VirtualLayoutManager extends LinearLayoutManager;
                // visibility is updated only when the scroll state changes, not on each pixel.
                if (((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0) {
                    topBtn.setVisibility(View.GONE);
                } else {
                    topBtn.setVisibility(View.VISIBLE);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        // One shared spacer instance, created before refresh() so that setIntelligenceData can
        // append it after its section.
        gapAdapter = new GapAdapter(getContext(), new SingleLayoutHelper());
        refresh();
    }

    /**
     * True while the first item is on screen; passed to OnBannerChangedListener as its startTop
     * argument.
     */
    private boolean bannerVisible = true;

    /**
     * Created lazily and then cleared and refilled in place, so the marquee adapter that holds
     * this instance receives new messages; it is still null if a ScrollBar section is built before
     * any notifications arrive.
     */
    private List<NotifyInfoModel> notifyInfoModelList;
    @Override
    public void initViewObservable() {
        viewModel.getMediatorLiveData().observe(this, new Observer<List<AdvertstModel>>() {
            @Override
            public void onChanged(@Nullable List<AdvertstModel> advertstModels) {
                // On the first load getAdaptersCount() is 0, so nothing is cleared and no
                // vibration happens; for example, a pull on an empty page leaves vibrate true
                // until a later pass that does clear. The recycled view pool is emptied so views
                // of old section types are not reused.
                if(refresh && advertstModels != null && delegateAdapter.getAdaptersCount() > 0) {
                    recyclerView.getRecycledViewPool().clear();
                    delegateAdapter.clear();
                    adapters.clear();
                    if(vibrate) {
                        vibrate = false;
                        VibrateHelper.refreshVibrate();
                    }

                }
                if(advertstModels != null) {
                    noNetworkLl.setVisibility(View.GONE);
                    setData(advertstModels);
                }
                // A null list rebuilds nothing, but both spinners are still stopped with zero
                // delay.
                smartRefreshLayout.finishRefresh(0);
                smartRefreshLayout.finishLoadMore(0);
            }
        });

        // Whether or not the list is usable, the chain getBrandItem, then getSpike, then
        // getIntelligenceList always runs, because each step moves on after both success and
        // error.
        viewModel.getActivityItemLiveData().observe(this, new Observer<List<ActivityItemModel>>() {
            @Override
            public void onChanged(@Nullable List<ActivityItemModel> activityItemModels) {
                if(activityItemModels != null && activityItemModels.size() > 0) {
                    if(superiorAdapter != null) {
                        superiorAdapter.setList(activityItemModels);
                    }
                }
                getBrandItem();
            }
        });

        // Each non-empty delivery appends a new intelligence section and spacer at the current end
        // of delegateAdapter, after the sections placed by setData.
        viewModel.getIntelligenceLiveData().observe(this, new Observer<List<IntelligenceModel>>() {
            @Override
            public void onChanged(@Nullable List<IntelligenceModel> activityItemModels) {
                if(activityItemModels != null && activityItemModels.size() > 0) {
                    setIntelligenceData(activityItemModels);
                }
            }
        });

        // Null or empty deliveries are ignored, so the marquee keeps showing the previous
        // messages.
        viewModel.getNotifyLiveData().observe(this, new Observer<List<NotifyInfoModel>>() {
            @Override
            public void onChanged(@Nullable List<NotifyInfoModel> models) {
                if(models != null && models.size() > 0) {
                    if(notifyInfoModelList == null) {
                        notifyInfoModelList = new ArrayList<>();
                    }
                    notifyInfoModelList.clear();
                    notifyInfoModelList.addAll(models);
                    if(msgAdapter != null) {
                        msgAdapter.setList(notifyInfoModelList);
                    }
                }
            }
        });

        viewModel.getItemInfoLiveData().observe(this, new Observer<List<ItemInfoModel>>() {
            @Override
            public void onChanged(@Nullable List<ItemInfoModel> itemInfoModelList) {
                // Example: after refresh(), 20 items arrive on page 1 and are shown, and page
                // becomes 2; an empty later page leaves the panel hidden as long as any section
                // exists.
                if(itemInfoModelList != null && itemInfoModelList.size() > 0) {
                    setRecommandData(itemInfoModelList);
                    page = page + 1;
                    noNetworkLl.setVisibility(View.GONE);
                } else  {
                    noNetworkLl.setVisibility(View.GONE);
                    if (delegateAdapter.getAdaptersCount() < 1) {
                        noNetworkLl.setVisibility(View.VISIBLE);
                        TextView textView = noNetworkLl.findViewById(R.id.error_msg);
                        // The text depends on the view model's error flag: with no error flag the
                        // message is the empty message, otherwise the network error.
                        if (!viewModel.isHasError()) {
                            textView.setText(R.string.empty_message);
                        } else {
                            textView.setText(R.string.network_error);
                        }
                    }
                }
                smartRefreshLayout.finishLoadMore(0);

                // Once the view model reports no next page, the footer stops offering load-more.
                if (!viewModel.isHasNext()) {
                    smartRefreshLayout.setNoMoreData(true);
                }
            }
        });

        LiveBus.subscribe(21, this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                if (luckDrawDialog != null && !showLuck) {
                    luckDrawDialog.show();
                }
            }
        });

        // Events 43 and 44 both reload the whole page through refresh(), without vibration.
        LiveBus.subscribeForMulti(43, this, Void.class, (e) -> {
            refresh();
        });

        LiveBus.subscribeForMulti(44, this, Void.class, (e) -> {
            refresh();
        });
    }

    /**
     * 商的先知数据
     */
    private void setIntelligenceData(List<IntelligenceModel> list) {
        // Builds a white section inset on both sides by the qb_px_27 dimension, followed by the
        // shared spacer.
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper(list.size());
        linearLayoutHelper.setBgColor(Color.WHITE);

        linearLayoutHelper.setMarginLeft(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
        linearLayoutHelper.setMarginRight(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
        IntelligenceAdapter intelligenceAdapter = new IntelligenceAdapter(getActivity(), R.layout.intelligence_item_view, 1, linearLayoutHelper, list);
        delegateAdapter.addAdapter(intelligenceAdapter);
        delegateAdapter.addAdapter(gapAdapter);
    }

    private void setSaleData(List<SaleInfoModel> list) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper(list.size());
        linearLayoutHelper.setBgColor(Color.WHITE);

        linearLayoutHelper.setMarginLeft(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
        linearLayoutHelper.setMarginRight(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
        SaleAdapter saleAdapter = new SaleAdapter(getActivity(), R.layout.sale_item_view, 1, linearLayoutHelper, list);
        delegateAdapter.addAdapter(saleAdapter);
        delegateAdapter.addAdapter(gapAdapter);
    }

    /**
     * Holds all loaded recommendation pages; the grid adapter is built with this instance and
     * later handed it again through setList.
     */
    private final List<ItemInfoModel> itemInfoModelList = new ArrayList<>(PAGE_SIZE);
    /**
     * Example: after refresh() (page 1, grid null), 20 items clear the list, fill it, and create a
     * one-column grid appended after the other sections; at page 2, 20 more make 40 and only
     * setList is called, with no second add.
     */
    private void setRecommandData(List<ItemInfoModel> list) {
        if (1 == page) {
            itemInfoModelList.clear();
        }
        itemInfoModelList.addAll(list);
        if(recommandGridAdapter == null) {
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(1);
            gridLayoutHelper.setMarginBottom(getResources().getDimensionPixelSize(R.dimen.qb_px_19));
            recommandGridAdapter = new RecommandGridAdapter(getActivity(), R.layout.baby_list_item, itemInfoModelList, gridLayoutHelper);
            delegateAdapter.addAdapter(recommandGridAdapter);
        } else {
            recommandGridAdapter.setList(itemInfoModelList);
            if (1 == page) {
                delegateAdapter.addAdapter(recommandGridAdapter);
            }
        }
        Log.d("TAG","setRecommandData----");
    }

    /**
     * Receives banner visibility and the current banner page's gradient colours; cleared in
     * onDestroy.
     */
    private OnBannerChangedListener bannerChangedListener;
    private VirtualLayoutManager layoutManager;

    /**
     * Called from the scroll listener and from BannerPageListener; until a banner page is
     * selected, both colours are null.
     */
    public void bannerStatusChanged() {

        if(bannerChangedListener != null) {
            bannerChangedListener.onBannerChanged(bannerVisible, startColor, endColor);
        }
    }

    /**
     * Updated only by BannerPageListener.onPageSelected from the selected placement.
     */
    private String startColor, endColor;
    public void setBannerChangedListener(OnBannerChangedListener bannerChangedListener) {
        this.bannerChangedListener = bannerChangedListener;
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Kept so initData and onDestroyView can remove the same instance they added.
     */
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Category read from the arguments in onCreate and sent with every section-list request.
     */
    private long catId;

    /**
     * Section order follows the order of the models. Unknown styles and "Featured" add nothing.
     * "Bounced" and "Prompt" only cause side effects. The whole list is appended to
     * delegateAdapter after the loop.
     */
    private void setData(List<AdvertstModel> models) {
        for (AdvertstModel model : models) {
            String style = model.getStyle();
            if("Banner".equals(style)) {
                // One listener instance is shared across rebuilds, so it is pointed at the newest
                // banner model before the new BannerAdapter uses it.
                bannerPageListener.setModel(model);
                bannerAdapter = new BannerAdapter(getActivity(), R.layout.home_banner, model, new LinearLayoutHelper(), bannerPageListener);
                adapters.add(bannerAdapter);
            } else if("Bubles".equals(style)) {
                LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
                BublesAdapter bublesAdapter = new BublesAdapter(getActivity(), R.layout.bubles_view, model);

                adapters.add(bublesAdapter);
            }else if("Lottery".equals(style)) {
                LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
                LotteryAdapter lotteryAdapter = new LotteryAdapter(getActivity(), R.layout.lottery_view, model, linearLayoutHelper);

                adapters.add(lotteryAdapter);
            } else if("Featured".equals(style)) {

            } else if("Card1".equals(style)) {
                // Card1, Card2 and Card3 differ in column count (1, 2 or 3), gap and top margin;
                // the latter two also report their own view type.
                GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(1);
                gridLayoutHelper.setMarginLeft(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                gridLayoutHelper.setMarginRight(getResources().getDimensionPixelSize(R.dimen.qb_px_27));

                gridLayoutHelper.setMarginTop(getResources().getDimensionPixelSize(R.dimen.qb_px_6));
                CardAdapter cardAdapter = new CardAdapter(getActivity(), R.layout.card_item, model.getDetails(), gridLayoutHelper);
                adapters.add(cardAdapter);
            } else if("Card2".equals(style)) {
                    GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
                    gridLayoutHelper.setGap(12);
                    gridLayoutHelper.setMarginLeft(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                    gridLayoutHelper.setMarginRight(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                    gridLayoutHelper.setMarginTop(getResources().getDimensionPixelSize(R.dimen.qb_px_4));
                    CardAdapter cardAdapter = new CardAdapter(getActivity(), R.layout.card_item, model.getDetails(), gridLayoutHelper) {

                        @Override
                        public int getItemViewType(int position) {
                            return CARD_2_TYPE;
                        }
                    };

                    adapters.add(cardAdapter);
            } else if("Card3".equals(style)) {
                    GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
                    gridLayoutHelper.setGap(12);
                    gridLayoutHelper.setMarginLeft(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                    gridLayoutHelper.setMarginRight(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                    gridLayoutHelper.setMarginTop(getResources().getDimensionPixelSize(R.dimen.qb_px_4));
                    CardAdapter cardAdapter = new CardAdapter(getActivity(), R.layout.card_item, model.getDetails(), gridLayoutHelper) {

                        @Override
                        public int getItemViewType(int position) {
                            return CARD_3_TYPE;
                        }
                    };
                    adapters.add(cardAdapter);
            } else if("Bounced".equals(style)) {
                // The dialog is built from the first placement only when the global showCutDialog
                // flag is off; because showLuck is never reset, it appears at most once per
                // fragment instance.
                if(!AppConstant.showCutDialog) {

                    if (!showLuck) {
                        // 首页显示弹框
                        if(model.getDetails() != null && model.getDetails().size() > 0) {
                            luckDrawDialog = new LuckDrawDialog(getActivity(), model.getDetails().get(0));
                            luckDrawDialog.show();
                            showLuck = true;
                        }
                    }
                }
            } else if("Prompt".equals(style)) {
                // Adds no section; it publishes the first placement's description on LiveBus event
                // 10 and does nothing when there are no details.
                if(model.getDetails() != null && model.getDetails().size() > 0) {
                    LiveBus.publish(10, model.getDetails().get(0).getResourceDesc());
                }
            } else if("BrandItem".equals(style)) {
                brandAdapter = new BrandAdapter(getActivity());
                adapters.add(brandAdapter);
            } else if("Title".equals(style)) {
                // The heading text is the first placement's resource name; with null or empty
                // details, no title section is added.
                List<AdverstPlacementModel> models1 = model.getDetails();
                if(models1 != null && models1.size() > 0) {
                    String str = models1.get(0).getResourceName();
                    ActivityTitleAdapter adapter = new ActivityTitleAdapter(getActivity(), str);
                    adapters.add(adapter);
                }
            } else if("B1ItemN".equals(style)) {

                ActivitiesAdapter adapter = new ActivitiesAdapter(getActivity(), model);
                adapters.add(adapter);
            }  else if("FastBuy".equals(style)) {
                // Starts empty and is filled by getSpike later in the activity-item chain.
                spikeAdapter = new SpikeAdapter(getActivity());
                adapters.add(spikeAdapter);
            } else if("GoodItemChoice".equals(style)) {
                LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper(models.size());
                // Starts with an empty list that the activity-item observer fills when it receives
                // a non-empty list.
                superiorAdapter = new SuperiorAdapter(getActivity(), R.layout.superior_goods_view, new ArrayList<>(), linearLayoutHelper);
                adapters.add(superiorAdapter);
            } else if("D1Card2N".equals(style)) {
                // D1Card2N, DayDayFreeItem and Movie keep one adapter instance across refreshes,
                // and each refresh re-adds that same instance. Card2N is rebuilt on each load from
                // the details of its model.
                if(d1Card2NAdapter == null) {
                    d1Card2NAdapter = new D1Card2NAdapter(getActivity());
                }
                adapters.add(d1Card2NAdapter);
            } else if("Card2N".equals(style)) {
                card2NAdapter = new Card2NAdapter(getActivity(), model.getDetails());
                adapters.add(card2NAdapter);
            }  else if("ScrollBar".equals(style)) {
                SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
                // Receives the shared notification list, which may still be null here; setting
                // finishFeatured lets onResume start polling.
                msgAdapter = new JXMsgAdapter(getActivity(), R.layout.dynamic_marquee_item, 1, singleLayoutHelper, notifyInfoModelList);

                adapters.add(msgAdapter);

                finishFeatured = true;
            } else if("DayDayFreeItem".equals(style)) {
                if(freeChargeAdapter == null) {
                    freeChargeAdapter = new FreeChargeAdapter(getContext());
                }
                adapters.add(freeChargeAdapter);
                // Each rebuild that contains this style fetches a fresh random set for the reused
                // adapter.
                randomFreeCharge();
            } else if("Movie".equals(style)) {
                if(movieAdapter == null) {
                    movieAdapter = new IndexMovieAdapter(getContext());
                }
                adapters.add(movieAdapter);
                getUserHotMovie();
            }
        }
        delegateAdapter.addAdapters(adapters);
    }


    /**
     * Last location fix; both values 0 mean no fix has been stored yet.
     */
    private double latitude, longitude;
    private void getUserHotMovie() {

        new ZMLocationClient(getContext())
                .startLocateService(location -> {
                    // noFix is computed before the coordinates are updated. Example: on the first
                    // call (0,0), the synchronous check below is skipped and this callback sends
                    // the request. On later calls, the stored fix sends it immediately and the
                    // callback only refreshes the coordinates. A null first location still
                    // requests with (0,0).
                    boolean noFix = latitude == 0 && longitude == 0;
                    if(location != null) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                    }
                    if (noFix) {
                        getUserHotMovieInternal();
                    }
                });

        if(latitude != 0 || longitude != 0) {
            getUserHotMovieInternal();
        }

    }

    /**
     * movieAdapter is non-null here, because this path is reached only from the Movie branch of
     * setData, which assigns it first; failures are only printed.
     */
    private void getUserHotMovieInternal() {

        RequestServer.getNewServer().getUserHotMovie(latitude, longitude)
                .callback(getViewModel(), new ObservableCall.Callback<CommonEntry<WhaleMovieModel>>() {

                    @Override
                    public void onSuccess(CommonEntry<WhaleMovieModel> entry) {
                        movieAdapter.setData(entry.getEntry());
                    }

                    @Override
                    public void onError(Throwable e, String message) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Returns early while no free-charge section has been built, so no request is sent.
     */
    private void randomFreeCharge() {
        if (freeChargeAdapter == null) {
            return;
        }
        RequestServer.getNewServer().randomFreeCharge(3)
                .callback(getViewModel(), new ObservableCall.Callback<CommonListEntry<FreeChargeModel>>() {

                    @Override
                    public void onSuccess(CommonListEntry<FreeChargeModel> entry) {
                        freeChargeAdapter.setData(entry.getEntry());
                    }

                    @Override
                    public void onError(Throwable e, String message) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Moves on to getSpike whether the brand request succeeds or fails, so the intelligence
     * request at the end of the chain is always made.
     */
    private void getBrandItem() {
        RequestServer.getNewServer().queryBrandItemList(1, 10)
                .callback(getViewModel(), new SimpleCallback<BrandModel>() {
                    @Override
                    public void onSuccess(BrandModel model) {

                        if (brandAdapter != null) {
                            brandAdapter.setData(model);
                        }
                        getSpike();
                    }

                    @Override
                    public void onError(Throwable e, String message) {
                        getSpike();
                    }
                });
    }

    /**
     * Like getBrandItem, both outcomes continue to getIntelligenceList, whose result reaches the
     * intelligence observer and appends that section.
     */
    private void getSpike() {
        RequestServer.getNewServer().fastBuy()
                .callback(getViewModel(), new SimpleCallback<CommonEntry<SpikeModel>>() {
                    @Override
                    public void onSuccess(CommonEntry<SpikeModel> entry) {
                        SpikeModel spikeModel = entry.getEntry();
                        if (spikeAdapter != null) {
                            spikeAdapter.setData(spikeModel);
                        }
                        viewModel.getIntelligenceList();
                    }

                    @Override
                    public void onError(Throwable e, String message) {
                        viewModel.getIntelligenceList();
                    }
                });
    }

    @Service
    private ILogger logger= ServicePool.getService(ILogger.class);
    /**
     * Becomes true once the lucky-draw dialog is built and shown in setData.
     */
    private boolean showLuck = false;
    /**
     * Set when a ScrollBar section is built and never cleared; onResume starts notification
     * polling only after that.
     */
    private boolean finishFeatured = false;
    private LuckDrawDialog luckDrawDialog;
    @Override
    public void onResume() {
        super.onResume();
        // Polling starts only when a marquee section has been built and delegateAdapter still
        // holds sections.
        if (finishFeatured){
            if (null != delegateAdapter && delegateAdapter.getAdaptersCount() > 0) {
                startSwitcher();
            }
        }

        // The search dialog is offered once per process through the static launchShowCutDialog
        // flag; the host activity must be a ZMActivity, or the cast throws.
        if(getActivity()!= null && !AppConstant.launchShowCutDialog){
            ((ZMActivity) getActivity()).checkAndShowSearchDialog();
            AppConstant.launchShowCutDialog = true;
        }
    }

    /**
     * Turns a banner page change into new gradient colours for the banner listener; the selected
     * position indexes the banner model's details directly.
     */
    private class BannerPageListener extends ViewPager.SimpleOnPageChangeListener {

        private AdvertstModel model;

        public void setModel(AdvertstModel model) {
            this.model = model;
        }

        @Override
        public void onPageSelected(int position) {
            // Skips an unset model or one with no placements.
            if(model == null || model.getDetails().size() <= 0) {
                return;
            }
            AdverstPlacementModel adverstPlacementModel = model.getDetails().get(position);
            if(bannerChangedListener != null && adverstPlacementModel != null) {
                startColor = adverstPlacementModel.getColorStart();
                endColor = adverstPlacementModel.getColorEnd();
                bannerStatusChanged();
            }
        }
    }

    /**
     * Single shared instance that setData points at each new banner model.
     */
    BannerPageListener bannerPageListener = new BannerPageListener();

    public interface OnBannerChangedListener {
        void onBannerChanged(boolean startTop, String startColor, String end);
    }

    /**
     * The retry button, unlike refresh(), leaves page and recommandGridAdapter unchanged and does
     * not vibrate.
     */
    @OnClick({R.id.no_network_tv, R.id.top_btn})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_btn:
                // Collapses any open header or footer before scrolling, so the smooth scroll
                // starts from a settled layout.
                smartRefreshLayout.closeHeaderOrFooter();
                recyclerView.smoothScrollToPosition(0);
                break;
            case R.id.no_network_tv:
                refresh = true;
                viewModel.getAdverstList(catId);
                break;
        }
    }

    /**
     * Stops notification polling when the page has sections, pairing with the start in onResume.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (null != delegateAdapter && delegateAdapter.getAdaptersCount() > 0) {
            stopSwitcher();
        }
    }

    /**
     * Clears the sections and detaches the layout manager and adapter from the RecyclerView.
     * Setting delegateAdapter to null makes the later null checks in onResume and onStop skip
     * their work.
     */
    @Override
    public void onDestroyView() {

        if (viewModel != null){
            viewModel.destroy();
        }

        if (delegateAdapter != null){
            adapters.clear();
            delegateAdapter.clear();
            delegateAdapter = null;
            recyclerView.setLayoutManager(null);
            recyclerView.setAdapter(null);
        }

        if (null != bannerAdapter){
            bannerAdapter.destroy();
        }
        if (null != scrollListener){
            recyclerView.removeOnScrollListener(scrollListener);
        }
        super.onDestroyView();
    }

    /**
     * Detaches the banner listener and stops both the view-model polling and the marquee adapter's
     * own switcher.
     */
    @Override
    public void onDestroy() {
        setBannerChangedListener(null);
        stopSwitcher();
        if (null != msgAdapter){
            msgAdapter.stopSwitcher();
        }

        if (null != featuredAdapter){
            featuredAdapter.stop();
        }

        super.onDestroy();
    }

    /**
     * Receives the raw dx and dy of every onScrolled event, before the banner logic runs.
     */
    private IndexFragment.OnIndexScrollListener indexScrollListener;
    public interface OnIndexScrollListener {

        void onScroll(RecyclerView recyclerView, int dx, int dy);
    }

    public void setIndexScrollListener(IndexFragment.OnIndexScrollListener indexScrollListener) {
        this.indexScrollListener = indexScrollListener;
    }
}
