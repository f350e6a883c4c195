/*
 * Single-item vlayout adapter that draws one AdvertstModel as a single row of icons in a GridView.
 * convert takes the model's details, sets one grid column per entry and attaches a new inner
 * BaseAdapter. That inner adapter reads the shared mDetails field, not a copy of the list. Each
 * cell shows the entry's image and resource name, and a tap opens the entry's link through
 * NewPageUtil.
 */
package com.aldenix.zmjx.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.model.AdverstPlacementModel;
import com.aldenix.zmjx.home.model.AdvertstModel;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.NewPageUtil;

import java.util.List;

/**
 * 推广二级界面 图标适配器
 */

public class SuperRebateBublesAdapter extends SingleItemTypeAdapter<AdvertstModel> {
    /**
     * Written by convert and read by every inner Adapter instance. A later convert therefore
     * changes what earlier grid adapters report as well.
     */
    private List<AdverstPlacementModel> mDetails;

    public SuperRebateBublesAdapter(Context context, AdvertstModel data) {
        super(context, R.layout.super_rebate_bubles, data, new SingleLayoutHelper());
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    protected void convert(ViewHolder holder, AdvertstModel data) {
        List<AdverstPlacementModel> mData = data.getDetails();
        // With no details, the grid keeps whatever adapter and column count it had before.
        if (mData == null) return;
        mDetails = mData;
        GridView gridView = (GridView) holder.getView(R.id.gridview);
        // One column per entry puts every icon in the same row. For example, five details give
        // five columns and one row.
        gridView.setNumColumns(mData.size());
        gridView.setAdapter(new Adapter());
    }

    private class Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mDetails.size();
        }

        @Override
        public Object getItem(int position) {
            return mDetails.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null) {
                // A view is inflated only when there is no recycled view to reuse. Its two child
                // views are cached in the tag, so later binds skip findViewById.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.super_rebate_bubles_item, parent, false);
                holder = new Holder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.super_rebate_bubles_item_image);
                holder.textView = (TextView) convertView.findViewById(R.id.super_rebate_bubles_item_text);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            ImageLoader.displayImage(holder.imageView, mDetails.get(position).getImgUrl());
            holder.textView.setText(mDetails.get(position).getResourceName());
            // The listener is set again on every bind, so a recycled cell opens the link for its
            // current position, not for the one it showed before.
            convertView.setOnClickListener(v -> NewPageUtil.pushPage(mContext, mDetails.get(position).getLink()));
            return convertView;
        }
    }

    private class Holder {
        private ImageView imageView;
        private TextView textView;
    }

}
