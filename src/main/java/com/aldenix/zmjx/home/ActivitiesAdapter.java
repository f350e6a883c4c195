/*
 * Binds one home-page block from an AdvertstModel: a main image and a horizontally scrolling
 * product row, both taken from the first placement in its details list. onCreateViewHolder sets up
 * the nested RecyclerView once per created holder. convert then refreshes it on every bind by
 * swapping in a new ActivitiesItemAdapter. Tapping the main image opens the placement link, and
 * tapping a product opens the productDetail page with its platform, item id and coupon URL.
 */
package com.aldenix.zmjx.home;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.aldenix.util.DensityUtils;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.model.AdverstPlacementModel;
import com.aldenix.zmjx.home.model.AdvertsItem;
import com.aldenix.zmjx.home.model.AdvertstModel;
import com.aldenix.zmjx.home.ui.SubSidyUtil;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.NewPageUtil;

import java.util.List;

public class ActivitiesAdapter extends SingleItemTypeAdapter<AdvertstModel> {

    /**
     * Returned by getItemViewType for every position, so all holders from this adapter share one
     * view type.
     */
    private static final int ITEM_TYPE = 19;

    public ActivitiesAdapter(Context context, AdvertstModel data) {
        super(context, R.layout.index_activities, data, new LinearLayoutHelper());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        RecyclerView recyclerView = holder.itemView.findViewById(R.id.recycler_view);
        // The layout manager and decoration are set once per created holder rather than in
        // convert, because calling addItemDecoration on each bind would stack another decoration
        // every time.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            int divider = DensityUtils.mcSize(mContext, R.dimen.qb_px_13);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // With a divider of 13, position 0 gets insets (13,13,13,13) and later positions
                // get (0,13,13,13). Only the first item adds a left gap, so every gap between
                // neighbouring items is one divider wide.
                int viewLayoutPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                int left = viewLayoutPosition == 0 ? divider : 0;
                outRect.set(left, divider, divider, divider);
            }
        });
        return holder;
    }

    @Override
    protected void convert(ViewHolder holder, AdvertstModel item) {
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
        ImageView mainImage = (ImageView) holder.getView(R.id.index_activities_main_image);
        List<AdverstPlacementModel> details = item.getDetails();
        // Only details.get(0) is used. An empty list leaves the image, its click listener and the
        // inner adapter as they were.
        if (details.size() > 0) {
            ImageLoader.displayResizeImage(mainImage, details.get(0).getImgUrl());
            mainImage.setOnClickListener(v -> NewPageUtil.pushPage(mContext, details.get(0).getLink()));
            // Passing false to swapAdapter keeps the current child views and rebinds them from the
            // new list, instead of recycling them all first.
            recyclerView.swapAdapter(new ActivitiesItemAdapter(details.get(0).getItemList()), false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE;
    }

    /**
     * Non-static so it can use the outer adapter's mContext; it keeps the list it is given by
     * reference.
     */
    private class ActivitiesItemAdapter extends RecyclerView.Adapter<ViewHolder> {
        public List<AdvertsItem> model;

        public ActivitiesItemAdapter(List<AdvertsItem> model) {
            this.model = model;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.index_activities_item, parent, false);
            return new ViewHolder(mContext, itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.getView(R.id.index_activities_image);
            TextView titleView = (TextView) holder.getView(R.id.index_activities_title);
            TextView priceView = (TextView) holder.getView(R.id.index_activities_price);
            AdvertsItem item = model.get(position);
            ImageLoader.displayResizeImage(imageView, item.getMainImgUrl());
            SubSidyUtil.setupSubSidy(holder.itemView, item);
            titleView.setText(item.getItemTitle());
            priceView.setText("¥" + item.getItemEndPrice());
            // The listener captures the item at this position, so each rebind installs a new
            // listener for the newly bound product.
            holder.itemView.setOnClickListener((v) -> {
                Bundle bundle = new Bundle();
                bundle.putInt("platForm", item.getPlatForm());
                bundle.putLong("platItemId", item.getPlatItemId());
                bundle.putString("couponUrls", item.getCouponUrl());
                NewPageUtil.pushRN(mContext, "productDetail", bundle);
            });
        }

        @Override
        public int getItemCount() {
            return model.size();
        }
    }
}
