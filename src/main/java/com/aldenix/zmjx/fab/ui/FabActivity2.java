/*
 * Shows a welfare page as a two-column goods grid under a title bar that fades in while the list
 * scrolls. initData builds one TypeAdapter that every request appends to, sets up the grid layout
 * and spacing, then requests ad position "106". Each "Welfare" module in that answer adds a VIP
 * row, a "more welfare" title and a more row. A non-empty ad answer then starts the first goods
 * page, and later pages load from the refresh layout's load-more callback, with page counting the
 * pages fetched. The bound view fields must already be set when initData runs, because it uses
 * them directly.
 */
package com.aldenix.zmjx.fab.ui;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.base.typeadapter.TypeAdapter;
import com.aldenix.zmjx.business.http.ObservableCall;
import com.aldenix.zmjx.business.live.base.CommonViewModel;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.fab.ui.model.FabGoodsModel;
import com.aldenix.zmjx.fab.ui.model.FabMoreModel;
import com.aldenix.zmjx.fab.ui.model.FabVipModel;
import com.aldenix.zmjx.fab.ui.model.TypeStringModel;
import com.aldenix.zmjx.home.entry.AdvertstEntry;
import com.aldenix.zmjx.home.model.AdverstPlacementModel;
import com.aldenix.zmjx.home.model.AdvertstModel;
import com.aldenix.zmjx.home.ui.sort.entry.ItemsEntry;
import com.aldenix.zmjx.home.ui.sort.model.ItemInfoModel;
import com.aldenix.zmjx.utils.ResourceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FabActivity2 extends ZMActivity<CommonViewModel> {

    /**
     * Set from the layout by FabActivity2_ViewBinding and cleared again by its unbind; the same
     * holds for the other view fields.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    View noNetworkLl;
    View titleBar;
    TextView titleView;
    ImageView backView;

    /**
     * Next goods page to request. It starts at 1 and moves forward only after a page succeeds, so
     * a failed load asks for the same page again.
     */
    private int page = 1;

    private TypeAdapter typeAdapter;

    @Override
    public void initParam() {
        super.initParam();
        // The page starts with the same transparent status bar that the scroll listener restores
        // when the list is back at the top.
        StatusBarUtil.transparencyBar(this, 90);
    }

    @Override
    public void initData() {
        super.initData();

        typeAdapter = new TypeAdapter(131072);

        //设置recylerview
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        // Positions 0 to 3 take both spans, so each is a full-width row. Every later position
        // takes one span and shares its row with a neighbour.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position < 4) {
                    return 2;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(typeAdapter);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                int position = layoutParams.getViewLayoutPosition();
                // Full-width header rows get no spacing.
                if (position < 4) {
                    return;
                }
                // Even positions from 4 on fall in the left column because the four full-width
                // rows come first: position 4 starts a row on the left and 5 sits to its right.
                // The left cell gets qb_px_23 on its outer side and qb_px_13 toward the middle,
                // the right cell gets qb_px_23 on its outer side only, and both get qb_px_13
                // below.
                if (position % 2 == 0) {
                    outRect.left = ResourceUtils.getSize(R.dimen.qb_px_23);
                    outRect.right = ResourceUtils.getSize(R.dimen.qb_px_13);
                } else {
                    outRect.right = ResourceUtils.getSize(R.dimen.qb_px_23);
                }
                outRect.bottom = ResourceUtils.getSize(R.dimen.qb_px_13);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Total vertical scroll in pixels, summed from each dy and never reset.
            private int offset = 0;

            private float maxOffset = ResourceUtils.getSize(R.dimen.qb_px_160);

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                offset += dy;
                // offset is an int and maxOffset a float, so the division is done in floating
                // point. percent grows from 0 to 1 over the first maxOffset pixels and stays at 1
                // after that.
                float percent = Math.min(1F, offset / maxOffset);
                // The alpha byte goes in the top eight bits. Example: if maxOffset were 160 pixels
                // and offset 80, percent is 0.5, the byte is 127 and alpha is 0x7F000000. The bar
                // then gets 0x7FFFFFFF, half-transparent white, and the title gets 0x7F000000,
                // half-transparent black.
                int alpha = ((int) (255f * percent)) << 24;
                titleBar.setBackgroundColor(alpha + 0xFFFFFF);
                titleView.setTextColor(alpha);

                // The white back arrow and the transparent status bar are used only when the list
                // is exactly at the top. Any scroll away switches to light mode and the dark
                // arrow.
                if (offset == 0) {
                    backView.setImageResource(R.drawable.fab_page_back_white);
                    StatusBarUtil.transparencyBar(FabActivity2.this, 90);
                } else {
                    StatusBarUtil.StatusBarLightMode(FabActivity2.this);
                    backView.setImageResource(R.drawable.fab_page_back);
                }
            }

        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getFabList();
            }
        });
        // Goods are not requested here. The first page is requested from the ad callback after the
        // ad modules are appended, so those rows come before the goods.
        getAdverstPositionsByPosition();
    }

    private void getAdverstPositionsByPosition() {
        RequestServer.getNewServer().getAdverstPositionsByPosition("106").callback(viewModel, new ObservableCall.Callback<AdvertstEntry>() {
            @Override
            public void onSuccess(AdvertstEntry data) {
                noNetworkLl.setVisibility(View.GONE);
                List<AdvertstModel> list = data.getEntry();
                for (AdvertstModel model : list) {
                    // Only modules styled "Welfare" add rows; every other module is skipped.
                    if (!"Welfare".equals(model.getStyle())) {
                        continue;
                    }

                    //福利领取
                    List<AdverstPlacementModel> fabGoods = model.getDetails();
                    // With fewer than two details this module is skipped; later modules and the
                    // goods list are still handled.
                    if (fabGoods == null || fabGoods.size() < 2) {
                        continue;
                    }
                    // The subList views split the details. With 5 details, the first 2 go to the
                    // VIP row and the other 3 to the more row; with exactly 2, the more row gets
                    // an empty list.
                    List<AdverstPlacementModel> firstTwo = fabGoods.subList(0, 2);
                    List<AdverstPlacementModel> leftGoods = fabGoods.subList(2, fabGoods.size());
                    FabVipModel fabVipModel = new FabVipModel(firstTwo);
                    FabMoreModel moreModel = new FabMoreModel(leftGoods);
                    typeAdapter.appendData(fabVipModel);
                    typeAdapter.appendData(new TypeStringModel("更多福利领取"));
                    typeAdapter.appendData(moreModel);
                }
                // Goods are requested whenever the answer has any module, even if no module was a
                // usable Welfare module. An empty answer loads no goods.
                if (list.size() > 0) {
                    getFabList();
                }
            }

            @Override
            public void onError(Throwable ex, String errorText) {
                noNetworkLl.setVisibility(View.VISIBLE);
                TextView errorMsgTv = (TextView) noNetworkLl.findViewById(R.id.error_msg);
                // Shows the empty message when the view model has no error flag and the
                // network-error text when it does.
                if (! viewModel.isHasError()) {
                    errorMsgTv.setText(R.string.empty_message);
                } else {
                    errorMsgTv.setText(R.string.network_error);
                }
            }

        });
    }

    private void getFabList() {
        // Asks for page number page, with 20 items per page.
        RequestServer.getNewServer().getFabList(3L, page, 20).callback(viewModel, new ObservableCall.Callback<ItemsEntry>() {
            @Override
            public void onSuccess(ItemsEntry data) {
                // Because page is incremented first, the check below sees 2 right after the first
                // page succeeds.
                page++;
                List<ItemInfoModel> goodsList = data.getEntry();
                List<FabGoodsModel> goodsModelList = new ArrayList<>();
                for (ItemInfoModel model : goodsList) {
                    goodsModelList.add(new FabGoodsModel(model));
                }
                // A section title row goes in before the first page's goods.
                if (page == 2) {
                    typeAdapter.appendData(new TypeStringModel("单品福利"));
                }
                typeAdapter.appendData(goodsModelList);
                // Stops the load-more spinner. When the server reports no next page, further
                // load-more is switched off.
                refreshLayout.finishLoadMore();
                if (!data.isHasNext()) {
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onError(Throwable ex, String errorText) {
                // On failure only the spinner stops. page is unchanged, so the next load-more asks
                // for the same page.
                refreshLayout.finishLoadMore();
            }
        });

    }

    @Override
    public int initLayoutId() {
        return R.layout.fab_page;
    }

    /**
     * Click target for the back arrow and the no-network text, wired up by
     * FabActivity2_ViewBinding. The retry case reruns the ad request, which loads goods again if
     * it succeeds.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fab_page_back:
                onBackPressed();
                break;
            case R.id.no_network_tv:
                getAdverstPositionsByPosition();
                break;
        }
    }
}
