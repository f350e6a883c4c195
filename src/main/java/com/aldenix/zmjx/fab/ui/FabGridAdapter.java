/*
 * Binds each ItemInfoModel to a goods card in a vlayout list: image, platform logo, price,
 * commission, coupon and sales text, plus a tap that opens the product detail page. CommonAdapter
 * supplies the holder and calls convert for each bound position. Every view is therefore set again
 * whenever a card is reused, and the else branch for the logo clears a logo left over from a
 * previous item.
 */
package com.aldenix.zmjx.fab.ui;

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

public class FabGridAdapter extends CommonAdapter<ItemInfoModel> {

    public FabGridAdapter(Context context, int layoutId, List<ItemInfoModel> data, LayoutHelper layoutHelper) {
        super(context, layoutId, data, layoutHelper);
    }

    @Override
    protected void convert(ViewHolder holder, final ItemInfoModel itemInfoModel, int position) {
        ImageView mainImgIV = holder.getView(R.id.goods_img);
        TextView goodsTitleTV = holder.getView(R.id.goods_title);
        ImageView platLogoIV = holder.getView(R.id.platform_logo);
        TextView rateTV = holder.getView(R.id.rate_tv);
        TextView yongTV = holder.getView(R.id.yong_tv);
        TextView quanTV = holder.getView(R.id.quan_txt);
        TextView youHuiQuanShengYuTV = holder.getView(R.id.quan_hou);
        TextView saleTV = holder.getView(R.id.sale_tv);

        // Loads the main image URL into the card. The first two corner radii are qb_px_10 and the
        // last two are 0.
        ImageLoader.with(mContext).source(itemInfoModel.getMainImgUrl()).target(mainImgIV).setCorner(
                mContext.getResources().getDimensionPixelOffset(R.dimen.qb_px_10),
                mContext.getResources().getDimensionPixelOffset(R.dimen.qb_px_10), 0, 0
        ).build().show();

        // Shop types 1 to 4 choose a platform logo. Any other value clears the logo view.
        if (1 == itemInfoModel.getShopType()) {
            platLogoIV.setImageResource(R.drawable.tm_logo);
        } else if (2 == itemInfoModel.getShopType()) {
            platLogoIV.setImageResource(R.drawable.tb_logo);
        } else if (3 == itemInfoModel.getShopType()) {
            platLogoIV.setImageResource(R.drawable.jd_logo);
        } else if (4 == itemInfoModel.getShopType()) {
            platLogoIV.setImageResource(R.drawable.pdd_logo);
        } else {
            platLogoIV.setImageDrawable(null);
        }

        // The same fixed label is used for every item.
        youHuiQuanShengYuTV.setText("福利价");

        goodsTitleTV.setText("         " + itemInfoModel.getItemTitle());
        rateTV.setText("¥" + itemInfoModel.getItemEndPrice());
        // setupCommission is handed the commission first. The next line then sets the text to "返¥"
        // followed by the commission.
        BusinessUtil.setupCommission(yongTV, itemInfoModel.getCommission());
        yongTV.setText("返¥" + itemInfoModel.getCommission());
        quanTV.setText("券¥" + itemInfoModel.getCouponPrice());
        saleTV.setText(itemInfoModel.getItemSale2());


        // A new listener is set on every bind and replaces the one from the view's previous item,
        // so a tap opens the item currently shown. The bundle passes the platform, item id and
        // coupon URL under the keys platForm, platItemId and couponUrls.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle params = new Bundle();
                params.putInt("platForm", itemInfoModel.getPlatForm());
                params.putLong("platItemId", itemInfoModel.getPlatItemId());
                params.putString("couponUrls", itemInfoModel.getCouponUrl());
                NewPageUtil.pushRN(mContext, "productDetail", params);
            }
        });

        // Runs last, after every other view on the card has been set.
        SubSidyUtil.setupSubSidy(holder.itemView, itemInfoModel);
    }

    @Override
    public int getItemViewType(int position) {
        return 15;
    }

}
