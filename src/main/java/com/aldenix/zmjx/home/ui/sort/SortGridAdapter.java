/*
 * Binds each ItemInfoModel into one grid cell of a vlayout product list. It loads the main image
 * with two rounded corners, picks a platform logo from the shop type, and fills in the price,
 * commission, coupon, sales and shop texts. It also sets a click that opens the productDetail page
 * through NewPageUtil, passing a Bundle with the platform, item id and coupon URL. It is the grid
 * counterpart of the list adapter: the data and click route are the same, but it has its own view
 * type.
 */
package com.aldenix.zmjx.home.ui.sort;

import android.content.Context;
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
 * 产品列表，网格视图
 */
public class SortGridAdapter extends CommonAdapter<ItemInfoModel> {

    public SortGridAdapter(Context mContext, int layoutId, List<ItemInfoModel> mData, LayoutHelper mLayoutHelper) {
        super(mContext, layoutId, mData, mLayoutHelper);
    }

    @Override
    protected void convert(ViewHolder holder, ItemInfoModel itemInfoModel, int position) {
        ImageView goodsImg = holder.getView(R.id.goods_img);

        ImageView jdGroupImg = holder.getView(R.id.jd_group_img);
        TextView goodsTitle = holder.getView(R.id.goods_title);
        ImageView platformImg = holder.getView(R.id.platform_logo);
        TextView rateTv = holder.getView(R.id.rate_tv);
        TextView yongTv = holder.getView(R.id.yong_tv);
        TextView quanTxt = holder.getView(R.id.quan_txt);
        TextView saleTv = holder.getView(R.id.sale_tv);
        TextView shopName = holder.getView(R.id.shop_name);
        TextView price = holder.getView(R.id.price);

        SubSidyUtil.setupSubSidy(holder.itemView, itemInfoModel);

        // Only the first two radii passed to setCorner are qb_px_10 and the last two are 0, so two
        // corners of the image are rounded and two stay square.
        ImageLoader.with(mContext).source(itemInfoModel.getMainImgUrl()).target(goodsImg)
                .setCorner(mContext.getResources().getDimensionPixelOffset(R.dimen.qb_px_10),
                        mContext.getResources().getDimensionPixelOffset(R.dimen.qb_px_10),
                        0f,
                        0f)
                .build()
                .show();

        // Shop types 1 to 4 each pick a logo. Any other value clears the image, so a recycled cell
        // never keeps the logo of the item it showed before.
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

        // The title always gets nine leading spaces, so a title Shoes is shown as nine blanks
        // followed by Shoes.
        goodsTitle.setText("         " + itemInfoModel.getItemTitle());
        rateTv.setText("¥" + itemInfoModel.getItemEndPrice());
        // setupCommission receives the raw commission first, and the text is then overwritten with
        // a 返¥ prefix, so a commission of 3 reads 返¥3.
        BusinessUtil.setupCommission(yongTv, itemInfoModel.getCommission());
        yongTv.setText("返¥" + itemInfoModel.getCommission());
        quanTxt.setText("券¥" + itemInfoModel.getCouponPrice());
        price.setText("¥" + itemInfoModel.getPrice());
        saleTv.setText(itemInfoModel.getItemSale2());
        shopName.setText(itemInfoModel.getShopName());
        // A new listener is set on each bind and captures this position's model, so a reused cell
        // opens the item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("platForm", itemInfoModel.getPlatForm());
                // A platItemId of 0 falls back to itemId: platItemId 0 with itemId 501 sends 501.
                // Any nonzero platItemId is sent as is.
                bundle.putLong("platItemId", itemInfoModel.getPlatItemId() == 0 ? itemInfoModel.getItemId() : itemInfoModel.getPlatItemId());
                bundle.putString("couponUrls", itemInfoModel.getCouponUrl());
                NewPageUtil.pushRN(mContext, "productDetail", bundle);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {

        // The fixed type 13 differs from the list adapter's 12 and the menu's 11, so RecyclerView
        // never hands a holder of one layout to another.
        return 13;
    }
}
