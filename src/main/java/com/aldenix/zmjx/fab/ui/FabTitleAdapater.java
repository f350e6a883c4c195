/*
 * Supplies one static title row, inflated from the fab_title layout, to a vlayout DelegateAdapter.
 * The LayoutHelper passed in decides where the row is placed.
 */
package com.aldenix.zmjx.fab.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.ViewHolder;

public class FabTitleAdapater extends DelegateAdapter.Adapter<ViewHolder> {

    private Context mContext;
    private LayoutHelper layoutHelper;

    public FabTitleAdapater(Context context, LayoutHelper layoutHelper) {
        this.mContext = context;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, R.layout.fab_title);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The adapter always has exactly one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 14;
    }
}
