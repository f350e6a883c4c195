/*
 * Shows a refreshable, paged feed of material from followed users, topped by banner ads and a
 * recommended-follow list, all stacked in one RecyclerView through a DelegateAdapter. initData
 * wires the layout manager, the refresh and load-more callbacks and the follow and material
 * adapters, then calls refresh. refresh resets the page to 1 and fires three independent requests,
 * each of whose callbacks updates its own adapter. The page field is shared by refresh, load-more
 * and the material callback, which uses it to drop stale page responses.
 */
package com.aldenix.zmjx.find.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.aldenix.util.LiveBus;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.api.NewApi;
import com.aldenix.zmjx.business.http.DefaultCallback;
import com.aldenix.zmjx.business.live.base.BaseFragment;
import com.aldenix.zmjx.find.model.FollowUser;
import com.aldenix.zmjx.find.model.MaterialItemModelNew;
import com.aldenix.zmjx.find.ui.material.MaterialAdapter;
import com.aldenix.zmjx.find.viewmodel.MaterialViewModel;
import com.aldenix.zmjx.home.entry.AdvertstEntry;
import com.aldenix.zmjx.home.entry.CommonListEntry;
import com.aldenix.zmjx.home.model.AdvertstModel;
import com.aldenix.zmjx.home.ui.banner.BannerAdapter;
import com.aldenix.zmjx.network.RequestHelper;
import com.aldenix.zmjx.utils.ResourceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyFollowFragment extends BaseFragment<MaterialViewModel> {
    public static final int ITEM_TYPE_TITLE = 1;
    public static final int ITEM_TYPE_FOLLOW = 2;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    private DelegateAdapter delegateAdapter;
    /**
     * Banner adapters from the last ad response, kept so the next response can remove them before
     * inserting new ones.
     */
    private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
    private MaterialAdapter materialAdapter;
    private RecommendFollowAdapter followAdapter;
    private SingleTextTitleAdapter titleAdapter;

    /**
     * Next page of followed material to request. refresh sets it to 1, and only a successful
     * material response advances it.
     */
    private int page = 1;

    public static MyFollowFragment newInstance() {
        Bundle args = new Bundle();
        MyFollowFragment fragment = new MyFollowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        if (getContext() == null) {
            return;
        }
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext(), VirtualLayoutManager.VERTICAL);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setLayoutManager(virtualLayoutManager);
        recyclerView.setAdapter(delegateAdapter);
        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            refresh();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getFollowMaterialList();
        });
        // When the view model reports a finished request, both spinners are stopped. The check is
        // there because the bound field is nulled on unbind.
        getViewModel().setFinishListener(() -> {
            if (refreshLayout == null) {
                return;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        });
        followAdapter = new RecommendFollowAdapter(getActivity(), getViewModel());
        // Adapters are added in order, so the recommended list sits above the material list. Ad
        // banners are later inserted at index 0, above both.
        delegateAdapter.addAdapter(followAdapter);

        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setDividerHeight(ResourceUtils.getSize(R.dimen.qb_px_19));

        materialAdapter = new MaterialAdapter(getContext(), R.layout.item_material, getViewModel(), getChildFragmentManager(), linearLayoutHelper);
        delegateAdapter.addAdapter(materialAdapter);

        refresh();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Events on LiveBus channels 43 and 44 each trigger a full refresh.
        LiveBus.subscribeForMulti(43, this, Void.class,
                v -> refresh());
        LiveBus.subscribeForMulti(44, this, Void.class,
                v -> refresh());
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_my_follow;
    }

    private void refresh() {
        page = 1;
        getAds();
        getRecommendList();
        getFollowMaterialList();
    }

    private void getAds() {
        RequestHelper.obtain(NewApi.class)
                .getAdverstPositionsByPosition("122")
                .callback(getViewModel(), new DefaultCallback<AdvertstEntry>() {
                    @Override
                    public void onSuccess(AdvertstEntry result) {
                        List<AdvertstModel> advertstModels = result.getEntry();
                        if (advertstModels == null || advertstModels.size() == 0) {
                            return;
                        }
                        // Old banners are removed before rebuilding, so repeated refreshes replace
                        // them rather than stack them. A null or empty ad list returns earlier and
                        // leaves the current banners in place.
                        delegateAdapter.removeAdapters(adapters);
                        adapters.clear();
                        for (AdvertstModel model : advertstModels) {
                            setupData(model);
                        }
                        delegateAdapter.addAdapters(0, adapters);
                    }
                });
    }

    private void setupData(AdvertstModel advertstModel) {
        String style = advertstModel.getStyle();
        // Only ads styled CardLine1 become banners. Any other style is skipped, so an ad list with
        // none of them yields no banners.
        if ("CardLine1".equals(style)) {
            adapters.add(new BannerAdapter(getContext(), R.layout.home_banner, advertstModel, new LinearLayoutHelper(), null));
        }
    }

    private void getRecommendList() {
        // Only refresh calls this, right after page is reset, so it always asks for the first page
        // of 10.
        RequestHelper.obtain(NewApi.class).getRecommendFollowList(page, 10).callback(getViewModel(), new DefaultCallback<CommonListEntry<FollowUser>>() {
            @Override
            public void onSuccess(CommonListEntry<FollowUser> commonListEntry) {
                followAdapter.setData(commonListEntry);
            }
        });
    }

    private void getFollowMaterialList() {

        // The page is captured so the callback knows which page it answered, even if refresh
        // changes page in the meantime.
        final int requestPage = page;
        RequestHelper.obtain(NewApi.class).getMyFollowMaterialList(requestPage, 20).callback(getViewModel(), new DefaultCallback<CommonListEntry<MaterialItemModelNew>>() {
            @Override
            public void onSuccess(CommonListEntry<MaterialItemModelNew> commonListEntry) {
                // A page-1 response is always applied, but a later page is dropped if page has
                // moved since the request. For example, load-more asks for page 2, refresh then
                // resets page to 1, and the page-2 reply arrives while page is 1, so it is
                // ignored.
                if (requestPage != 1 && requestPage != page) {
                    return;
                }
                // Page 1 replaces the list, and later pages append to it.
                if (requestPage == 1) {
                    materialAdapter.setDataList(commonListEntry.getEntry());
                } else {
                    materialAdapter.appendList(commonListEntry.getEntry());
                }
                if (refreshLayout != null) {
                    // Load-more is turned off once the server reports no next page.
                    refreshLayout.setNoMoreData(!commonListEntry.isHasNext());
                }
                // Advancing from requestPage rather than incrementing page keeps the count right
                // after a refresh: a page-1 reply always sets it to 2.
                page = requestPage + 1;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
