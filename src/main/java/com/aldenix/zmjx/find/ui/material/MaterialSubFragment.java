/*
 * Shows one category's material feed as a paged list, with optional ad banners above it. initData
 * puts the material adapter into a vlayout DelegateAdapter and wires pull-to-refresh, load-more
 * and a back-to-top button. It then calls refresh, which resets to page 1 and requests the ads and
 * the first page; nothing is requested when the user is not logged in. The page field is shared by
 * refresh, load-more, the retry button and the request callbacks, which use it to decide whether
 * to replace or append items.
 */
package com.aldenix.zmjx.find.ui.material;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.aldenix.util.LiveBus;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.api.NewApi;
import com.aldenix.zmjx.business.http.DefaultCallback;
import com.aldenix.zmjx.business.live.base.BaseFragment;
import com.aldenix.zmjx.find.model.MaterialItemModelNew;
import com.aldenix.zmjx.find.ui.FindFragment;
import com.aldenix.zmjx.find.viewmodel.MaterialViewModel;
import com.aldenix.zmjx.home.entry.AdvertstEntry;
import com.aldenix.zmjx.home.entry.CommonListEntry;
import com.aldenix.zmjx.home.model.AdvertstModel;
import com.aldenix.zmjx.home.ui.banner.BannerAdapter;
import com.aldenix.zmjx.network.RequestHelper;
import com.aldenix.zmjx.utils.LoginHelper;
import com.aldenix.zmjx.utils.ResourceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MaterialSubFragment extends BaseFragment<MaterialViewModel> {

    /**
     * Type and category id travel in the arguments bundle so they survive fragment recreation.
     * onCreate reads them back under the same keys.
     */
    public static MaterialSubFragment newInstance(int type, long id) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putLong("cat_id", id);
        MaterialSubFragment fragment = new MaterialSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.top_btn)
    View topBtn;
    @BindView(R.id.no_network_ll)
    View noNetworkLl;
    @BindView(R.id.error_msg)
    TextView errorMsg;

    private MaterialAdapter materialAdapter;
    /**
     * Banner adapters built from the last ads response. They are kept so the next response can
     * remove exactly these instances before adding new ones.
     */
    private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
    private DelegateAdapter delegateAdapter;
    private int materialType;
    private long catId;
    /**
     * Page numbers start at 1. Load-more increments the page before requesting, and a failed
     * load-more steps it back.
     */
    private int page = 1;
    private RecyclerView.OnScrollListener scrollListener;
    public static final int ITEM_NORMAL = 11;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            materialType = args.getInt("type");
            catId = args.getLong("cat_id");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleFragment) {
        super.setUserVisibleHint(isVisibleFragment);
    }

    @Override
    public int initLayoutId() {
        return R.layout.material_sub_page;
    }

    @Override
    public void initData() {
        super.initData();
        if (getActivity() == null) {
            return;
        }

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity(), VirtualLayoutManager.VERTICAL);
        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(delegateAdapter);

        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setDividerHeight(ResourceUtils.getSize(R.dimen.qb_px_19));
        // The linear helper's divider height sets the spacing between material items.
        this.materialAdapter = new MaterialAdapter(getActivity(), R.layout.item_material, getViewModel(), getChildFragmentManager(), linearLayoutHelper);
        delegateAdapter.addAdapter(materialAdapter);

        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked each time the scroll state changes. The top button is hidden only while
                // delegate position 0 is visible; that position is a banner when ads were added,
                // otherwise the first material.
                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                    topBtn.setVisibility(View.GONE);
                } else {
                    topBtn.setVisibility(View.VISIBLE);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // For example, after page 1 this requests page 2 with a page size of 10.
            page++;
            getMaterialList();
        });

        // Both spinners are finished whichever action ran. The null check covers a callback that
        // arrives after the views were unbound.
        getViewModel().setFinishListener(() -> {
            if(smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });

        refresh();
    }

    private void slideIn() {
        if (getParentFragment() != null && getParentFragment().getParentFragment() instanceof FindFragment) {
            ((FindFragment) getParentFragment().getParentFragment()).slideIn();
        }
    }

    private void slideOut() {
        if (getParentFragment() != null && getParentFragment().getParentFragment() instanceof FindFragment) {
            ((FindFragment) getParentFragment().getParentFragment()).slideOut();
        }
    }

    private void getMaterialList() {
        RequestHelper.obtain(NewApi.class)
                .getMaterialList(materialType, catId, page, 10)
                .callback(getViewModel(), new DefaultCallback<CommonListEntry<MaterialItemModelNew>>() {
                    @Override
                    public void onSuccess(CommonListEntry<MaterialItemModelNew> commonListEntryEntry) {
                        List<MaterialItemModelNew> data = commonListEntryEntry.getEntry();

                        // Page 1 replaces the list, which happens on refresh and on retry; later
                        // pages append to it.
                        if (page == 1) {
                            materialAdapter.setDataList(data);
                        } else {
                            materialAdapter.appendList(data);
                        }

                        // Once the server reports no next page, load-more is switched off on the
                        // layout.
                        if (!commonListEntryEntry.isHasNext() && smartRefreshLayout != null) {
                            smartRefreshLayout.setNoMoreData(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e, String message) {
                        // A failed load-more asks for the same page again next time.
                        if (page > 1) {
                            page--;
                        }
                        super.onError(e, message);
                    }
                });
    }

    private void getAds() {
        RequestHelper.obtain(NewApi.class)
                .getAdverstPositionsByPosition(catId, 1 == materialType ? "120" : "121")
                .callback(getViewModel(), new DefaultCallback<AdvertstEntry>() {
                    @Override
                    public void onSuccess(AdvertstEntry entry) {
                        List<AdvertstModel> list = entry.getEntry();
                        // A null or empty ad list leaves the current banners in place.
                        if (list != null && list.size() != 0) {
                            // The old banner adapters are removed before the list is cleared,
                            // because removal needs the same instances that were added.
                            delegateAdapter.removeAdapters(adapters);

                            adapters.clear();
                            for (AdvertstModel advertstModel : list) {
                                MaterialSubFragment.this.setupData(advertstModel);
                            }
                            // Inserted at index 0 so the banners sit above the material list.
                            delegateAdapter.addAdapters(0, adapters);
                        }
                    }

                });
    }

    private void setupData(AdvertstModel model) {
        // Only the CardLine1 style produces a banner. Any other style adds nothing.
        if ("CardLine1".equals(model.getStyle())) { // 大图banner
            adapters.add(new BannerAdapter(getContext(), R.layout.home_banner, model, new LinearLayoutHelper(), null));
        }
    }

    @Override
    public void initViewObservable() {
        // Each post on bus key 43 reloads ads and materials from page 1 while this fragment is
        // subscribed.
        LiveBus.subscribeForMulti(43, this,
                Void.class, aVoid -> {
                    refresh();
                });
    }

    private void refresh() {
        if (!LoginHelper.hasLogin()) {
            return;
        }
        // The page is reset before both requests so the list callback replaces items instead of
        // appending them.
        page = 1;
        getAds();
        getMaterialList();
    }

    @OnClick({R.id.no_network_tv, R.id.top_btn})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_btn:
                smartRefreshLayout.closeHeaderOrFooter();
                recyclerView.smoothScrollToPosition(0);
                break;
            case R.id.no_network_tv: // 网络错误
                // Retry reloads only the material list from page 1 and does not request the ads
                // again.
                page = 1;
                getMaterialList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The listener refers to this view hierarchy's top button, so it is removed along with the
        // view. It is null if initData returned before creating it.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
