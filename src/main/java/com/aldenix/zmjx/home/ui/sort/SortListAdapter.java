/*
 * Binds each ItemInfoModel into one row of the list layout of the product list. Each row shows the
 * main image without rounding, a platform logo chosen by shop type, the end price beside the
 * struck-through original price, and the commission, coupon, sales and shop name. Tapping a row
 * pushes the productDetail page through NewPageUtil with the platform, item id and coupon URL, the
 * same Bundle the grid adapter builds.
 */
package com.aldenix.zmjx.home.ui.sort;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.ui.SubSidyUtil;
import com.aldenix.zmjx.home.ui.sort.model.ItemInfoModel;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.BusinessUtil;
import com.aldenix.zmjx.utils.NewPageUtil;

import java.util.List;

/**
 * 产品列表，列表视图
 */
public class SortListAdapter extends CommonAdapter<ItemInfoModel> {

    public SortListAdapter(Context mContext, int layoutId, List<ItemInfoModel> mData, LayoutHelper mLayoutHelper) {
        super(mContext, layoutId, mData, mLayoutHelper);
    }

    @Override
    protected void convert(ViewHolder holder, ItemInfoModel itemInfoModel, int position) {
        ImageView goodsImg = holder.getView(R.id.goods_img);
        TextView goodsTitle = holder.getView(R.id.goods_title);
        ImageView platformImg = holder.getView(R.id.platform_logo);
        TextView rateTv = holder.getView(R.id.rate_tv);
        TextView originalRateTv = holder.getView(R.id.original_rate_tv);
        TextView yongTv = holder.getView(R.id.yong_tv);
        TextView quanTxt = holder.getView(R.id.quan_txt);
        TextView saleTv = holder.getView(R.id.sale_tv);
        TextView shopName = holder.getView(R.id.shop_name);

        SubSidyUtil.setupSubSidy(holder.itemView, itemInfoModel);
        shopName.setText(itemInfoModel.getShopName());

        // Unlike the grid cell, no corner radii are set here, so the image is loaded with the
        // builder's defaults.
        ImageLoader.with(mContext).source(itemInfoModel.getMainImgUrl()).target(goodsImg)
                .build()
                .show();

        // Only shop types 1 to 4 set a logo. Any other value clears the image view.
        if (1 == itemInfoModel.getShopType()) {
            platformImg.setImageResource(R.drawable.tm_logo);
        } else if (2 == itemInfoModel.getShopType()) {
            platformImg.setImageResource(R.drawable.tb_logo);
        } else if (3 == itemInfoModel.getShopType()) {
            platformImg.setImageResource(R.drawable.jd_logo);
        } else if (4 == itemInfoModel.getShopType()) {
            platformImg.setImageResource(R.drawable.pdd_logo);
        } else {
            platformImg.setImageDrawable(null);
        }
        goodsTitle.setText("         " + itemInfoModel.getItemTitle());
        // List prices carry a space after ¥, so an end price of 9.9 shows as ¥ 9.9, while the grid
        // cell writes ¥9.9.
        rateTv.setText("¥ " + itemInfoModel.getItemEndPrice());
        // getPrice fills the struck-through view and getItemEndPrice fills rateTv; the grid
        // instead shows getPrice in a separate price view.
        originalRateTv.setText("¥ " + itemInfoModel.getPrice());
        // This adds strike-through to the paint's existing flags. It runs on every
        // bind, so each reused view shows the old price struck through.
        originalRateTv.getPaint().setFlags(originalRateTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // setupCommission receives the raw commission before the text is replaced with 返 ¥
        // followed by the value.
        BusinessUtil.setupCommission(yongTv, itemInfoModel.getCommission());
        yongTv.setText("返 ¥" + itemInfoModel.getCommission());
        quanTxt.setText("券 ¥" + itemInfoModel.getCouponPrice());
        saleTv.setText(itemInfoModel.getItemSale2());
        // The listener is replaced on every bind with one that captures this row's model, so a
        // recycled row opens the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("platForm", itemInfoModel.getPlatForm());
                // A zero platItemId means itemId is used: platItemId 0 with itemId 77 sends 77
                // under the platItemId key.
                bundle.putLong("platItemId", itemInfoModel.getPlatItemId() == 0 ? itemInfoModel.getItemId() : itemInfoModel.getPlatItemId());
                bundle.putString("couponUrls", itemInfoModel.getCouponUrl());
                NewPageUtil.pushRN(mContext, "productDetail", bundle);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Type 12 keeps list rows apart from grid cells (13) and the sort menu (11) when holders
        // are recycled.
        return 12;
    }
}
