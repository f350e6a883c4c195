/*
 * Adapter for one best-selling card on the guess page. Like the category version, it fills the
 * card through the shared helpers. It takes the sales figure from the getItemSale2 text rather
 * than a number.
 */
package com.aldenix.zmjx.ui.home;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.aldenix.widget.TwoSizeTextView;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.ui.SubSidyUtil;
import com.aldenix.zmjx.ui.home.model.CommonCommodityModel;
import com.aldenix.zmjx.utils.CommodityViewUtil;

public class GuessBestSaleAdapter extends SingleItemTypeAdapter<CommonCommodityModel> {
    public GuessBestSaleAdapter(Context context, CommonCommodityModel commodityModel) {
        super(context, R.layout.guess_best_sale_item, commodityModel, new SingleLayoutHelper());
    }

    @Override
    protected void convert(ViewHolder holder, CommonCommodityModel commodityModel) {
        SubSidyUtil.setupSubSidy(holder.itemView, commodityModel);
        // No null check here, so the layout must contain this view or setSecondText throws.
        TwoSizeTextView sales = holder.itemView.findViewById(R.id.category_best_sale);
        String itemSale2 = commodityModel.getItemSale2();
        // The first two characters of itemSale2 are dropped and the rest is shown with 单, so
        // "ab1234" becomes "1234单". Null, empty or at most two characters gives "0单", which keeps
        // substring(2) from running on a string that is too short.
        if(TextUtils.isEmpty(itemSale2) || itemSale2.length() <=2){
            sales.setSecondText("0" + "单");
        }else {
            sales.setSecondText(itemSale2.substring(2) + "单");
        }


        TextView price = holder.itemView.findViewById(R.id.commodity_price);
        // The flags are restored after setupCommodityView, which undoes any paint-flag change it
        // makes to the price.
        int flag = price.getPaintFlags();
        CommodityViewUtil.setupCommodityView(holder.itemView, commodityModel);
        price.setPaintFlags(flag);
    }
}
