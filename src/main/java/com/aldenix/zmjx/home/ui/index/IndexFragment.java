/*
 * Builds the home feed of one category as a vlayout DelegateAdapter list and keeps it in step with
 * the view model. refresh() asks the view model for the section list. The observer then runs
 * setData, which turns each section's style into an adapter, collects them in adapters and
 * attaches them in one batch. A second observer starts a strict chain: superior goods, then
 * brands, then flash sale, then the first page of today's recommendations, which load-more keeps
 * paging through the saved min id. Scroll, banner-page and theme changes go out through listeners
 * and LiveBus channels, and the lifecycle methods start and stop notice polling and tear the list
 * down.
 */
package com.aldenix.zmjx.home.ui.index;

import android.arch.lifecycle.Observer;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.baidu.location.BDLocation;
import com.aldenix.services.ILogger;
import com.aldenix.util.LiveBus;
import com.aldenix.util.Theme;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.api.NewApi;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.AppConstant;
import com.aldenix.zmjx.business.http.DefaultCallback;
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
import com.aldenix.zmjx.home.model.SuperRebateItem;
import com.aldenix.zmjx.home.ui.ActivityTitleAdapter;
import com.aldenix.zmjx.home.ui.Card2NAdapter;
import com.aldenix.zmjx.home.ui.D1Card2NAdapter;
import com.aldenix.zmjx.home.ui.FreeChargeAdapter;
import com.aldenix.zmjx.home.ui.banner.BannerAdapter;
import com.aldenix.zmjx.home.ui.bubles.BublesAdapter;
import com.aldenix.zmjx.home.ui.card.CardAdapter;
import com.aldenix.zmjx.home.ui.featured.FeaturedAdapter;
import com.aldenix.zmjx.home.ui.gap.GapAdapter;
import com.aldenix.zmjx.home.ui.lottery.LotteryAdapter;
import com.aldenix.zmjx.home.ui.majorband.BrandAdapter;
import com.aldenix.zmjx.home.ui.msg.JXMsgAdapter;
import com.aldenix.zmjx.home.ui.recommand.RecommandGridAdapter;
import com.aldenix.zmjx.home.ui.recommand.RecommandTitleAdapter;
import com.aldenix.zmjx.home.ui.sale.SaleAdapter;
import com.aldenix.zmjx.home.ui.sale.model.SaleInfoModel;
import com.aldenix.zmjx.home.ui.sort.entry.ItemsEntry;
import com.aldenix.zmjx.home.ui.sort.model.ItemInfoModel;
import com.aldenix.zmjx.home.ui.superior.SuperiorAdapter;
import com.aldenix.zmjx.home.ui.tiktok.model.TiktokListItem;
import com.aldenix.zmjx.home.ui.whalevip.model.WhaleMovieModel;
import com.aldenix.zmjx.home.viewmodel.IndexViewModel;
import com.aldenix.zmjx.location.ZMLocationClient;
import com.aldenix.zmjx.msg.model.NotifyInfoModel;
import com.aldenix.zmjx.network.RequestHelper;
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
 * 首页Fragment
 */
public class IndexFragment extends BaseFragment<IndexViewModel> {

    /**
     * Page size for every request of the recommendation list, on the first page and on each
     * load-more.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * The category id is stored under "cid". onCreate reads it back through getArguments(), so the
     * fragment must be made here and not with a bare constructor, or that read finds no arguments.
     */
    public static IndexFragment newInstance(long catId) {
        Bundle bundle = new Bundle();
        bundle.putLong("cid", catId);
        IndexFragment fragment = new IndexFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.top_bg)
    View topBg;
    @BindView(R.id.top_btn)
    View topBtn;
    @BindView(R.id.no_network_ll)
    View noNetworkLl;

    /**
     * View type ids for home sections. In the code shown, CARD_2_TYPE and CARD_3_TYPE are returned
     * by the anonymous card adapters in setData. CARD_VIEW_TYPE_BASE offsets the types of image
     * cards, which are built as index + 100, so they stay above the fixed ids 0 to 30.
     */
    public static final int SEARCH_TYPE = 0;
    public static final int BANNER_TYPE = 1;
    public static final int BUBLES_TYPE = 2;
    public static final int LOTTERY_TYPE = 3;
    public static final int FEATURED_TYPE = 4;
    public static final int CARD_1_TYPE = 5;
    public static final int CARD_2_TYPE = 6;
    public static final int CARD_3_TYPE = 7;
    public static final int CARD_VIEW_TYPE_BASE = 100;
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
    public static final int TIKTOK_GOODS = 28;
    public static final int SUPER_REBATE = 29;
    public static final int CELEBRITY_LIVE = 30;

    @Service
    private ILogger logger = ServicePool.getService(ILogger.class);

