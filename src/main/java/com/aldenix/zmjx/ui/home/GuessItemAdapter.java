/*
 * Adapter for the two-column product grid on the guess page. It uses the same cell filling and
 * top-two badge logic as CategoryItemAdapter, but with its own guess_item layout.
 */
package com.aldenix.zmjx.ui.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.ui.SubSidyUtil;
import com.aldenix.zmjx.ui.home.model.CommonCommodityModel;
import com.aldenix.zmjx.utils.CommodityViewUtil;
import com.aldenix.zmjx.utils.ResourceUtils;

import java.util.List;

public class GuessItemAdapter extends CommonAdapter<CommonCommodityModel> {

    public GuessItemAdapter(Context context, List<CommonCommodityModel> data) {
        super(context, R.layout.guess_item, data, new GridLayoutHelper(2));
        // The cast relies on getLayoutHelper returning the GridLayoutHelper passed to super. The
        // column gap comes from a dimension resource.
        GridLayoutHelper gridLayoutHelper = (GridLayoutHelper) getLayoutHelper();
        gridLayoutHelper.setHGap(ResourceUtils.getSize(R.dimen.qb_px_13));
    }

    @Override
    protected void convert(ViewHolder holder, CommonCommodityModel model, int position) {
        SubSidyUtil.setupSubSidy(holder.itemView, model);
        View topIcon = holder.itemView.findViewById(R.id.category_item_top_icon);

        // Only positions 0 and 1 show a badge, category_top2 and category_top3 in that order.
        // Later positions set GONE so that recycled cells lose any old badge.
        if (position == 0) {
            topIcon.setVisibility(View.VISIBLE);
            topIcon.setBackgroundResource(R.drawable.category_top2);
        } else if (position == 1) {
            topIcon.setVisibility(View.VISIBLE);
            topIcon.setBackgroundResource(R.drawable.category_top3);
        } else {
            topIcon.setVisibility(View.GONE);
        }
        TextView price = holder.itemView.findViewById(R.id.commodity_price);
        // The price's paint flags survive setupCommodityView because they are written back right
        // after it.
        int flag = price.getPaintFlags();
        CommodityViewUtil.setupCommodityView(holder.itemView, model);
        price.setPaintFlags(flag);
    }

}
