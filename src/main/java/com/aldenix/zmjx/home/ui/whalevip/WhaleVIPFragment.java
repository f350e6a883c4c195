/*
 * Builds the VIP member page as one vlayout RecyclerView of stacked section adapters, fed by a set
 * of independent network requests. Each refresh fetches the member info first, and its success
 * rebuilds the section list in a fixed order and then starts the per-section requests, which fill
 * their adapters whenever they return. A sticky tab row sits above the category rows: tapping a
 * tab scrolls to the matching category, and scrolling moves the tab selection, both by way of the
 * shared tabOffset index and the tabChangeCausedScroll flag. Static helpers show and remove the
 * pay fragment and other fragments in the host activity's pay container.
 */
package com.aldenix.zmjx.home.ui.whalevip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.aldenix.util.LiveBus;
import com.aldenix.util.SPUtils;
import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.api.NewApi;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.ObservableCall;
import com.aldenix.zmjx.business.http.model.CommonEntry;
import com.aldenix.zmjx.business.live.base.CommonViewModel;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.home.entry.AdvertstEntry;
import com.aldenix.zmjx.home.entry.CommonListEntry;
import com.aldenix.zmjx.home.model.AdvertstModel;
import com.aldenix.zmjx.home.model.FreeChargeModel;
import com.aldenix.zmjx.home.model.VipItemPage;
import com.aldenix.zmjx.home.ui.SimpleTitleFragment;
import com.aldenix.zmjx.home.ui.whalevip.adapter.WhaleBannerAdapter;
import com.aldenix.zmjx.home.ui.whalevip.adapter.WhaleCardAdapter;
import com.aldenix.zmjx.home.ui.whalevip.adapter.WhaleVIPDescAdapter;
import com.aldenix.zmjx.home.ui.whalevip.adapter.WhaleVIPFreeAdapter;
import com.aldenix.zmjx.home.ui.whalevip.adapter.WhaleVIPGiftAdapter;
import com.aldenix.zmjx.home.ui.whalevip.adapter.WhaleVIPMovieAdapter;
import com.aldenix.zmjx.home.ui.whalevip.adapter.WhaleVIPRightCategoryAdapter;
import com.aldenix.zmjx.home.ui.whalevip.adapter.WhaleVIPRightsAdapater;
import com.aldenix.zmjx.home.ui.whalevip.adapter.WhaleVIPTTDBAdapter;
import com.aldenix.zmjx.home.ui.whalevip.adapter.WhaleVIPurchaseAdapter;
import com.aldenix.zmjx.home.ui.whalevip.adapter.WhaleVipTabAdapter;
import com.aldenix.zmjx.home.ui.whalevip.model.WhaleCategoryItem;
import com.aldenix.zmjx.home.ui.whalevip.model.WhaleCategoryModel;
import com.aldenix.zmjx.home.ui.whalevip.model.WhaleGiftModel;
import com.aldenix.zmjx.home.ui.whalevip.model.WhaleMovieModel;
import com.aldenix.zmjx.home.ui.whalevip.model.WhalePrivilegeInfo;
import com.aldenix.zmjx.home.ui.whalevip.model.WhaleSavedModel;
import com.aldenix.zmjx.home.ui.whalevip.model.WhaleTTDBItem;
import com.aldenix.zmjx.home.ui.whalevip.model.WhaleVIPInfo;
import com.aldenix.zmjx.home.ui.whalevip.model.WhaleVIPRightsModel;
import com.aldenix.zmjx.location.ZMLocationClient;
import com.aldenix.zmjx.network.RequestHelper;
import com.aldenix.zmjx.utils.LoginHelper;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.aldenix.zmjx.utils.ResourceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Acts as the tab-selection, privilege-click and card listener for its own adapters, so the
 * adapter callbacks land in onTabSelected, onPrivilegeClicked, onUpgraded and onSavedClicked.
 */
public class WhaleVIPFragment extends SimpleTitleFragment<CommonViewModel> implements WhaleVipTabAdapter.TabSelectedListener, WhaleVIPRightCategoryAdapter.PrivilegeClickListener, WhaleCardAdapter.OnCardListener {

