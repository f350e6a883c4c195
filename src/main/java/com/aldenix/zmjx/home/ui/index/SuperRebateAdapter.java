/*
 * Renders one home-page section as a single vlayout block whose content is a horizontal list of
 * rebate products. convert wires the "more" button to an in-app page URL and installs a fresh
 * inner adapter on every bind. The inner adapter reads its items from the enclosing adapter's
 * mData, so both share one data object. Each cell is a third of the screen width minus 40dp, with
 * a square image. Tapping a cell opens the React Native "productDetail" page, passing the item's
 * platform, id, type and commission in a Bundle.
 */
package com.aldenix.zmjx.home.ui.index;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.aldenix.util.DensityUtils;
import com.aldenix.util.DisplayUtil;
import com.aldenix.widget.TwoSizeTextView;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.entry.CommonListEntry;
import com.aldenix.zmjx.home.model.SuperRebateItem;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.NewPageUtil;

/**
 * @Desc:<p>
 * 超级返利
 */
public class SuperRebateAdapter extends SingleItemTypeAdapter<CommonListEntry<SuperRebateItem>> {

    public SuperRebateAdapter(Context context) {
        // The initial data is null, so the inner list reports zero items until mData holds an
        // entry list; getItemCount guards that case.
        super(context, R.layout.index_super_rebate,null, new SingleLayoutHelper());
    }

    @Override
    protected void convert(ViewHolder holder, CommonListEntry data) {
        holder.setOnClickListener(R.id.index_super_rebate_more,v -> {
            NewPageUtil.pushPage(mContext,"zhimajx://home?tab=1&needLogin=1");
        });
        // A new layout manager and adapter are created on every convert, so the horizontal list is
        // rebuilt and its scroll position starts from the beginning each time this block is bound.
        RecyclerView rv = holder.getView(R.id.recycler_view);
        LinearLayoutManager ll = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
        rv.setLayoutManager(ll);
        rv.setAdapter(new SuperRebateItemAdapter());

    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the constant 29; TikTokAdapter returns 28, so each section
        // adapter has its own value.
        return 29;
    }

    private class SuperRebateItemAdapter extends RecyclerView.Adapter<ViewHolder>{
        /**
         * Pixel width shared by every cell and its image, fixed when the inner adapter is
         * constructed, which happens once per convert.
         */
        private int viewWidth;

        public SuperRebateItemAdapter() {
            // Integer division of the remaining width by three. Example: a 1080px screen at
            // density 3 gives 40dp = 120px, so (1080 - 120) / 3 = 320px per cell.
            viewWidth = (DisplayUtil.getScreenWidth(mContext) - DensityUtils.dip2px(mContext, 40)) / 3;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder viewHolder =  ViewHolder.createViewHolder(mContext,parent, R.layout.index_super_rebate_item);
            View itemView = viewHolder.itemView;
            ViewGroup.LayoutParams itemLayoutParams = itemView.getLayoutParams();
            // The width is set in code so that exactly three cells span the screen; the inflated
            // item view must already carry layout params.
            itemLayoutParams.width = viewWidth;
            itemView.setLayoutParams(itemLayoutParams);

            ImageView image = itemView.findViewById(R.id.commodity_main_image);
            // The cast requires the image's parent in index_super_rebate_item to be a
            // RelativeLayout.
            RelativeLayout.LayoutParams imageLp = (RelativeLayout.LayoutParams) image.getLayoutParams();

            imageLp.width = viewWidth;
            // Height equals width, so the product image is square.
            imageLp.height = viewWidth;
            image.setLayoutParams(imageLp);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // getItemCount returns a non-zero count only when mData and its entry list are
            // non-null, so indexing here is reached only with data present.
            SuperRebateItem data = mData.getEntry().get(position);

            ImageView image = holder.getView(R.id.commodity_main_image);
            TextView title = holder.getView(R.id.commodity_title);
            TextView couponVal = holder.getView(R.id.commodity_coupon);
            TwoSizeTextView price = holder.getView(R.id.commodity_end_price);
            TextView beforePrice = holder.getView(R.id.commodity_price);
            // setFlags replaces all paint flags, so anti-aliasing is set again alongside the
            // strike-through on the original price.
            beforePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            TextView superRebateVal = holder.getView(R.id.commodity_rebate);

            ImageLoader.displayImage(image,data.getMainImgUrl());
            couponVal.setText(mContext.getString(R.string.coupon_value,data.getCouponPrice()));
            price.setSecondText(data.getItemEndPrice());
            title.setText(data.getItemTitle());
            beforePrice.setText(mContext.getString(R.string.rmb_prefix_text,data.getPrice()));
            superRebateVal.setText(mContext.getString(R.string.super_rebate_value,data.getSubsidy()));
            // The listener captures this position's item; a rebind of the holder installs a new
            // listener for the new item.
            holder.itemView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putInt("platForm", data.getPlatForm());
                bundle.putString("platItemId", data.getItemId());
                bundle.putInt("itemType", data.getItemType());
                bundle.putString("commission", data.getCommission());
                NewPageUtil.pushRN(mContext, "productDetail", bundle);
            });
        }

        @Override
        public int getItemCount() {
            if(mData != null && mData.getEntry() != null) {
                return mData.getEntry().size();
            }
            return 0;
        }
    }
}
