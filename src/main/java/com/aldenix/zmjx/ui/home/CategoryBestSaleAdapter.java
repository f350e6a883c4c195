/*
 * Adapter for one best-selling product card in a vlayout list. It fills the card through the
 * shared subsidy and commodity helpers and shows today's sales count, formatted by number2W,
 * followed by 单.
 */
package com.aldenix.zmjx.ui.home;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.aldenix.widget.TwoSizeTextView;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.ui.SubSidyUtil;
import com.aldenix.zmjx.ui.home.model.CommonCommodityModel;
import com.aldenix.zmjx.utils.BusinessUtil;
import com.aldenix.zmjx.utils.CommodityViewUtil;

public class CategoryBestSaleAdapter extends SingleItemTypeAdapter<CommonCommodityModel> {
    public CategoryBestSaleAdapter(Context context, CommonCommodityModel item) {
        super(context, R.layout.category_best_sale_item, item, new SingleLayoutHelper());
    }

    @Override
    protected void convert(ViewHolder holder, CommonCommodityModel item) {
        SubSidyUtil.setupSubSidy(holder.itemView, item);
        TwoSizeTextView sales = holder.itemView.findViewById(R.id.category_best_sale);
        // The sales view is optional in the layout, and when it is absent the count is skipped.
        if (sales != null) {
            sales.setSecondText(BusinessUtil.number2W(item.getTodaySale()) + "单");
        }
        TextView price = holder.itemView.findViewById(R.id.commodity_price);
        // The price's paint flags are read before setupCommodityView and written back after it, so
        // any flag change that call makes to the price view is undone.
        int flag = price.getPaintFlags();
        CommodityViewUtil.setupCommodityView(holder.itemView, item);
        price.setPaintFlags(flag);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
