/*
 * Renders the vip_goods_head layout as one fixed row in a linear section; no data is passed or
 * bound, and convert leaves the view as inflated.
 */
package com.aldenix.zmjx.home.ui.vip;

import android.content.Context;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;

public class VIPGoodsHeadAdapter extends SingleItemTypeAdapter {


    public VIPGoodsHeadAdapter(Context context) {
        super(context, R.layout.vip_goods_head, null, new LinearLayoutHelper());
    }

    @Override
    protected void convert(ViewHolder holder, Object t) {

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 4 keeps this row apart from the other VIP section rows, which use 2, 3 and 7.
        return 4;
    }
}
