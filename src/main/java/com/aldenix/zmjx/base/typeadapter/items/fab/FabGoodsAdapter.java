/*
 * Binds one goods card in a typed list. It loads the main image with rounded corners, picks a logo
 * from the shop type, fills the price, commission, coupon and sales text, and opens the product
 * detail page on tap. createViewHolder inflates the card layout, and bindViewHolder refills every
 * view each time a holder is reused for another item.
 */
package com.aldenix.zmjx.base.typeadapter.items.fab;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.typeadapter.TypeItemAdapter;
import com.aldenix.zmjx.base.typeadapter.TypeViewHolder;
import com.aldenix.zmjx.home.ui.sort.model.ItemInfoModel;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.BusinessUtil;
import com.aldenix.zmjx.utils.NewPageUtil;

public class FabGoodsAdapter extends TypeItemAdapter<ItemInfoModel> {
    @Override
    public TypeViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return TypeViewHolder.createViewHolder(parent, R.layout.fab_page_goods);
    }

    @Override
    public void bindViewHolder(TypeViewHolder holder, final ItemInfoModel itemInfoModel, int position) {
        ImageView ivDetailImg = holder.getView(R.id.goods_img);
        TextView tvGoodsTitle = holder.getView(R.id.goods_title);
        ImageView ivDePng = holder.getView(R.id.platform_logo);
        TextView tvRatePrice = holder.getView(R.id.rate_tv);
        TextView tvYong = holder.getView(R.id.yong_tv);
        TextView tvQuan = holder.getView(R.id.quan_txt);
        TextView tvQuanHou = holder.getView(R.id.quan_hou);
        TextView tvSale = holder.getView(R.id.sale_tv);

        // Two of the four corner radii take the qb_px_10 dimension, converted to whole pixels, and
        // the other two are 0, which leaves those corners square.
        ImageLoader.with(getContext())
                .source(itemInfoModel.getMainImgUrl())
                .target(ivDetailImg)
                .setCorner(getContext().getResources().getDimensionPixelOffset(R.dimen.qb_px_10),
                        getContext().getResources().getDimensionPixelOffset(R.dimen.qb_px_10),
                        0, 0)
                .build()
                .show();
        // Shop types 1 to 4 each pick a logo; any other value clears the logo.
        if (1 == itemInfoModel.getShopType()) {
            ivDePng.setImageResource(R.drawable.tm_logo);
        } else if (2 == itemInfoModel.getShopType()) {
            ivDePng.setImageResource(R.drawable.tb_logo);
        } else if (3 == itemInfoModel.getShopType()) {
            ivDePng.setImageResource(R.drawable.jd_logo);
        } else if (4 == itemInfoModel.getShopType()) {
            ivDePng.setImageResource(R.drawable.pdd_logo);
        } else {
            // Clearing with null matters because holders are recycled: without it, a card with an
            // unknown shop type would keep the logo of the item last bound to the same view.
            ivDePng.setImageDrawable(null);
        }
        tvQuanHou.setText("福利价");
        // The leading spaces are part of the displayed text, so only the first line of the title
        // starts indented.
        tvGoodsTitle.setText("         " + itemInfoModel.getItemTitle());
        tvRatePrice.setText("¥" + itemInfoModel.getItemEndPrice());
        BusinessUtil.setupCommission(tvYong, itemInfoModel.getCommission());
        tvYong.setText("返¥" + itemInfoModel.getCommission());
        tvQuan.setText("券¥" + itemInfoModel.getCouponPrice());
        tvSale.setText(itemInfoModel.getItemSale2());

        // The listener is set again on every bind, so a recycled row opens the item it now shows;
        // itemInfoModel is final so the anonymous class can capture it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three keys and the page name are passed to pushRN as literal strings, so a
                // page opened this way finds the values only under these exact spellings.
                Bundle bundle = new Bundle();
                bundle.putInt("platForm", itemInfoModel.getPlatForm());
                bundle.putLong("platItemId", itemInfoModel.getPlatItemId());
                bundle.putString("couponUrls", itemInfoModel.getCouponUrl());
                NewPageUtil.pushRN(getContext(), "productDetail", bundle);
            }
        });
    }

}