    /**
     * Distinct public ids 1 to 11, one for each kind of section shown on this page.
     */
    public static final int VIEW_TYPE_CARD = 1;
    public static final int VIEW_TYPE_RIGHTS = 2;
    public static final int VIEW_TYPE_PURCHASE = 3;
    public static final int VIEW_TYPE_TTDB = 4;
    public static final int VIEW_TYPE_RIGHT_CATEGORY = 5;
    public static final int VIEW_TYPE_GIFT = 6;
    public static final int VIEW_TYPE_MOVIE = 7;
    public static final int VIEW_TYPE_FREE = 8;
    public static final int VIEW_TYPE_DESC = 9;
    public static final int VIEW_TYPE_BANNER = 10;
    public static final int VIEW_TYPE_TAB = 11;
    private static final int cardOffset = 0;
    /**
     * Read once when the class loads. Used both as the top offset when jumping to a category and
     * as the threshold for a row counting as hidden under the sticky tab.
     */
    private static final int TAB_HEIGHT = ResourceUtils.getSize(R.dimen.qb_px_94);

    /**
     * Bottom prompt bar whose title and button text depend on membership state, and which is
     * hidden once the member is active.
     */
    @BindView(R.id.view_open)
    View openView;
    @BindView(R.id.open_title)
    TextView openTitleView;
    @BindView(R.id.open_commit)
    TextView openCommintView;

    @BindView(R.id.whale_vip_list)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Section adapters in display order, kept so the next rebuild can remove exactly the same set
     * from the delegate adapter before adding it again.
     */
    List<DelegateAdapter.Adapter> adapters;
    DelegateAdapter delegateAdapter;

    /**
     * Section adapters are created on the first rebuild and then reused, so later refreshes only
     * swap their data.
     */
    private WhaleCardAdapter cardAdapter;
    private WhaleVIPRightsAdapater rightsAdapter;
    private WhaleVIPurchaseAdapter purchaseAdapter;
    private WhaleVIPTTDBAdapter ttdbAdapter;
    private WhaleVIPGiftAdapter giftAdapter;
    private WhaleVIPMovieAdapter movieAdapter;
    private WhaleVIPFreeAdapter freeAdapter;
    private WhaleBannerAdapter bannerAdapter;
    private WhaleVIPRightCategoryAdapter categoryAdapter;
    private WhaleVIPRightCategoryAdapter recommendCategoryAdapter;
    private WhaleVipTabAdapter tabAdapter;
    /**
     * Holds the latest member info and answers the permanent-member and activated checks used for
     * the prompt bar and the open button.
     */
    private WhaleCardStrategy strategy;

    /**
     * Position in the delegate adapter that corresponds to category index 0. Tab index plus this
     * value gives the scroll target, and first-visible position minus it gives the tab index.
     */
    private int tabOffset;

