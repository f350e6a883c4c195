/*
 * Supplies a vlayout section that always holds exactly one placeholder row, inflated from the
 * no-data layout. With `fitScreen` set, the row is stretched to the full screen height.
 */
package com.aldenix.zmjx.find.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.aldenix.util.DisplayUtil;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.ViewHolder;

public class NoDataAdapter extends DelegateAdapter.Adapter<ViewHolder> {

    private Context mContext;
    private int height;
    /**
     * Stays false when the one-argument constructor is used, so the row keeps its layout height.
     */
    private boolean fitScreen;

    public NoDataAdapter(Context context) {
        this.mContext = context;
    }

    public NoDataAdapter(Context context, boolean fit) {
        this.mContext = context;
        this.fitScreen = fit;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A single-item layout, matching the one row this adapter reports.
        return new SingleLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, R.layout.super_rebate_no_data);
        if (fitScreen) {
            // Only the height of the inflated view's params is replaced, so the placeholder fills
            // one screen height.
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            lp.height = DisplayUtil.getScreenHeight(parent.getContext());
            holder.itemView.setLayoutParams(lp);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Always one row, regardless of any data.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 99;
    }
}
