/*
 * Sets up a home-list section that inflates index_d1_card2n under a LinearLayoutHelper and passes
 * null as its data item; its convert and onBindViewHolder overrides leave the inflated views
 * exactly as the layout defines them.
 */
package com.aldenix.zmjx.home.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;

public class D1Card2NAdapter extends SingleItemTypeAdapter {

    public D1Card2NAdapter(Context context) {
        super(context, R.layout.index_d1_card2n, null, new LinearLayoutHelper());
    }

    @Override
    protected void convert(ViewHolder holder, Object o) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
