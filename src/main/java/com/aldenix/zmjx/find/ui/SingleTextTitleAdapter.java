/*
 * vlayout section that holds exactly one title row. setTitle stores the text and rebinds item 0 so
 * the new title appears.
 */
package com.aldenix.zmjx.find.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.ViewHolder;

public class SingleTextTitleAdapter extends DelegateAdapter.Adapter<ViewHolder> {

    private Context mContext;
    /**
     * Null until setTitle is called.
     */
    private String title;

    public SingleTextTitleAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, R.layout.recommend_follow_title);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // An empty or null title skips the bind, so the row keeps whatever text its view already
        // had, which is the layout's default on the first bind.
        if (!TextUtils.isEmpty(title)) {
            TextView tv = holder.itemView.findViewById(R.id.title);
            tv.setText(title);
        }
    }

    public void setTitle(String title) {
        this.title = title;
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // One fixed view type, since this section only ever has one row.
        return 1;
    }
}
