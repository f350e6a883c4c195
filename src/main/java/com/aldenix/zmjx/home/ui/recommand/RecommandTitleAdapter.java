/*
 * Supplies one fixed title row to a vlayout DelegateAdapter, inflated from recommand_title and
 * placed by the LayoutHelper passed in. No data is bound to it.
 */
package com.aldenix.zmjx.home.ui.recommand;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.ViewHolder;

public class RecommandTitleAdapter extends DelegateAdapter.Adapter<ViewHolder> {
    private Context mContext;
    private LayoutHelper layoutHelper;

    public RecommandTitleAdapter(Context mContext, LayoutHelper layoutHelper) {
        this.mContext = mContext;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, R.layout.recommand_title);
    }

    /**
     * Left empty because the title layout has no per-row data to fill.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The section always has exactly one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Differs from the grid cards' 15, so title rows and card rows never reuse each other's
        // holders.
        return 14;
    }

}
