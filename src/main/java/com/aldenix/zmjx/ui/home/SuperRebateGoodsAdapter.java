/*
 * Renders super-rebate goods as a two-column grid on a white background; each cell is filled
 * through the shared commodity view setup and gets an added subsidy label.
 */
package com.aldenix.zmjx.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.ui.home.model.SuperRebateGoodsModel;
import com.aldenix.zmjx.utils.CommodityViewUtil;
import com.aldenix.zmjx.utils.ResourceUtils;

import java.util.List;

public class SuperRebateGoodsAdapter extends CommonAdapter<SuperRebateGoodsModel> {
    public SuperRebateGoodsAdapter(Context context, List<SuperRebateGoodsModel> models) {
        super(context, R.layout.super_rebate_goods, models, layoutHelper());
    }

    private static LayoutHelper layoutHelper() {
        // Two columns with fixed gaps and side padding; auto-expand is off, so a lone item in the
        // last row keeps single-column width instead of stretching.
        GridLayoutHelper helper = new GridLayoutHelper(2);
        helper.setHGap(ResourceUtils.getSize(R.dimen.qb_px_13));
        helper.setVGap(ResourceUtils.getSize(R.dimen.qb_px_19));
        helper.setPaddingLeft(ResourceUtils.getSize(R.dimen.qb_px_23));
        helper.setPaddingRight(ResourceUtils.getSize(R.dimen.qb_px_23));
        helper.setPaddingTop(ResourceUtils.getSize(R.dimen.qb_px_12));
        helper.setBgColor(Color.WHITE);
        helper.setAutoExpand(false);
        return helper;
    }

    @Override
    protected void convert(ViewHolder holder, SuperRebateGoodsModel model, int position) {
        CommodityViewUtil.setupCommodityView(holder.itemView, model);
        TextView tvSubsidy = holder.getView(R.id.super_rebate_subsidy);
        // The subsidy value is appended as-is after the fixed label text.
        tvSubsidy.setText("超级返¥" + model.getSubsidy());
    }

    @Override
    public int getItemViewType(int position) {
        return 5;
    }
}
