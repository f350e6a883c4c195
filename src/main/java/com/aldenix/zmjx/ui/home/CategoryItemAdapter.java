/*
 * Adapter for a two-column grid of product cards. Each cell is filled by the shared subsidy and
 * commodity helpers. The first two positions get a rank badge and all later positions hide it.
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

public class CategoryItemAdapter extends CommonAdapter<CommonCommodityModel> {

    public CategoryItemAdapter(Context context, List<CommonCommodityModel> data) {
        super(context, R.layout.category_item, data, new GridLayoutHelper(2));
        // The helper given to super is read back and cast, so getLayoutHelper must return that
        // same GridLayoutHelper. The horizontal gap comes from a dimension resource.
        GridLayoutHelper gridLayoutManager = (GridLayoutHelper) getLayoutHelper();
        gridLayoutManager.setHGap(ResourceUtils.getSize(R.dimen.qb_px_13));
    }

    @Override
    protected void convert(ViewHolder holder, CommonCommodityModel model, int position) {
        SubSidyUtil.setupSubSidy(holder.itemView, model);
        View topIcon = holder.itemView.findViewById(R.id.category_item_top_icon);

        // Position 0 shows category_top2 and position 1 shows category_top3. Every other position
        // sets GONE, which also clears a badge left on a recycled cell.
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
        // The paint flags are saved and restored around setupCommodityView, so that call cannot
        // leave a flag change on the price.
        int flag = price.getPaintFlags();
        CommodityViewUtil.setupCommodityView(holder.itemView, model);
        price.setPaintFlags(flag);
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }
}
