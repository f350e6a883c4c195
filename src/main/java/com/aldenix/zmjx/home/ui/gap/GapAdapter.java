/*
 * A delegate adapter that adds one separator row to the composite list by inflating a line layout
 * that has no data to bind. Its placement comes from the layout helper the caller passes in.
 */
package com.aldenix.zmjx.home.ui.gap;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.ViewHolder;

public class GapAdapter extends DelegateAdapter.Adapter<ViewHolder> {

    //上下文
    private Context mContext;
    //布局管理
    private LayoutHelper layoutHelper;

    public GapAdapter(Context mContext, LayoutHelper layoutHelper){
        this.mContext = mContext;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent,R.layout.line_view);
    }

    /**
     * Left empty because the row is static.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    /**
     * Always one row, so the gap appears exactly once wherever this section sits.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 16;
    }
}
