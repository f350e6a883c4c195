/*
 * Binds the stats header from one model: today's settlement, today's income, balance and total
 * income. The settlement value is drawn in a special font, and a button opens the page URL carried
 * by the model.
 */
package com.aldenix.zmjx.ui.home;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.aldenix.widget.TwoSizeTextView;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.ui.home.model.SuperRebateModel;
import com.aldenix.zmjx.utils.BusinessUtil;
import com.aldenix.zmjx.utils.NewPageUtil;

/**
 * 超级统计信息 第一个信息条目 结算 余额 等
 */
public class SuperRebateMainAdapter extends SingleItemTypeAdapter<SuperRebateModel> {

    public SuperRebateMainAdapter(Context context, SuperRebateModel data) {
        super(context, R.layout.super_rebate_main, data, new SingleLayoutHelper());
    }

    @Override
    protected void convert(ViewHolder holder, SuperRebateModel model) {
        TwoSizeTextView tvSettle = holder.getView(R.id.super_rebate_todaySettle);
        TextView tvIncome = holder.getView(R.id.super_rebate_todayIncome);
        TextView tvBalance = holder.getView(R.id.super_rebate_balance);
        TextView tvTotal = holder.getView(R.id.super_rebate_incomeTotal);
        // Only the second text of the two-size view is set here; the first part is not touched.
        tvSettle.setSecondText(model.getTodaySettle());
        tvIncome.setText(model.getTodayIncome());
        tvBalance.setText(model.getBalance());
        tvTotal.setText(model.getIncomeTotal());
        BusinessUtil.setupDingFont(tvSettle.getSecondTextView());

        // The listener is set again on every bind, so it always opens the URL of the model being
        // shown; the fragment starts with an empty model until its info request returns.
        holder.getView(R.id.super_rebate_play).setOnClickListener(v -> {
            NewPageUtil.pushPage(mContext, model.getSuperRebatePageUrl());
        });
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
