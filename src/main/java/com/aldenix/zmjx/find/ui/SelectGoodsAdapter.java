/*
 * Binds commodity models into a single-column vlayout list from which the user picks one goods
 * item. Each row shows the image, title, commission, struck-through price, end price and sales
 * text. Tapping a row's add button publishes that row's model over LiveBus and finishes the
 * hosting activity, so the picker hands back its choice without an activity result.
 */
package com.aldenix.zmjx.find.ui;

import android.app.Activity;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.aldenix.util.LiveBus;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.ui.home.model.CommonCommodityModel;

public class SelectGoodsAdapter extends CommonAdapter<CommonCommodityModel> {


    /**
     * Kept so the add button can close the screen that hosts this list right after publishing the
     * selection.
     */
    private Activity activity;

    public SelectGoodsAdapter(Activity activity) {
        // The list starts as null here, and LinearLayoutHelper lays the rows out one per line.
        super(activity, R.layout.item_select_goods, null, new LinearLayoutHelper());

        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, CommonCommodityModel data, int position) {
        ImageView mainImage = holder.getView(R.id.commodity_main_image);
        TextView tvTitle = holder.getView(R.id.commodity_title);
        TextView tvSale = holder.getView(R.id.commodity_sale2);
        TextView tvAdd = holder.getView(R.id.commodity_add);
        TextView commodityCommission = holder.getView(R.id.commodity_commission);
        TextView commodityPrice = holder.getView(R.id.commodity_price);
        TextView commodityEndPrice = holder.getView(R.id.commodity_end_price);
        ImageLoader.displayImage(mainImage, data.getMainImgUrl());
        tvTitle.setText(data.getItemTitle());
        commodityCommission.setText(mContext.getString(R.string.rebate_value_text, data.getCommission()));
        commodityPrice.setText(mContext.getString(R.string.format_s_rmb, data.getPrice()));
        // setFlags replaces every paint flag, so anti-aliasing is set again next to the
        // strike-through.
        commodityPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        commodityEndPrice.setText(data.getItemEndPrice());
        tvSale.setText(data.getItemSale2());
        // The listener captures this row's model, so the published item is the one bound at this
        // position.
        tvAdd.setOnClickListener((v) -> {
            LiveBus.publish(58, data);
            activity.finish();
        });
        int shopType = data.getShopType();
        // Shop type picks the title's left drawable: 1 tm_logo, 2 tb_logo, 3 jd_logo, 4 pdd_logo,
        // 5 suning_logo. Any other value clears it, which also removes a logo left behind by a
        // recycled row.
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(1 == shopType ? mContext.getDrawable(R.drawable.tm_logo) :
                2 == shopType ? mContext.getDrawable(R.drawable.tb_logo) :
                        3 == shopType ? mContext.getDrawable(R.drawable.jd_logo) :
                                4 == shopType ? mContext.getDrawable(R.drawable.pdd_logo) :
                                        5 == shopType ? mContext.getDrawable(R.drawable.suning_logo) :
                                                null, null, null, null);
    }
}
