/*
 * Shows a vertical run of category sections. Each section has a title and a GridView of privilege
 * cells. Every bind builds a new static CategoryAdapter for that section's items and hands it the
 * outer PrivilegeClickListener. A tap on any cell therefore reaches the same listener with that
 * cell's WhaleCategoryItem. Sections get their data from the inherited mDatas list, since the
 * constructor passes no data.
 */
package com.aldenix.zmjx.home.ui.whalevip.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.ui.whalevip.model.WhaleCategoryItem;
import com.aldenix.zmjx.home.ui.whalevip.model.WhaleCategoryModel;
import com.aldenix.zmjx.imageloader.ImageLoader;

import java.util.List;

public class WhaleVIPRightCategoryAdapter extends CommonAdapter<WhaleCategoryModel> {
    /**
     * May be null. Cells check it at click time, so a null listener just makes taps do nothing.
     */
    private PrivilegeClickListener listener;

    public WhaleVIPRightCategoryAdapter(Context context, int layoutId, PrivilegeClickListener listener) {
        // Starts with no data list. The LinearLayoutHelper lays the sections out one after another
        // in a single column.
        super(context, layoutId, null, new LinearLayoutHelper());
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only delegates to the base class. Section views need no extra setup when they are
        // created.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(ViewHolder holder, WhaleCategoryModel model, int position) {
        TextView textView = holder.getView(R.id.whale_category_title);
        textView.setText(model.getTitle());
        GridView gridView = holder.getView(R.id.category_grid);
        // A null items list still works. CategoryAdapter.getCount returns 0 for it, so the grid
        // stays empty.
        final List<WhaleCategoryItem> categoryItems = mDatas.get(position).getItems();
        // A new grid adapter is made on every bind. A recycled section view drops the previous
        // section's cells and listener reference.
        CategoryAdapter adapter = new CategoryAdapter(mContext, categoryItems, listener);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every section reports view type 5, so all sections share one recycled view pool.
        return 5;
    }

    /**
     * Static nested adapter with no reference to the outer adapter. It gets its context, items and
     * listener through the constructor.
     */
    private static class CategoryAdapter extends BaseAdapter {
        private Context context;
        private List<WhaleCategoryItem> items;
        private PrivilegeClickListener listener;

        public CategoryAdapter(Context context,
                               List<WhaleCategoryItem> items,
                               PrivilegeClickListener privilegeClickListener) {
            this.context = context;
            this.items = items;
            this.listener = privilegeClickListener;
        }

        @Override
        public int getCount() {
            if (items == null) {
                return 0;
            } else {
                return items.size();
            }
        }

        @Override
        public WhaleCategoryItem getItem(int position) {
            // Reads items directly. GridView only asks for positions below getCount, which is 0
            // when items is null.
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CategoryHolder holder;
            // View-holder pattern: the cell layout is inflated and its four child lookups are
            // cached in the tag once. Recycled cells reuse the cached views.
            if (convertView == null) {
                // Passing parent with attachToRoot false gives the cell the GridView's layout
                // params but lets the GridView attach it.
                convertView = LayoutInflater.from(context).inflate(R.layout.whale_vip_right_category_item,
                    parent, false);
                holder = new CategoryHolder();
                holder.cornerImage = convertView.findViewById(R.id.whale_right_category_corner);
                holder.imageView = convertView.findViewById(R.id.whale_right_category_image);
                holder.titleView = convertView.findViewById(R.id.whale_right_category_title);
                holder.subtitleView = convertView.findViewById(R.id.whale_right_category_subtitle);
                convertView.setTag(holder);
            } else {
                holder = (CategoryHolder) convertView.getTag();
            }

            final WhaleCategoryItem categoryItem = items.get(position);
            ImageLoader.displayImage(holder.imageView, categoryItem.getImageUrl());
            // The corner badge is optional. A null or empty URL clears it.
            if (!TextUtils.isEmpty(categoryItem.getCornerImage())) {
                holder.cornerImage.setImageURI(Uri.parse(categoryItem.getCornerImage()));
            } else {
                holder.cornerImage.setImageDrawable(null);
            }

            holder.titleView.setText(categoryItem.getTitle());
            holder.subtitleView.setText(categoryItem.getSubtitle());

            // The listener is replaced on every getView. A recycled cell therefore reports the
            // item now bound to it, not the one it first showed.
            convertView.setOnClickListener(v -> {
                if (listener != null) listener.onPrivilegeClicked(categoryItem);
            });

            return convertView;
        }
    }

    private static class CategoryHolder {
        ImageView cornerImage;

        ImageView imageView;

        TextView titleView;

        TextView subtitleView;
    }

    public interface PrivilegeClickListener {
        void onPrivilegeClicked(WhaleCategoryItem categoryItem);
    }
}
