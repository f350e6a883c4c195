/*
 * Shows advert modules followed by a title and a two-column product grid, built from vlayout
 * adapters inside a SmartRefreshLayout with pull-to-refresh and load-more. initData wires the
 * layout manager, the DelegateAdapter and the refresh listeners, then requests the adverts; the
 * view model answers through two LiveData streams observed in initViewObservable. The page field
 * ties them together: at page 1 the advert observer tears down every adapter and the item observer
 * appends the title and grid adapters after the advert modules, while on later pages only the
 * grid's list is refreshed. An empty-state view reports either no data or a network error.
 */
package com.aldenix.zmjx.fab.ui;

import android.arch.lifecycle.Observer;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.fab.viewmodel.FabViewModel;
import com.aldenix.zmjx.home.model.AdvertstModel;
import com.aldenix.zmjx.home.ui.banner.BannerAdapter;
import com.aldenix.zmjx.home.ui.card.CardAdapter;
import com.aldenix.zmjx.home.ui.sort.model.ItemInfoModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FabActivity extends ZMActivity<FabViewModel> {

    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    View noNetworkLl;

    private DelegateAdapter delegateAdapter;
    /**
     * Holds every advert adapter added since the last page-1 clear; setData appends to it and
     * hands it to the DelegateAdapter.
     */
    final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    private FabGridAdapter fabGridAdapter;
    /**
     * Backing list given to FabGridAdapter when it is created; it is cleared and refilled on each
     * item emission rather than appended to.
     */
    private List<ItemInfoModel> itemInfoModelList = new ArrayList<>();

    private static final int PAGE_SIZE = 20;
    /**
     * Page counter that starts at 1, is reset to 1 on pull-to-refresh, and is incremented before
     * each load-more request.
     */
    private int page = 1;

    @Override
    public int initLayoutId() {
        return R.layout.fab_page;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Devices whose manufacturer string is "lemobile" get a plain black status bar; all others
        // get light status-bar mode from StatusBarUtil.
        if (Build.MANUFACTURER.toLowerCase().equals("lemobile")) {//乐视手机特殊处理
            getWindow().setStatusBarColor(Color.BLACK);
        } else {
            StatusBarUtil.StatusBarLightMode(this);
        }
    }


    @Override
    public void initViewObservable() {
        viewModel.getAdvertsLiveData().observe(this, new Observer<List<AdvertstModel>>() {
            @Override
            public void onChanged(List<AdvertstModel> advertstModelList) {
                // On the first page, the recycled view pool, every delegate adapter, the adapters
                // list and the product list are cleared, so the advert modules rebuilt by setData
                // start from an empty layout.
                if (1 == page) {
                    recyclerView.getRecycledViewPool().clear();
                    delegateAdapter.clear();
                    adapters.clear();
                    itemInfoModelList.clear();
                }
                if (null != advertstModelList && advertstModelList.size() > 0) {
                    setData(advertstModelList);
                }
            }
        });

        viewModel.getItemsLiveData().observe(this, new Observer<List<ItemInfoModel>>() {
            @Override
            public void onChanged(List<ItemInfoModel> items) {
                // 商品数据
                if (null != items && items.size() > 0) {
                    // Because the list is replaced rather than appended, each emission must hold
                    // every product to show, not only the newly loaded page.
                    itemInfoModelList.clear();
                    itemInfoModelList.addAll(items);
                    // The grid adapter and its layout helper are built once and reused; later
                    // emissions, including those after a refresh, only hand it the new list.
                    if (null == fabGridAdapter) {
                        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
                        gridLayoutHelper.setGap(getResources().getDimensionPixelSize(R.dimen.qb_px_17));
                        gridLayoutHelper.setMarginLeft(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                        gridLayoutHelper.setMarginRight(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                        gridLayoutHelper.setMarginTop(getResources().getDimensionPixelSize(R.dimen.qb_px_19));
                        gridLayoutHelper.setMarginBottom(getResources().getDimensionPixelSize(R.dimen.qb_px_19));
                        fabGridAdapter = new FabGridAdapter(FabActivity.this, R.layout.baby_grid_item, itemInfoModelList, gridLayoutHelper);
                    } else {
                        fabGridAdapter.setList(itemInfoModelList);
                    }

                    // Only on page 1 are the title and grid adapters added, placed after the
                    // advert adapters already in the DelegateAdapter. The advert observer removed
                    // every adapter at page 1, and adding them again on later pages would
                    // duplicate the section.
                    if (1 == page) {
                        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
                        singleLayoutHelper.setMarginTop(getResources().getDimensionPixelSize(R.dimen.qb_px_19));
                        singleLayoutHelper.setMarginLeft(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                        singleLayoutHelper.setMarginRight(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                        FabTitleAdapater fabTitleAdapater = new FabTitleAdapater(FabActivity.this,singleLayoutHelper);
                        delegateAdapter.addAdapter(fabTitleAdapater);
                        delegateAdapter.addAdapter(fabGridAdapter);
                    }
                }

                // Both the refresh and load-more indicators are stopped with no delay on every
                // emission, including an empty one, so neither spinner is left running.
                smartRefreshLayout.finishRefresh(0);
                smartRefreshLayout.finishLoadMore(0);

                // When the view model reports no further page, load-more is switched to its
                // no-more-data state.
                if (!viewModel.isHasNext()) {
                    smartRefreshLayout.setNoMoreData(true);
                }
                // The empty view is hidden first and shown again only when no products are held.
                // Its message is network_error when the view model flags an error, otherwise
                // empty_message.
                noNetworkLl.setVisibility(View.GONE);

                if (itemInfoModelList.size() < 1) {
                    noNetworkLl.setVisibility(View.VISIBLE);
                    TextView tv = (TextView) noNetworkLl.findViewById(R.id.error_msg);
                    if (!viewModel.isHasError()) {
                        tv.setText(R.string.empty_message);
                    } else {
                        tv.setText(R.string.network_error);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // A refresh restarts from page 1 by requesting the adverts again; the clearing itself
        // happens in the advert observer once they arrive.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            viewModel.getAdverstList("6");
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                // Asks for the current page with 20 items, so the first load-more after the
                // initial page requests page 2.
                viewModel.getFabList(page, PAGE_SIZE);
            }
        });

        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(virtualLayoutManager);

        delegateAdapter = new DelegateAdapter(virtualLayoutManager);

        recyclerView.setAdapter(delegateAdapter);

        // The first request is made only after delegateAdapter exists, because both observers
        // write to it.
        viewModel.getAdverstList("6");

    }

    /**
     * Adds a banner or welfare grid adapter for each advert module.
     */
    private void setData(List<AdvertstModel> list) {
        // 广告模块
        for (AdvertstModel advertstModel : list) {

            String style = advertstModel.getStyle();
            // Only the "Banner" and "Welfare" styles produce adapters; a module with any other
            // style is skipped.
            if ("Banner".equals(style)) {
                BannerAdapter bannerAdapter = new BannerAdapter(this, R.layout.fab_banner, advertstModel, new LinearLayoutHelper());
                adapters.add(bannerAdapter);
            } else if ("Welfare".equals(style)) {
                GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
                gridLayoutHelper.setGap(getResources().getDimensionPixelSize(R.dimen.qb_px_2));
                gridLayoutHelper.setMarginLeft(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                gridLayoutHelper.setMarginRight(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                gridLayoutHelper.setMarginTop(getResources().getDimensionPixelSize(R.dimen.qb_px_27));
                CardAdapter cardAdapter = new CardAdapter(this, R.layout.card_item, advertstModel.getDetails(), gridLayoutHelper) {
                    @Override
                    public int getItemViewType(int position) {
                        // Every card in this grid reports the same view type, whatever its
                        // position.
                        return 6;
                    }
                };
                adapters.add(cardAdapter);
            }

        }
        // The whole accumulated list is handed over here, including any adapters kept from before
        // the last page-1 clear.
        delegateAdapter.addAdapters(adapters);
    }
}