    private FeaturedAdapter featuredAdapter;
    private GapAdapter gapAdapter;
    private BannerAdapter bannerAdapter;
    private RecommandTitleAdapter recommandTitleAdapter;
    private RecommandGridAdapter recommandGridAdapter;
    private JXMsgAdapter msgAdapter;
    private SpikeAdapter spikeAdapter;
    private BrandAdapter brandAdapter;
    private SuperiorAdapter superiorAdapter;
    private D1Card2NAdapter d1Card2NAdapter;
    private Card2NAdapter card2NAdapter;
    private FreeChargeAdapter freeChargeAdapter;
    private IndexMovieAdapter movieAdapter;
    private TikTokAdapter tikTokAdapter;
    private WelfareAdapter welfareAdapter;
    private SuperRebateAdapter superRebateAdapter;
    private CelebrityLiveAdapter celebrityLiveAdapter;

    private LuckDrawDialog luckDrawDialog;

    /**
     * Adapters that setData gathers for one load, handed to delegateAdapter in a single
     * addAdapters call. It is cleared together with delegateAdapter on a refresh and in
     * onDestroyView.
     */
    final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

    /**
     * A latitude and longitude of 0,0 mean that no location fix has been received yet.
     * getUserHotMovie relies on this to decide when to send its request.
     */
    private double latitude;
    private double longitude;

    private long catId;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Set by refresh() and by the retry button. The section observer clears the old adapters only
     * while it is true.
     */
    private boolean refresh = false;
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    /**
     * Set only by pull-to-refresh, so the haptic feedback fires once, when the refreshed sections
     * replace the old ones, and not on other reloads.
     */
    private boolean vibrate = false;
    /**
     * Becomes true when setData first shows the lucky-draw dialog, so later loads in this fragment
     * don't show it again.
     */
    private boolean showLuck = false;

