/*
 * Binds a single title string into one row of the index_activity_title layout, laid out by a
 * vlayout linear helper.
 */
package com.aldenix.zmjx.home.ui;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;

public class ActivityTitleAdapter extends SingleItemTypeAdapter<String> {

    public ActivityTitleAdapter(Context context, String title) {
        super(context, R.layout.index_activity_title, title, new LinearLayoutHelper());
    }

    @Override
    protected void convert(ViewHolder holder, String title) {
        TextView titleTv = (TextView) holder.getView(R.id.index_activity_title);
        titleTv.setText(title);
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed constant rather than a per-position value, so every row from this adapter
        // reports the same view type.
        return 18;
    }
}