    /**
     * First visible position seen by the previous scroll callback, used to spot a jump of exactly
     * two rows.
     */
    private int lastFirstVisiblePosition;
    /**
     * Set by a tab tap so that the next scroll callback does not treat the programmatic jump as a
     * user scroll and recompute tabOffset.
     */
    private boolean tabChangeCausedScroll;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getActivity() != null) {
                StatusBarUtil.StatusBarLightMode(getActivity());
            }
        }
    }

    @Override
    public String getSimpleTitle() {
        return "会员中心";
    }

    @Override
    public int getSimpleLayoutId() {
        return R.layout.whale_vip_page;
    }

    /**
     * Empty arguments bundle, so the fragment can be recreated by the system with its default
     * constructor.
     */
    public static WhaleVIPFragment newInstance() {

        Bundle args = new Bundle();

        WhaleVIPFragment fragment = new WhaleVIPFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        LiveBus.subscribeForMulti(46, this, Void.class, aVoid -> refresh());
        LiveBus.subscribeForMulti(43, this, Object.class, o -> refresh());
    }

    @Override
    public void initData() {
        super.initData();
        setTitleColor(Color.parseColor("#1A1A1A"));
        setTitleBarBackground(0xffffffff);
        adapters = new ArrayList<>();
        strategy = new WhaleCardStrategy();

        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.setLayoutManager(layoutManager);
        // Adds extra bottom space only under the very last row of the whole combined list, so
        // content can scroll clear of whatever overlaps the bottom.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() == delegateAdapter.getItemCount() - 1) {
                    outRect.bottom = ResourceUtils.getSize(R.dimen.qb_px_120);
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Runs the code below on every scroll callback, including callbacks with dy of 0
                // that come from layout changes.
                int position = layoutManager.findFirstVisibleItemPosition();
                if (!tabChangeCausedScroll && position - lastFirstVisiblePosition == 2) {
                    // 视图上移2
                    tabOffset = position;
                } else if (tabChangeCausedScroll) {
                    tabChangeCausedScroll = false;
                }
                lastFirstVisiblePosition = position;
                // Asks the tab adapter for its layout helper on each callback and treats it as a
                // StickyLayoutHelper so it can check whether the tab is pinned to the top right
                // now.
                StickyLayoutHelper tabLayoutHelper = (StickyLayoutHelper) tabAdapter.onCreateLayoutHelper();
                if (tabLayoutHelper != null && tabLayoutHelper.isStickyNow()) {
                    // 获得吸顶偏移量
                    position -= tabOffset;
                    View child = layoutManager.getChildAt(0);
                    if (child != null && (child.getHeight() - Math.abs(child.getTop())) <= TAB_HEIGHT) {
                        position += 1;
                    }
                    // Clamps at 0 because rows above the categories can still be first visible
                    // while the tab is sticky.
                    position = Math.max(0, position);
                    // Only changes the selection on real vertical movement, so layout passes and
                    // the jump after a tap do not override the tapped tab.
                    if (position != tabAdapter.getCurrentTab() && dy != 0) {
                        tabAdapter.setSelection(position);
                    }

                    // The tab gets an opaque background only while pinned and goes transparent
                    // when it scrolls back into the list.
                    tabAdapter.setBackgroundColor(Color.parseColor("#50463A"));
                } else {
                    tabAdapter.setBackgroundColor(0);
                }
            }
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());

        if (LoginHelper.hasLogin()) {
            refresh();
        }
        // Ends the pull-to-refresh spinner when the view model reports that a request has
        // finished. The null check covers callbacks that arrive after the view is gone.
        getViewModel().setFinishListener(() -> {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
        });
    }

    /**
     * Rebuilds the whole section list from member info. Old adapters are detached first so a
     * refresh never stacks duplicates, then all sections are added in display order and every
     * section request is fired again.
     */
    private void setupAdapters(WhaleVIPInfo vipInfo) {
        delegateAdapter.removeAdapters(adapters);
        adapters.clear();
        // Stores the member level and level type as strings in shared preferences, where other
        // code can read them without this fragment.
        SPUtils.putData("memberLevel", String.valueOf(vipInfo.getMemberLevel()));
        SPUtils.putData("memberLevelType", "" + String.valueOf(vipInfo.getMemberLevelType()));

        if (cardAdapter == null) {
            cardAdapter = new WhaleCardAdapter(getContext(), vipInfo, this);
        } else
            cardAdapter.setData(vipInfo);
        adapters.add(cardAdapter);
        // The strategy must get the new info before the prompt bar and the gift adapter are set
        // up, because both read it.
        strategy.setVipInfo(vipInfo);
        // Three states: not a permanent member shows an open prompt, a permanent member who is not
        // activated shows an activate prompt, and an activated member has the bar hidden.
        if (!strategy.isPermanentMember()) {
            openTitleView.setText("开通会员免费享好礼");
            openCommintView.setText("立即开通");
        } else if (!strategy.isActived()) {
            openTitleView.setText("激活小鲸卡免费享受特权");
            openCommintView.setText("立即激活");
        } else {
            openView.setVisibility(View.GONE);
        }

        if (rightsAdapter == null)
            rightsAdapter = new WhaleVIPRightsAdapater(getContext());
        adapters.add(rightsAdapter);
        if (ttdbAdapter == null)
            ttdbAdapter = new WhaleVIPTTDBAdapter(getContext());
        adapters.add(ttdbAdapter);
        if (giftAdapter == null)
            giftAdapter = new WhaleVIPGiftAdapter(getContext());
        giftAdapter.setWhaleStrategy(strategy);
        adapters.add(giftAdapter);


        if (movieAdapter == null)
            movieAdapter = new WhaleVIPMovieAdapter(getContext(), R.layout.whale_vip_movie);
        adapters.add(movieAdapter);
        if (freeAdapter == null)
            freeAdapter = new WhaleVIPFreeAdapter(getContext());
        adapters.add(freeAdapter);

        if (bannerAdapter == null) {
            bannerAdapter = new WhaleBannerAdapter(getContext());
        }
        adapters.add(bannerAdapter);

        if (recommendCategoryAdapter == null)
            recommendCategoryAdapter = new WhaleVIPRightCategoryAdapter(getContext(),
                    R.layout.whale_vip_right_recommend_category, this);
        adapters.add(recommendCategoryAdapter);

        if (tabAdapter == null)
            tabAdapter = new WhaleVipTabAdapter(getContext(), this);
        adapters.add(tabAdapter);
        // Taken right after the tab adapter is added, so it equals the index of the category
        // adapter. With the nine sections above it, that is 9. privilegeRecommendList later raises
        // it by the number of recommended entries minus one.
        tabOffset = adapters.size();
        if (categoryAdapter == null)
            categoryAdapter = new WhaleVIPRightCategoryAdapter(getContext(),
                    R.layout.whale_vip_right_category, this);
        adapters.add(categoryAdapter);

        // The description section is a new instance on every rebuild, unlike the reused adapters
        // above.
        adapters.add(new WhaleVIPDescAdapter(getContext()));

        delegateAdapter.addAdapters(adapters);
        // The requests below run after the adapters are attached, so each callback fills an
        // adapter that is already in the list. Their completion order does not matter, except that
        // privilegeRecommendList changes tabOffset.
        delegateAdapter.notifyDataSetChanged();
        getUserHotMovie();
        privilegeList();
        seizeList();
        appQueryItemPage();
        randomFreeCharge();
        getAdverstPositions();
        privilegeInfoList();
        privilegeRecommendList();
        saveMoneyCalculator();
    }


    /**
     * A refresh always starts with member info, because only its success rebuilds the page and
     * starts the section requests.
     */
    private void refresh() {
        getVipInfo();
    }

    private void saveMoneyCalculator() {

        RequestServer.getNewServer().saveMoneyCalculator()
                .callback(getViewModel(), new ObservableCall.Callback<CommonEntry<WhaleSavedModel>>() {
                    @Override
                    public void onSuccess(CommonEntry<WhaleSavedModel> entry) {
                        // Goes to the card adapter, which passes it back through onSavedClicked
                        // when the savings area is tapped.
                        cardAdapter.setSavedData(entry.getEntry());
                    }

                    @Override
                    public void onError(Throwable throwable, String error) {

                        // Unlike most requests here, which only log their errors, a failure here
                        // shows the server message as a toast.
                        ToastUtil.show(getContext(), error);
                    }
                });
    }

    private void getVipInfo() {

        RequestServer.getNewServer().getVipInfo()
                .callback(getViewModel(), new ObservableCall.Callback<CommonEntry<WhaleVIPInfo>>() {
                    @Override
                    public void onSuccess(CommonEntry<WhaleVIPInfo> entry) {
                        setupAdapters(entry.getEntry());
                    }

                    @Override
                    public void onError(Throwable throwable, String error) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void privilegeInfoList() {

        RequestServer.getNewServer().privilegeInfoList()
                .callback(getViewModel(), new ObservableCall.Callback<CommonListEntry<WhaleCategoryModel>>() {
                    @Override
                    public void onSuccess(CommonListEntry<WhaleCategoryModel> entry) {
                        if (entry.getEntry() == null) return;
                        List<String> tabs = new ArrayList<>();
                        for (WhaleCategoryModel model : entry.getEntry()) {
                            tabs.add(model.getTitle());
                        }
                        tabAdapter.setData(tabs);
                        // Passes a copy of the list so later changes to the response list do not
                        // reach the adapter.
                        categoryAdapter.setList(new ArrayList<>(entry.getEntry()));
                    }

                    @Override
                    public void onError(Throwable throwable, String error) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void privilegeRecommendList() {

        RequestServer.getNewServer().privilegeRecommendList(1)
                .callback(getViewModel(), new ObservableCall.Callback<CommonListEntry<WhaleCategoryModel>>() {
                    @Override
                    public void onSuccess(CommonListEntry<WhaleCategoryModel> entry) {
                        if (entry.getEntry() == null) return;
                        List<WhaleCategoryModel> tabs = new ArrayList<>(entry.getEntry());
                        tabOffset += tabs.size() - 1;
                        recommendCategoryAdapter.setList(tabs);

                    }

                    @Override
                    public void onError(Throwable throwable, String error) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void getAdverstPositions() {
        // Requests the advert slots for position code "100".
        RequestServer.getNewServer().getAdverstPositionsByPosition("100")
                .callback(this.getViewModel(), new ObservableCall.Callback<AdvertstEntry>() {
                    @Override
                    public void onSuccess(AdvertstEntry entry) {
                        // Banner
                        for (AdvertstModel model : entry.getEntry()) {
                            if ("Banner".equals(model.getStyle())) {
                                bannerAdapter.setData(model);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, String error) {
                        throwable.printStackTrace();
                    }
                });

    }

    private void randomFreeCharge() {

        // The request arguments are passed to the server as fixed values.
        RequestServer.getNewServer().randomFreeChargeNew(3, 1, 3)
                .callback(getViewModel(), new ObservableCall.Callback<CommonListEntry<FreeChargeModel>>() {
                    @Override
                    public void onSuccess(CommonListEntry<FreeChargeModel> entry) {
                        freeAdapter.setData(entry.getEntry());
                    }

                    @Override
                    public void onError(Throwable throwable, String error) {
                        throwable.printStackTrace();
                    }
                });

    }

    private void seizeList() {

        RequestServer.getNewServer().seizeList(1, 3)
                .callback(getViewModel(), new ObservableCall.Callback<CommonListEntry<WhaleTTDBItem>>() {
                    @Override
                    public void onSuccess(CommonListEntry<WhaleTTDBItem> entry) {
                        ttdbAdapter.setData(entry.getEntry());
                    }

                    @Override
                    public void onError(Throwable throwable, String error) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void appQueryItemPage() {
        RequestServer.getNewServer().appQueryItemPage(5, 1, 9)
                .callback(getViewModel(), new ObservableCall.Callback<CommonEntry<List<VipItemPage>>>() {
                    // Fills the gift section and also wraps the same item list as the purchase
                    // model. The gift list is what the open button later passes into the purchase
                    // dialog.
                    @Override
                    public void onSuccess(CommonEntry<List<VipItemPage>> entry) {
                        giftAdapter.setData(entry.getEntry());
                        WhaleGiftModel model = new WhaleGiftModel();
                        model.setItems(entry.getEntry());
                        if (purchaseAdapter != null) purchaseAdapter.setData(model);
                    }

                    @Override
                    public void onError(Throwable throwable, String error) {
                        throwable.printStackTrace();
                    }
                });

    }

    /**
     * A value of 0,0 means no location yet. The first fix uses that to decide whether to load
     * movies.
     */
    private double latitude;
    private double longitude;

    /**
     * Starts a new location client on each call. If no position is known yet, movies load from the
     * location callback. If one is known from an earlier fix, movies load at once with it, and the
     * callback only updates the coordinates.
     */
    private void getUserHotMovie() {
        ZMLocationClient client = new ZMLocationClient(getContext());
        client.startLocateService(bdLocation -> {
            // Checked before the coordinates are overwritten. When the callback brings no
            // location, the movie request still goes out with 0,0.
            boolean firstLocated = latitude == 0 && longitude == 0;
            if (bdLocation != null) {
                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();
            }
            if (firstLocated) {
                // 获取电影推荐
                getUserHotMovieInternal();
            }
        });

        if (latitude != 0 || longitude != 0)
            getUserHotMovieInternal();
    }

    private void getUserHotMovieInternal() {
        RequestServer.getNewServer().getUserHotMovie(latitude,
                longitude)
                .callback(getViewModel(), new ObservableCall.Callback<CommonEntry<WhaleMovieModel>>() {
                    @Override
                    public void onSuccess(CommonEntry<WhaleMovieModel> entry) {
                        movieAdapter.setData(entry.getEntry());
                    }

                    @Override
                    public void onError(Throwable throwable, String error) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void privilegeList() {
        // Unlike the other section requests, this one goes through RequestHelper with the NewApi
        // interface.
        RequestHelper.obtain(NewApi.class).privilegeList()
                .callback(this.getViewModel(), new ObservableCall.Callback<CommonListEntry<WhaleVIPRightsModel>>() {

                    @Override
                    public void onSuccess(CommonListEntry<WhaleVIPRightsModel> entry) {
                        rightsAdapter.setData(entry.getEntry());
                    }

                    @Override
                    public void onError(Throwable throwable, String error) {
                        throwable.printStackTrace();
                    }
                });


    }

    @OnClick({R.id.whale_vip_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.whale_vip_open:
                if (!strategy.isPermanentMember()) {
                    showPurchaseDialog(getActivity(), giftAdapter.getData(), 0);
                } else if (!strategy.isActived()) {
                    AppRouter.showWhaleActive(getContext());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabSelected(int position) {
        tabChangeCausedScroll = true;
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // VirtualLayoutManager is a LinearLayoutManager, so the jump normally uses the offset
        // form. The smooth scroll runs only if no manager is set.
        if (manager != null) {
            manager.scrollToPositionWithOffset(tabOffset + position, TAB_HEIGHT);
        } else
            recyclerView.smoothScrollToPosition(tabOffset + position);
    }

    /**
     * The context must be a FragmentActivity because of the cast. The items and start index go to
     * the pay fragment under the keys "model" and "position".
     */
    public static void showPurchaseDialog(Context context, List<VipItemPage> items, int pos) {

        FragmentActivity activity = (FragmentActivity) context;
        Bundle bundle = new Bundle();
        WhaleGiftModel model = new WhaleGiftModel();
        model.setItems(items);
        bundle.putSerializable("model", model);
        bundle.putInt("position", pos);
        showWhaleDialogFragment(activity, WhaleVIPPayFragment.class, bundle);
    }

    /**
     * Uses the class name as the tag, so a second call while that fragment is still attached does
     * nothing.
     */
    public static void showWhaleDialogFragment(FragmentActivity activity, Class<? extends Fragment> fClazz, Bundle bundle) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment dialogFragment = fragmentManager.findFragmentByTag(fClazz.getName());
            if (dialogFragment == null) {
                try {
                    // Created by reflection, so the class needs a public no-argument constructor.
                    // Any failure is only logged, and nothing is shown.
                    Fragment fragment = fClazz.newInstance();
                    fragment.setArguments(bundle);
                    transaction.replace(R.id.whale_vip_pay_fragment, fragment, fClazz.getName());
                    // Allows state loss so a call made after the activity saved its state does not
                    // throw. A fragment added that way can be lost if the state is restored.
                    transaction.commitAllowingStateLoss();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Removes the fragment from whatever manager it is attached to, allowing state loss in the
     * same way. A detached fragment has no manager and is ignored.
     */
    public static void closeDialogFragment(Fragment fragment) {
        FragmentManager fragmentManager = fragment.getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onPrivilegeClicked(WhaleCategoryItem item) {
        // Taps are ignored until member info has loaded into the card adapter.
        if (cardAdapter == null || cardAdapter.getData() == null)
            return;
        // Without a bound card, the privilege's details are fetched and shown in the activation
        // dialog. With a bound card, the privilege's link page opens.
        if (!cardAdapter.getData().isBindCard()) {
            showPrivilegeInfo(item.getId());
        } else {
            NewPageUtil.pushPage(getContext(), item.getLinkUrl());
        }
    }

    private void showPrivilegeInfo(String memberPrivilegeInfo) {
        RequestHelper.obtain(NewApi.class).privilegeInfoShow(memberPrivilegeInfo)
                .callback(getViewModel(), new ObservableCall.Callback<CommonEntry<WhalePrivilegeInfo>>() {
                    @Override
                    public void onSuccess(CommonEntry<WhalePrivilegeInfo> entry) {
                        // Uses the activity's fragment manager, so this requires the fragment to
                        // still be attached when the response arrives.
                        WhaleActiveDialog.showActiveDialog(getContext(), getActivity().getSupportFragmentManager(), entry.getEntry());
                    }

                    @Override
                    public void onError(Throwable throwable, String error) {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void onUpgraded() {
        RequestHelper.obtain(NewApi.class).upgradeWhaleVip()
                .callback(getViewModel(), new ObservableCall.Callback<CommonEntry<HashMap<String, String>>>() {
                    @Override
                    public void onSuccess(CommonEntry<HashMap<String, String>> entry) {
                        refresh();
                        WhaleUpgradedDialog.showUpgradeDialog(getContext(), getFragmentManager(), entry.getEntry().get("levelName"));
                    }

                    @Override
                    public void onError(Throwable throwable, String error) {
                        ToastUtil.show(getContext(), error);
                    }
                });

    }

    @Override
    public void onSavedClicked(WhaleSavedModel model) {
        // Shows the savings model that the card received from saveMoneyCalculator.
        WhaleSavedDialog.showSavedDialog(getContext(), getFragmentManager(), model);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tabOffset", tabOffset);
        outState.putInt("giftOffset", giftOffset);
    }

    private int giftOffset;

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            tabOffset = savedInstanceState.getInt("tabOffset");
            giftOffset = savedInstanceState.getInt("giftOffset");
        }
    }
}
