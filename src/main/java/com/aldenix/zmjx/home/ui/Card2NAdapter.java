/*
 * Shows a list of advertisement placements as a grid of images inside one vlayout row. The outer
 * adapter inflates index_card2n, whose root is a GridView, and on bind gives it a fresh inner
 * BaseAdapter. The inner adapter reads the outer details list for count, image URL and link, and
 * each image opens its placement's link when tapped.
 */
package com.aldenix.zmjx.home.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.model.AdverstPlacementModel;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.NewPageUtil;

import java.util.ArrayList;
import java.util.List;

public class Card2NAdapter extends SingleItemTypeAdapter<List<AdverstPlacementModel>> {

    /**
     * Shared with the inner adapter; never null after construction, because a null input list is
     * replaced with an empty list, which makes the grid count 0.
     */
    private List<AdverstPlacementModel> details;

    /**
     * Caches the image view on the recycled cell through setTag so reused cells skip the cast.
     */
    private class ItemHolder {
        private ImageView imageView;
    }

    private class Card2NItemAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;

        public Card2NItemAdapter(Context context) {
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return details.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemHolder holder;
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.index_card2n_item, parent, false);
                holder = new ItemHolder();
                // The inflated root of index_card2n_item is itself the ImageView, so the cast
                // applies to the whole cell.
                holder.imageView = (ImageView) convertView;
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }
            // Rebind on every call so a recycled view opens the link of its current position
            convertView.setOnClickListener(view -> {
                NewPageUtil.pushPage(mContext, details.get(position).getLink());
            });
            // Image loads on every call, recycled or not, so a reused cell is redrawn with the URL
            // at its current position.
            ImageLoader.displayImage(holder.imageView, details.get(position).getImgUrl());
            return convertView;
        }
    }


    public Card2NAdapter(Context context, List<AdverstPlacementModel> list){
        super(context, R.layout.index_card2n, list, new LinearLayoutHelper());
        // super receives the original list, which may be null, while this field gets the
        // empty-list fallback.
        this.details = list;
        if(this.details == null)
            this.details = new ArrayList<>();
    }

    @Override
    protected void convert(ViewHolder holder, List<AdverstPlacementModel> AdverstPlacementModels) {
        // The row's root view is the GridView; a new inner adapter is set on each bind and reads
        // the details field, not the list passed in here.
        GridView gridView = (GridView) holder.itemView;
        gridView.setAdapter(new Card2NItemAdapter(mContext));
    }


}
