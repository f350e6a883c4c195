/*
 * Renders one vlayout section whose row holds a "more" button and a horizontal nested RecyclerView
 * of sale cards. The outer adapter and the inner SaleSubAdapter are handed the same mDatas list,
 * so the nested list shows exactly the outer data. On later binds the existing inner adapter is
 * reused and only its list is replaced. Tapping a card reads that item from mDatas by position and
 * opens the product detail page with its platform, item id and coupon URL.
 */
package com.aldenix.zmjx.home.ui.sale;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.SubAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.base.decoration.DividerItemDecoration;
import com.aldenix.zmjx.home.ui.sale.model.SaleInfoModel;
import com.aldenix.zmjx.utils.NewPageUtil;

import java.util.List;

public class SaleAdapter extends SubAdapter<SaleInfoModel> {

    public SaleAdapter(Context context, int layoutId, int viewType, LayoutHelper layoutHelper, List<SaleInfoModel> mDatas) {
        super(context, layoutId, viewType, layoutHelper, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, int position) {

        // The "more" button opens the "hotList" page and carries no data.
        holder.setOnClickListener(R.id.item_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewPageUtil.pushRN(mContext,"hotList");
            }
        });
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);

        // keep the nested list from taking focus
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);


        SaleSubAdapter adapter = null;
        // The layout manager, decoration and adapter are created only on the first bind. Later
        // binds reuse the adapter and swap its list, so only one divider decoration is ever added;
        // re-adding it on every bind would stack extra spacing.
        if (null == recyclerView.getAdapter()) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            adapter = new SaleSubAdapter(mContext, R.layout.top_list_item, mDatas);

            // A transparent divider qb_px_19 pixels thick serves only as a gap between the
            // horizontal cards.
            DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, 0, Color.TRANSPARENT, mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_19));
            itemDecoration.noLRLine(true);
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setAdapter(adapter);
        } else {
            adapter = (SaleSubAdapter) recyclerView.getAdapter();
            adapter.setList(mDatas);
        }

        // The click listener is set again on every bind, whether the adapter was just created or
        // reused.
        adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, com.aldenix.zmjx.base.adapter.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The position from the inner list indexes the outer mDatas. This lines up because
                // both adapters were given the same list.
                bundle.putInt("platForm",mDatas.get(position).getPlatForm());
                bundle.putLong("platItemId",mDatas.get(position).getPlatItemId());
                bundle.putString("couponUrls",mDatas.get(position).getCouponUrl());
                NewPageUtil.pushRN(mContext,"productDetail",bundle);
            }

            @Override
            public boolean onItemLongClick(View view, com.aldenix.zmjx.base.adapter.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 10, whatever viewType was passed to the constructor.
        return 10;
    }
}
