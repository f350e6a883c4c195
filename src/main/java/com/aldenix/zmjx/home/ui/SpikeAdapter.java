/*
 * Shows a flash-sale row with three time slots and a grid of goods. setData stores the model in a
 * field that convert and the nested SpikeGoodsAdapter both read, so setData must run before the
 * row is bound. convert labels the three slots and makes each label and its title open the spike
 * page for that slot. It also attaches a new grid adapter built from the model's item list.
 * Tapping a grid cell opens the React Native product detail page with the item's platform, id and
 * coupon URL.
 */
package com.aldenix.zmjx.home.ui;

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
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.NewPageUtil;

import java.util.ArrayList;
import java.util.List;

class SpikeAdapter extends SingleItemTypeAdapter<SpikeModel> {
    private Context context;
    private GridView gridView;
    /**
     * Set by setData and read by convert and SpikeGoodsAdapter in place of the entry argument
     * passed to convert.
     */
    private SpikeModel model;

    public SpikeAdapter(Context context) {
        super(context, R.layout.index_spike, null, new LinearLayoutHelper());
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, SpikeModel entry) {
        TextView lastTime = holder.getView(R.id.spike_last_time);
        TextView currentTime = holder.getView(R.id.spike_current_time);
        TextView nextTime = holder.getView(R.id.spike_next_time);
        holder.getView(R.id.spike_time);

        //秒杀
        List<SpikeTimeModel> spikeTimeModels = model.getFastBuyHourTypeList();
        // The model must hold at least three time slots: index 0 fills the last slot, index 1 the
        // current one and index 2 the next one.
        String lastTimeDesc = spikeTimeModels.get(0).getHourTypeDesc();
        lastTime.setText(lastTimeDesc);
        // Each slot's label and its title share the same target, passing the slot description into
        // the %1$s placeholder of the spike link.
        lastTime.setOnClickListener(v -> {
            NewPageUtil.pushPage(mContext, "zhimajx://spike?time=%1$s", lastTimeDesc);
        });
        holder.getView(R.id.spike_last_time_title).setOnClickListener(v -> {
            NewPageUtil.pushPage(mContext, "zhimajx://spike?time=%1$s", lastTimeDesc);
        });
        String currentTimeDesc = spikeTimeModels.get(1).getHourTypeDesc();
        currentTime.setText(currentTimeDesc);
        currentTime.setOnClickListener(v -> {
            NewPageUtil.pushPage(mContext, "zhimajx://spike?time=%1$s", currentTimeDesc);
        });
        holder.getView(R.id.spike_current_time_title).setOnClickListener(v -> {
            NewPageUtil.pushPage(mContext, "zhimajx://spike?time=%1$s", currentTimeDesc);
        });
        String nextTimeDesc = spikeTimeModels.get(2).getHourTypeDesc();
        nextTime.setText(nextTimeDesc);
        nextTime.setOnClickListener(v -> {
            NewPageUtil.pushPage(mContext, "zhimajx://spike?time=%1$s", nextTimeDesc);
        });
        holder.getView(R.id.spike_next_time_title).setOnClickListener(v -> {
            NewPageUtil.pushPage(mContext, "zhimajx://spike?time=%1$s", nextTimeDesc);
        });
        gridView = holder.getView(R.id.spike_goods_list);
        // A new grid adapter is made on every bind, so it takes the item list of the model current
        // at that moment.
        SpikeGoodsAdapter spikeGoodsAdapter = new SpikeGoodsAdapter();
        gridView.setAdapter(spikeGoodsAdapter);

    }

    @Override
    public void setData(SpikeModel data) {
        // Keeps the base class's data handling and also caches the model locally for convert and
        // the grid.
        super.setData(data);
        model = data;
    }

    @Override
    public int getItemViewType(int position) {
        return 21;
    }

    private class SpikeGoodsAdapter extends BaseAdapter {
        private List<SpikeItemModel> items;

        public SpikeGoodsAdapter() {
            // A null item list becomes an empty list, so getCount returns zero rather than
            // failing.
            items = model.getItemInfoList();
            if (null == items) {
                items = new ArrayList<>();
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Each call inflates a fresh cell from index_spike_item and fills it from the item at
            // index i.
            view = LayoutInflater.from(context).inflate(R.layout.index_spike_item, viewGroup, false);
            SpikeItemModel model = items.get(i);
            ImageView imageView = view.findViewById(R.id.index_spike_item_image);
            TextView titleView = view.findViewById(R.id.index_spike_item_title);
            TextView priceTextView = view.findViewById(R.id.index_spike_item_price);
            // SubSidyUtil fills the cell's subsidy views from the item before the image, title and
            // price are set.
            SubSidyUtil.setupSubSidy(view, model);
            ImageLoader.with(context).source(model.getMainImgUrl()).target(imageView).build().show();
            titleView.setText(model.getItemTitle());
            // The end price goes through String.valueOf, so its number is shown as is, with no
            // formatting.
            priceTextView.setText(String.valueOf(model.getItemEndPrice()));
            view.setOnClickListener(v -> {
                // The bundle keys platForm, platItemId and couponUrls carry the item to the
                // productDetail page opened by pushRN.
                Bundle bundle = new Bundle();
                bundle.putInt("platForm", model.getPlatForm());
                bundle.putLong("platItemId", model.getPlatItemId());
                bundle.putString("couponUrls", model.getCouponUrl());
                NewPageUtil.pushRN(context, "productDetail", bundle);
            });
            return view;
        }
    }

}