    private OnIndexScrollListener indexScrollListener;
    /**
     * Gradient colours of the currently selected banner page. BannerPageListener writes them and
     * bannerStatusChanged passes them on.
     */
    private String startColor;
    private String endColor;
    /**
     * Set once a ScrollBar section has been built. onResume then starts polling for notices.
     */
    private boolean finishFeatured = false;
    /**
     * True while the first item of the list is visible, as computed on each scroll.
     */
    private boolean bannerVisible = true;
    BannerPageListener bannerPageListener = new BannerPageListener();
    private OnBannerChangedListener bannerChangedListener;
    /**
     * Notice list shared with the JXMsgAdapter. It may still be null when that adapter is built;
     * the notify observer then fills it in and passes it on with setList.
     */
    private List<NotifyInfoModel> notifyInfoModelList;
    /**
     * Set while scanning sections in setData and reset at its start, so a load without Theme or
     * FloatingWindow clears the earlier choice.
     */
    private AdvertstModel themeModel;
    private AdvertstModel floatingBtnModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails if the fragment was created without the arguments written by newInstance.
        catId = getArguments().getLong("cid");
        Logger.t("TAG").d("cid : " + catId);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("TAG", "setUserVisibleHint : " + isVisibleToUser);
    }

    /**
     * Asks the view model to fetch the notice list every 3 * 60 * 1000 = 180000 ms, that is every
     * three minutes. It does nothing before a view model exists.
     */
    private void startSwitcher() {
        if (null != viewModel) {
            viewModel.startGetJXNotifyList(3 * 60 * 1000L);
        }
    }

    private void stopSwitcher() {
        Log.d("TAG", "stopSwitcher--------");
        if (null != viewModel) {
            viewModel.cancelNotify();
        }
    }

    @Override
    public int initLayoutId() {
        return R.layout.index_page;
    }

    @OnClick({R.id.no_network_tv, R.id.top_btn})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.no_network_tv:    //网络错误,点击此处重试
                // Marks the reload as a refresh, so whatever sections are still attached get
                // replaced instead of having new ones appended after them.
                refresh = true;
                viewModel.getAdverstList(catId);
                break;
            case R.id.top_btn://置顶按钮
                smartRefreshLayout.closeHeaderOrFooter();
                // Closing the header or footer first stops a running refresh or load-more
                // animation before the scroll back to the top.
                recyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    /**
     * Dropping recommandGridAdapter and the min id makes the next recommendation page start from
     * the beginning. setRecommandData then builds a fresh title and grid pair at the end of the
     * new section list.
     */
    private void refresh() {
        refresh = true;
        recommandGridAdapter = null;
        // A null min id is also what tells setRecommandData to clear the rows it holds.
        viewModel.setMinId(null);
        viewModel.getAdverstList(catId);
    }

    @Override
    public void initData() {
        super.initData();
        // Pull-to-refresh differs from other reloads only in arming the vibration.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            vibrate = true;
            refresh();
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 加载更多 - 获取今日推荐列表
                if (null != recommandGridAdapter) {
                    getItemInfoList(PAGE_SIZE);
                } else {
                    // No grid yet means the first-page chain has not finished. The footer is just
                    // closed at once, with a delay of 0, so no page is requested out of order.
                    smartRefreshLayout.finishLoadMore(0);
                }
            }
        });

        // The VirtualLayoutManager and DelegateAdapter are built here, before refresh(). setData,
        // setSaleData and setRecommandData all add to this delegateAdapter.
        layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setAdapter(delegateAdapter);

        // Removes a listener left by an earlier initData call, so only the one created below stays
        // attached.
        recyclerView.removeOnScrollListener(scrollListener);
        scrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (indexScrollListener != null) {
                    indexScrollListener.onScroll(recyclerView, dx, dy);
                }
                // Any first visible position past 0 means the banner has scrolled away. The list
                // then gets a solid #F8F9FB background; at the top it goes back to 0, which is
                // transparent.
                if (layoutManager.findFirstVisibleItemPosition() > 0) {
                    bannerVisible = false;
                    recyclerView.setBackgroundColor(Color.parseColor("#F8F9FB"));
                } else {
                    recyclerView.setBackgroundColor(0);
                    bannerVisible = true;

                }

                // Called on every scroll event, so the banner listener receives the current
                // visibility along with the last banner colours.
                bannerStatusChanged();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (topBtn == null) {
                    return;
                }

                // The cast works on the VirtualLayoutManager installed in initData, which vlayout
                // builds on LinearLayoutManager.
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //获取第一个可见view的位置
                final int firstItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                if (firstItemPosition == 0) {
                    topBtn.setVisibility(View.GONE);
                } else {
                    topBtn.setVisibility(View.VISIBLE);
                }

                // RecyclerView uses 0 for SCROLL_STATE_IDLE, so channel 56 gets false when
                // scrolling stops and true while dragging or settling.
                if(newState == 0){
                    LiveBus.publish(56,false);
                }else{
                    LiveBus.publish(56,true);
                }

            }
        };

        //设置滚动监听器
        recyclerView.addOnScrollListener(scrollListener);
        // Created before the first load so that setSaleData can add the same gap after a sale
        // section.
        gapAdapter = new GapAdapter(getContext(), new SingleLayoutHelper());

        refresh();
    }

    @Override
    public void initViewObservable() {
        //初始化金刚位和商品热卖栏目
        viewModel.getMediatorLiveData()
                .observe(this, new Observer<List<AdvertstModel>>() {
                    @Override
                    public void onChanged(@Nullable List<AdvertstModel> model) {
                        // Clears only when a refresh is pending, data arrived and sections are
                        // already attached. On the first load the delegate is empty, so nothing is
                        // cleared and the vibration is not consumed.
                        if (refresh && model != null && delegateAdapter.getAdaptersCount() > 0) {
                            // The recycled pool is emptied together with the adapters. Views kept
                            // for the old view types are then not reused by the new sections,
                            // whose types can match old ones; image cards, for example, get
                            // index-based types.
                            recyclerView.getRecycledViewPool().clear();
                            delegateAdapter.clear();
                            adapters.clear();

                            if (vibrate) {
                                vibrate = false;
                                VibrateHelper.refreshVibrate();
                            }
                        }

                        if (model != null) {
                            noNetworkLl.setVisibility(View.GONE);
                            setData(model);
                        }

                        // Both indicators are closed even when the model is null, so a failed load
                        // does not leave the spinner running.
                        smartRefreshLayout.finishRefresh(0);
                        smartRefreshLayout.finishLoadMore(0);
                    }
                });

        // Start of the chain that loads in order: superior goods, brands, flash sale, then
        // recommendations. getBrandItem runs even for an empty list, so the later steps still
        // load.
        viewModel.getActivityItemLiveData().observe(this, new Observer<List<ActivityItemModel>>() {
            @Override
            public void onChanged(@Nullable List<ActivityItemModel> list) {
                if (list != null && list.size() > 0) {
                    if (superiorAdapter != null) {
                        superiorAdapter.setList(list);
                    }
                }
                getBrandItem();
            }
        });

        viewModel.getNotifyLiveData().observe(this, new Observer<List<NotifyInfoModel>>() {
            @Override
            public void onChanged(@Nullable List<NotifyInfoModel> notifyInfoModels) {
                // An empty or null result keeps the notices already shown instead of blanking the
                // marquee.
                if (notifyInfoModels != null && notifyInfoModels.size() > 0) {
                    if (notifyInfoModelList == null) {
                        notifyInfoModelList = new ArrayList<>();
                    }
                    notifyInfoModelList.clear();
                    notifyInfoModelList.addAll(notifyInfoModels);
                    if (msgAdapter != null) {
                        msgAdapter.setList(notifyInfoModelList);
                    }
                }
            }
        });

        LiveBus.subscribe(21, this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                // Re-shows an existing lucky-draw dialog only while showLuck is false.
                if (luckDrawDialog != null && !showLuck) {
                    luckDrawDialog.show();
                }
            }
        });

        // Channels 43 and 44 each trigger the same full reload as pull-to-refresh, but without the
        // vibration.
        LiveBus.subscribeForMulti(43, this, Void.class, aVoid -> refresh());
        LiveBus.subscribeForMulti(44, this, Void.class, o -> refresh());
    }


    private void setSaleData(List<SaleInfoModel> saleInfoModels) {
        // One row per sale item, placed between 27px-resource margins on a white background and
        // followed by the shared gap adapter.
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper(saleInfoModels.size());
        linearLayoutHelper.setBgColor(Color.WHITE);
        linearLayoutHelper.setMarginLeft(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
        linearLayoutHelper.setMarginRight(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
        SaleAdapter sortAdapter = new SaleAdapter(getActivity(), R.layout.sale_item_view, 1, linearLayoutHelper, saleInfoModels);
        delegateAdapter.addAdapter(sortAdapter);
        delegateAdapter.addAdapter(gapAdapter);
    }

    private void setRecommandData(List<ItemInfoModel> models) {
        // Title and grid are added straight to delegateAdapter the first time after a refresh.
        // Because the chain runs after setData, they sit after all the sections.
        if (recommandGridAdapter == null) {
            recommandTitleAdapter = new RecommandTitleAdapter(getActivity(), new SingleLayoutHelper());
            delegateAdapter.addAdapter(recommandTitleAdapter);

            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(1);
            gridLayoutHelper.setMarginBottom(getResources().getDimensionPixelSize(R.dimen.qb_px_19));
            recommandGridAdapter = new RecommandGridAdapter(getActivity(), R.layout.baby_list_item, null, gridLayoutHelper);
            delegateAdapter.addAdapter(recommandGridAdapter);
        }
        // A null min id means this is the first page. Rows from before the refresh are dropped, so
        // the first 20 items replace them and later pages are appended.
        if (viewModel.getMinId() == null) {
            recommandGridAdapter.clearData();
        }
        recommandGridAdapter.appendList(models);
        Log.d("TAG", "setRecommandData----");
    }

    /**
     * Passes the current banner state and colours to the listener, if one is set. It is fed from
     * scroll events and from banner page changes.
     */
    public void bannerStatusChanged() {
        if (bannerChangedListener != null) {
            bannerChangedListener.onBannerChanged(bannerVisible, startColor, endColor);
        }
    }

    public void setBannerChangedListener(OnBannerChangedListener listener) {
        bannerChangedListener = listener;
    }

    /**
     * Walks the sections in server order, so list order decides screen order. Most styles add an
     * adapter to adapters. Theme and FloatingWindow are only remembered and applied after the
     * loop. Bounced and Prompt cause side effects instead of rows, and Banner, Featured and
     * DayDayFreeItem add nothing. Unknown styles are ignored. The batch is attached to
     * delegateAdapter at the end.
     */
    private void setData(List<AdvertstModel> advertstModels) {
        themeModel = null;
        floatingBtnModel = null;
        for (int i = 0; i < advertstModels.size(); i++) {
            AdvertstModel advertstModel = advertstModels.get(i);
            String style = advertstModel.getStyle();
            if ("Theme".equals(style)) {
                themeModel = advertstModel;
            } else if ("Banner".equals(style)) {
                // Banner 不在此处添加适配器

            } else if ("Bubles".equals(style)) {
                LinearLayoutHelper linearBannerLayoutHelper = new LinearLayoutHelper();
                BublesAdapter bublesAdapter = new BublesAdapter(getActivity(), R.layout.bubles_view, advertstModel);
                adapters.add(bublesAdapter);
            } else if ("Lottery".equals(style)) {
                LinearLayoutHelper linearBannerLayoutHelper = new LinearLayoutHelper();
                LotteryAdapter lotteryAdapter = new LotteryAdapter(getActivity(), R.layout.lottery_view, advertstModel, linearBannerLayoutHelper);
                adapters.add(lotteryAdapter);
            } else if ("Featured".equals(style)) {
                continue;
            } else if ("Card1".equals(style)) {
                GridLayoutHelper cardLayoutHelper = new GridLayoutHelper(1);
                cardLayoutHelper.setMarginLeft(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                cardLayoutHelper.setMarginRight(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                cardLayoutHelper.setMarginTop(getResources().getDimensionPixelSize(R.dimen.qb_px_6));
                CardAdapter cardAdapter = new CardAdapter(getActivity(), R.layout.card_item, advertstModel.getDetails(), cardLayoutHelper);
                adapters.add(cardAdapter);
            } else if ("Card2".equals(style)) {
                GridLayoutHelper cardLayoutHelper = new GridLayoutHelper(2);
                cardLayoutHelper.setGap(12);
                cardLayoutHelper.setMarginLeft(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                cardLayoutHelper.setMarginRight(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                cardLayoutHelper.setMarginTop(getResources().getDimensionPixelSize(R.dimen.qb_px_4));
                CardAdapter cardAdapter = new CardAdapter(getActivity(), R.layout.card_item, advertstModel.getDetails(), cardLayoutHelper) {
                    @Override
                    public int getItemViewType(int position) {
                        return CARD_2_TYPE;
                    }
                };
                adapters.add(cardAdapter);
            } else if ("Card3".equals(style)) {
                GridLayoutHelper cardLayoutHelper = new GridLayoutHelper(3);
                cardLayoutHelper.setGap(12);
                cardLayoutHelper.setMarginLeft(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                cardLayoutHelper.setMarginRight(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                cardLayoutHelper.setMarginTop(getResources().getDimensionPixelSize(R.dimen.qb_px_4));
                CardAdapter cardAdapter = new CardAdapter(getActivity(), R.layout.card_item, advertstModel.getDetails(), cardLayoutHelper) {
                    @Override
                    public int getItemViewType(int position) {
                        return CARD_3_TYPE;
                    }
                };
                adapters.add(cardAdapter);
            } else if ("Bounced".equals(style)) {
                // The dialog is built from the first detail only. It is skipped while
                // AppConstant.showCutDialog is set or once this fragment has shown one, and also
                // when there are no details.
                if (!AppConstant.showCutDialog) {
                    if (!showLuck) {
                        if (advertstModel.getDetails() != null && advertstModel.getDetails().size() > 0) {
                            luckDrawDialog = new LuckDrawDialog(getActivity(), advertstModel.getDetails().get(0));
                            luckDrawDialog.show();
                            showLuck = true;
                        }
                    }
                }
            } else if ("Prompt".equals(style)) {
                if (advertstModel.getDetails() != null && advertstModel.getDetails().size() > 0) {
                    // Only the first detail's text goes out, on channel 10; a Prompt section with
                    // no details publishes nothing.
                    LiveBus.publish(10, advertstModel.getDetails().get(0).getResourceDesc());
                }
            } else if ("BrandItem".equals(style)) {     //每日特惠，品牌t台
                // A new BrandAdapter replaces the field on each load, so the brand data that
                // arrives later through getBrandItem goes to the adapter in the current list.
                brandAdapter = new BrandAdapter(getActivity());
                adapters.add(brandAdapter);
            } else if ("Title".equals(style)) {
                List<AdverstPlacementModel> adverstPlacementModelList = advertstModel.getDetails();
                if (adverstPlacementModelList != null && adverstPlacementModelList.size() > 0) {
                    AdverstPlacementModel adverstPlacementModel = adverstPlacementModelList.get(0);
                    String resourceName = adverstPlacementModel.getResourceName();
                    ActivityTitleAdapter activityTitleAdapter = new ActivityTitleAdapter(getActivity(), resourceName);
                    adapters.add(activityTitleAdapter);
                }
            } else if ("B1ItemN".equals(style)) {//产品主题活动
                ActivitiesAdapter activitiesAdapter = new ActivitiesAdapter(getActivity(), advertstModel);
                adapters.add(activitiesAdapter);
            } else if ("FastBuy".equals(style)) { //秒杀专场
                // The field is replaced here in the same way, so getSpike fills the flash-sale
                // adapter of the current list.
                spikeAdapter = new SpikeAdapter(getActivity());
                adapters.add(spikeAdapter);
            } else if ("GoodItemChoice".equals(style)) {//优选好货
                LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper(advertstModels.size());
                // Starts empty. The activity item observer fills it later with setList, as long as
                // this field points at it.
                superiorAdapter = new SuperiorAdapter(getActivity(), R.layout.superior_goods_view, new ArrayList<ActivityItemModel>(), linearLayoutHelper);
                adapters.add(superiorAdapter);
            } else if ("D1Card2N".equals(style)) {//实时价格排行榜
                // Unlike most sections, this adapter is built once and reused on later loads.
                if (d1Card2NAdapter == null) {
                    d1Card2NAdapter = new D1Card2NAdapter(getActivity());
                }
                adapters.add(d1Card2NAdapter);
            } else if ("Card2N".equals(style)) {    //实时商品排版榜
                // Rebuilt on each load, as it takes its details only when it is made.
                card2NAdapter = new Card2NAdapter(getActivity(), advertstModel.getDetails());
                adapters.add(card2NAdapter);
            } else if ("ScrollBar".equals(style)) {
                SingleLayoutHelper scrollBarLayoutHelper = new SingleLayoutHelper();
                // Passes the shared notice list, which may still be null. Polling starts in
                // onResume because finishFeatured is set below.
                msgAdapter = new JXMsgAdapter(getActivity(), R.layout.dynamic_marquee_item, 1, scrollBarLayoutHelper, notifyInfoModelList);
                adapters.add(msgAdapter);
                finishFeatured = true;
            } else if ("DayDayFreeItem".equals(style)) {    //每日现金返还

            } else if ("Movie".equals(style)) {
                // The movie, welfare, tiktok, super rebate and live adapters are each kept after
                // their first creation. Their data is fetched again on every load that contains
                // the section.
                if (movieAdapter == null) {
                    movieAdapter = new IndexMovieAdapter(getContext());
                }
                adapters.add(movieAdapter);
                getUserHotMovie();
            } else if ("WelfareCard".equals(style)) {
                if (welfareAdapter == null) {
                    // The section model goes in only here, so a reused WelfareAdapter keeps the
                    // model from the load that created it.
                    welfareAdapter = new WelfareAdapter(getContext(), advertstModel);
                }
                adapters.add(welfareAdapter);
            } else if ("Trill".equals(style)) {
                if (tikTokAdapter == null) {
                    tikTokAdapter = new TikTokAdapter(getContext());
                }
                adapters.add(tikTokAdapter);
                getTiktokList();
            } else if ("SuperRebateItem".equals(style)) {
                if (superRebateAdapter == null) {
                    superRebateAdapter = new SuperRebateAdapter(getContext());
                }
                adapters.add(superRebateAdapter);
                getSuperRebateList();
            } else if (!TextUtils.isEmpty(style) && style.startsWith("CardLine")) {
                // "CardLine1" becomes the banner and shares bannerPageListener, which now reads
                // this model's details. Other CardLine styles become image cards with type i +
                // 100; for example, a CardLine2 at index 5 gets view type 105.
                String lindId = "CardLine1";
                if (lindId.equals(style)) {
                    LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
                    bannerPageListener.setModel(advertstModel);
                    bannerAdapter = new BannerAdapter(getContext(), R.layout.home_banner, advertstModel, linearLayoutHelper, bannerPageListener);
                    adapters.add(bannerAdapter);
                } else {
                    ImageCardAdapter imageCardAdapter = new ImageCardAdapter(getContext(), advertstModel, i + CARD_VIEW_TYPE_BASE);
                    adapters.add(imageCardAdapter);
                }
            } else if ("FloatingWindow".equals(style)) {
                floatingBtnModel = advertstModel;
            } else if ("LiveStreaming".equals(style)) {
                if (celebrityLiveAdapter == null) {
                    celebrityLiveAdapter = new CelebrityLiveAdapter(getContext());
                }
                adapters.add(celebrityLiveAdapter);
                getLiveList();
            }
        }

        // A custom theme is used only when the label isn't "normal", a first detail exists and it
        // has a start colour. Otherwise the top background goes to #F8F9FB with state "normal".
        // Channel 53 receives a ThemeMsg in every case.
        if (themeModel != null &&
                !"normal".equals(themeModel.getLabel())
                && themeModel.getDetails() != null
                && themeModel.getDetails().size() > 0 &&
                !TextUtils.isEmpty(themeModel.getDetails().get(0).getColorStart())) {
            String color = themeModel.getDetails().get(0).getColorStart();
            Theme.ThemeMsg themeMsg = new Theme.ThemeMsg();
            // Color.parseColor throws for an unparseable string. Then the same fallback as the
            // default branch is applied, and the message carries no colour.
            try {
                topBg.setBackgroundColor(Color.parseColor(color));
                themeMsg.setThemeState(themeModel.getLabel());
                themeMsg.setThemeColor(color);
            } catch (Exception e) {
                e.printStackTrace();
                topBg.setBackgroundColor(Color.parseColor("#F8F9FB"));
                themeMsg.setThemeState("normal");
            }
            LiveBus.publish(53, themeMsg);
        } else {
            topBg.setBackgroundColor(Color.parseColor("#F8F9FB"));
            Theme.ThemeMsg themeMsg = new Theme.ThemeMsg();
            themeMsg.setThemeState("normal");
            LiveBus.publish(53, themeMsg);
        }

        // Publishing null when no floating window came makes the subscriber of channel 55 drop any
        // button from an earlier load.
        if (floatingBtnModel != null && floatingBtnModel.getDetails() != null &&
                floatingBtnModel.getDetails().size() > 0) {
            LiveBus.publish(55, floatingBtnModel.getDetails().get(0));
        } else {
            LiveBus.publish(55, null);
        }

        // One batch add places all sections at once, after anything already in the delegate.
        delegateAdapter.addAdapters(adapters);
    }

    private void getUserHotMovie() {
        // A new location client is created on every call, which happens once per load that
        // contains a Movie section.
        ZMLocationClient zmLocationClient = new ZMLocationClient(getContext());
        zmLocationClient.startLocateService((BDLocation location) -> {
            // Only the first fix sends the request. It carries that fix, or 0,0 if none came.
            boolean noFix = latitude == 0 && longitude == 0;   //尚无坐标时先用默认位置请求
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
            if (noFix) {
                getUserHotMovieInternal();
            }
        });
        // When an earlier fix is already stored, the request goes out at once. In that case the
        // callback's noFix is false, so it only updates the coordinates and does not send again.
        // For example, a first call at 0,0 waits for the callback; a later call after a fix sends
        // straight away.
        if (latitude != 0 || longitude != 0) {
            getUserHotMovieInternal();
        }
    }

    private void getUserHotMovieInternal() {
        // Sends the coordinates currently stored, which are 0,0 when the locate callback came
        // without a location.
        RequestHelper.obtain(NewApi.class).getUserHotMovie(latitude, longitude).callback(getViewModel(),
                new ObservableCall.Callback<CommonEntry<WhaleMovieModel>>() {
                    @Override
                    public void onSuccess(CommonEntry<WhaleMovieModel> entry) {
                        // Writes into the movieAdapter field, which setData sets before calling
                        // getUserHotMovie.
                        movieAdapter.setData(entry.getEntry());
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        // Failures are only printed, and the movie section keeps whatever data it
                        // already had.
                        e.printStackTrace();
                    }
                });
    }

    private void getTiktokList() {
        RequestHelper.obtain(NewApi.class)
                .getTiktokList2(10)
                .callback(getViewModel(), new ObservableCall.Callback<CommonListEntry<TiktokListItem>>() {
                    @Override
                    public void onSuccess(CommonListEntry<TiktokListItem> entry) {
                        // The whole list entry is passed on, and the adapter reads what it needs
                        // from it.
                        tikTokAdapter.setData(entry);
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        e.printStackTrace();
                    }
                });
    }

    private void getSuperRebateList() {
        Log.d("getSuperRebateList", "start");
        RequestHelper.obtain(NewApi.class).getSuperRebateList(1, 10)
                .callback(getViewModel(), new DefaultCallback<CommonListEntry<SuperRebateItem>>() {
                    @Override
                    public void onSuccess(CommonListEntry<SuperRebateItem> entry) {
                        Log.d("getSuperRebateList", "success");
                        // Only onSuccess is overridden here; other results go to DefaultCallback.
                        superRebateAdapter.setData(entry);
                    }
                });
    }

    private void getLiveList() {
    }

    private void randomFreeCharge() {
        // Returns without a request when no free-charge adapter exists to receive the result.
        if (freeChargeAdapter == null) return;
        RequestHelper.obtain(NewApi.class)
                .randomFreeCharge(3)
                .callback(getViewModel(), new ObservableCall.Callback<CommonListEntry<FreeChargeModel>>() {
                    @Override
                    public void onSuccess(CommonListEntry<FreeChargeModel> entry) {
                        freeChargeAdapter.setData(entry.getEntry());
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        e.printStackTrace();
                    }
                });
    }

    private void getBrandItem() {
        RequestHelper.obtain(NewApi.class).queryBrandItemList(1, 10).callback(getViewModel(), new SimpleCallback<BrandModel>() {
            @Override
            public void onSuccess(BrandModel brandModel) {
                if (brandAdapter != null) {
                    brandAdapter.setData(brandModel);
                }
                // The flash sale is requested after brands both on success and on error, so one
                // failure does not stop the chain.
                getSpike();
            }

            @Override
            public void onError(Throwable e, String msg) {
                getSpike();
            }
        });
    }

    private void getSpike() {
        RequestHelper.obtain(NewApi.class).fastBuy().callback(getViewModel(), new SimpleCallback<CommonEntry<SpikeModel>>() {
            @Override
            public void onSuccess(CommonEntry<SpikeModel> entry) {
                SpikeModel spikeModel = entry.getEntry();
                if (spikeAdapter != null) {
                    spikeAdapter.setData(spikeModel);
                }
                // The first recommendation page is requested only after the flash sale, on success
                // and on error alike. This keeps the recommendation rows from arriving before the
                // chain has reached them.
                getItemInfoList(PAGE_SIZE);
            }

            @Override
            public void onError(Throwable e, String msg) {
                getItemInfoList(PAGE_SIZE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling resumes only when a ScrollBar section exists and sections are attached. The
        // first refresh may not have completed yet on the first onResume.
        if(finishFeatured&&null!=delegateAdapter&&delegateAdapter.getAdaptersCount()>0){
            startSwitcher();
        }
        if(getActivity()!=null){
            // AppConstant.launchShowCutDialog is shared by the whole app, so the search dialog
            // check runs once, on the first resume of any IndexFragment. It expects the host to be
            // a ZMActivity.
            if(!AppConstant.launchShowCutDialog) {
                ((ZMActivity) getActivity()).checkAndShowSearchDialog();
                AppConstant.launchShowCutDialog = true;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Polling stops while the fragment is not visible; onResume restarts it under its own
        // conditions.
        if(null!=delegateAdapter&&delegateAdapter.getAdaptersCount()>0){
            stopSwitcher();
        }
    }

    @Override
    public void onDestroyView() {
        // The view model is torn down first, before the adapters go and while the view still
        // exists.
        if (viewModel != null) {
            viewModel.destroy();
        }
        if (delegateAdapter != null) {
            adapters.clear();
            delegateAdapter.clear();
            delegateAdapter = null;
            // Detaching the layout manager and adapter lets the RecyclerView release the sections.
            // delegateAdapter is set to null, which is why onStop and onResume check it.
            recyclerView.setLayoutManager(null);
            recyclerView.setAdapter(null);
        }

        if (bannerAdapter != null) {
            bannerAdapter.destroy();
        }

        if (scrollListener != null) {
            // Removed explicitly because initData attached it to this RecyclerView.
            recyclerView.removeOnScrollListener(scrollListener);
        }
        if (luckDrawDialog != null) {
            luckDrawDialog.dismiss();
            luckDrawDialog = null;
        }
        // super runs last, after the adapters, listener and dialog that use the view have been
        // released.
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        setBannerChangedListener(null);
        // Called without a guard, since onDestroyView has already set delegateAdapter to null. The
        // guarded call in onStop cannot be counted on at this point.
        stopSwitcher();
        if (null != msgAdapter) {
            msgAdapter.stopSwitcher();
        }
        if(null!=featuredAdapter){
            featuredAdapter.stop();
        }
        super.onDestroy();
    }

    public void getItemInfoList(int pageSize) {
        // The min id left by the previous page selects the next one; null asks for the first page.
        Integer minId = getViewModel().getMinId();
        RequestServer.getNewServer().getTodayItemList(1, minId, pageSize).callback(getViewModel(), new DefaultCallback<ItemsEntry>() {

            @Override
            public void onSuccess(ItemsEntry entry) {
                List<ItemInfoModel> itemInfoModelList = entry.getEntry();
                // An empty page hides the error panel. It shows it again only when no section at
                // all is attached, with the empty text, or the network error text if the view
                // model recorded an error.
                if (itemInfoModelList != null && itemInfoModelList.size() > 0) {
                    setRecommandData(itemInfoModelList);
                    noNetworkLl.setVisibility(View.GONE);
                } else {
                    noNetworkLl.setVisibility(View.GONE);
                    if (delegateAdapter.getAdaptersCount() < 1) {
                        noNetworkLl.setVisibility(View.VISIBLE);
                        TextView tv = noNetworkLl.findViewById(R.id.error_msg);
                        if (!viewModel.isHasError()) {
                            tv.setText(R.string.empty_message);
                        } else {
                            tv.setText(R.string.network_error);
                        }
                    }
                }
                smartRefreshLayout.finishLoadMore(0);
                // When the server reports no further page, load-more is switched off until a later
                // reset.
                if (!entry.isHasNext()) {
                    smartRefreshLayout.setNoMoreData(true);
                }
                // Stored even for an empty page, so the next load-more continues from the id the
                // server returns.
                viewModel.setMinId(entry.getMinId());
            }
        });
    }

    public void setIndexScrollListener(OnIndexScrollListener listener) {
        indexScrollListener = listener;
    }

    /**
     * Receives every scroll delta of the feed list, before the fragment updates the banner state.
     */
    public interface OnIndexScrollListener {
        void onScroll(RecyclerView recyclerView, int dx, int dy);
    }

    public interface OnBannerChangedListener {
        /**
         * top is true while the first list item is visible; the colours are those of the selected
         * banner page and may be null before any page has been selected.
         */
        void onBannerChanged(boolean top, String startColor, String end);
    }

    /**
     * Attached to the banner pager built for CardLine1. It turns page changes into banner colour
     * updates for the listener.
     */
    private class BannerPageListener extends ViewPager.SimpleOnPageChangeListener {
        private AdvertstModel model;

        public void setModel(AdvertstModel advertstModel) {
            this.model = advertstModel;
        }

        @Override
        public void onPageSelected(int position) {
            // Assumes the pager has no more pages than the model has details. For example, page 2
            // reads details.get(2).
            if (null != model && model.getDetails().size() > 0) {
                AdverstPlacementModel advertstModel = model.getDetails().get(position);

                // The colours are updated only when a listener is registered, so without one
                // startColor and endColor keep their old values.
                if (bannerChangedListener != null && advertstModel != null) {
                    startColor = advertstModel.getColorStart();
                    endColor = advertstModel.getColorEnd();
                    bannerStatusChanged();
                }
            }
        }

    }

}
