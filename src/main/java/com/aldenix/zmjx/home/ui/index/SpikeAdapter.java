/*
 * Builds a flash-sale section: three time-slot labels taken from the model's hour-type list, plus
 * a grid of sale goods. Each label and its title view open a spike page, passing the slot's
 * description along with a format template. setData stores the model in a separate field, and both
 * convert and the grid adapter read that field instead of the data argument, so setData must run
 * before the section binds. Grid cells show image, title, end price and subsidy info, and a tap
 * opens the product detail screen with the item's platform, id and coupon URL.
 */
package com.aldenix.zmjx.home.ui.index;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.model.SpikeItemModel;
import com.aldenix.zmjx.home.model.SpikeModel;
import com.aldenix.zmjx.home.model.SpikeTimeModel;
import com.aldenix.zmjx.home.ui.SubSidyUtil;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.NewPageUtil;

import java.util.ArrayList;
import java.util.List;

class SpikeAdapter extends SingleItemTypeAdapter<SpikeModel> {

    private Context context;
    private GridView gridView;

    /**
     * Holds the last model passed to setData. convert and the goods adapter read it, so it must be
     * non-null before binding.
     */
    private SpikeModel model;

    public SpikeAdapter(Context context) {
        super(context, R.layout.index_spike, null, new LinearLayoutHelper());
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, SpikeModel data) {
        TextView lastTime = holder.getView(R.id.spike_last_time);
        TextView currentTime = holder.getView(R.id.spike_current_time);
        TextView nextTime = holder.getView(R.id.spike_next_time);
        holder.getView(R.id.spike_time);

        // Indices 0, 1 and 2 are read without checks as the last, current and next slots, so the
        // list must hold at least three entries or get throws.
        List<SpikeTimeModel> hourTypeList = model.getFastBuyHourTypeList();
        String desc = hourTypeList.get(0).getHourTypeDesc();
        lastTime.setText(desc);
        // A tap passes the spike template and this slot's description to NewPageUtil. The label
        // and its title view open the same target.
        lastTime.setOnClickListener(v -> NewPageUtil.pushPage(mContext, "zhimajx://spike?time=%1$s",
                desc));
        holder.getView(R.id.spike_last_time_title)
                .setOnClickListener(v -> NewPageUtil.pushPage(mContext, "zhimajx://spike?time=%1$s",
                        desc));

        String currentDesc = hourTypeList.get(1).getHourTypeDesc();
        currentTime.setText(currentDesc);
        currentTime.setOnClickListener(v -> NewPageUtil.pushPage(mContext, "zhimajx://spike?time=%1$s",
                currentDesc));
        holder.getView(R.id.spike_current_time_title)
                .setOnClickListener(v -> NewPageUtil.pushPage(mContext, "zhimajx://spike?time=%1$s",
                        currentDesc));

        String nextDesc = hourTypeList.get(2).getHourTypeDesc();
        nextTime.setText(nextDesc);
        nextTime.setOnClickListener(v -> NewPageUtil.pushPage(mContext, "zhimajx://spike?time=%1$s",
                nextDesc));
        holder.getView(R.id.spike_next_time_title)
                .setOnClickListener(v -> NewPageUtil.pushPage(mContext, "zhimajx://spike?time=%1$s",
                        nextDesc));

        gridView = holder.getView(R.id.spike_goods_list);
        // A new goods adapter is made on each bind and takes the current model's item list at that
        // moment.
        gridView.setAdapter(new SpikeGoodsAdapter());
    }

    @Override
    public void setData(SpikeModel data) {
        super.setData(data);
        // Set after super.setData, so mData and model end up holding the same object.
        this.model = data;
    }

    @Override
    public int getItemViewType(int position) {
        return 21;
    }

    private class SpikeGoodsAdapter extends BaseAdapter {

        private List<SpikeItemModel> models;

        public SpikeGoodsAdapter() {
            // A null item list is replaced by an empty list, so the grid shows no cells instead of
            // failing on size().
            models = model.getItemInfoList();
            if (models == null) {
                models = new ArrayList<>();
            }
        }

        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public Object getItem(int position) {
            return models.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Ignores convertView and inflates a new row on every call, so no row view is reused.
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.index_spike_item, parent, false);

            SpikeItemModel model = models.get(position);

            ImageView imageView = convertView.findViewById(R.id.index_spike_item_image);
            TextView title = convertView.findViewById(R.id.index_spike_item_title);
            TextView price = convertView.findViewById(R.id.index_spike_item_price);

            SubSidyUtil.setupSubSidy(convertView, model);

            ImageLoader.with(context)
                    .source(model.getMainImgUrl())
                    .target(imageView)
                    .build()
                    .show();

            title.setText(model.getItemTitle());
            // Shows the plain string form of the number, with no currency sign or formatting.
            price.setText(String.valueOf(model.getItemEndPrice()));

            // The click handler captures this row's model, so each cell opens the detail screen
            // for its own item.
            convertView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putInt("platForm", model.getPlatForm());
                bundle.putLong("platItemId", model.getPlatItemId());
                bundle.putString("couponUrls", model.getCouponUrl());

                NewPageUtil.pushRN(context, "productDetail",
                        bundle);
            });
            return convertView;
        }
    }
}
