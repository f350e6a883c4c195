/*
 * Shows one static no-data row: its data is always null, convert does nothing, and getItemCount is
 * fixed at 1 so the row appears whenever the adapter is added.
 */
package com.aldenix.zmjx.ui.home;

import android.content.Context;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;

public class SuperRebateNoDataAdapter extends SingleItemTypeAdapter<Void> {

    public SuperRebateNoDataAdapter(Context context) {
        super(context, R.layout.super_rebate_no_data, null, new SingleLayoutHelper());
    }

    @Override
    protected void convert(ViewHolder holder, Void aVoid) {

    }

    @Override
    public int getItemCount() {
        return  1;
    }

    @Override
    public int getItemViewType(int position) {
        return 6;
    }
}
