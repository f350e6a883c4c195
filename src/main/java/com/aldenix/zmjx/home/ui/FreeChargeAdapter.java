/*
 * Renders one home-page section in which the whole List of FreeChargeModel is the single data
 * item, drawn as a header plus a nested ListView. convert wires the header, title, title icon and
 * more link to the same web page and attaches a fresh FreeChargeItemAdapter to the ListView. That
 * inner adapter reads the freeChargeModels field, not convert's parameter, so setData must update
 * the field for rows to change. Each row keeps a FreeChargeHolder in its tag to avoid repeated
 * view lookups.
 */
package com.aldenix.zmjx.home.ui;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import chao.java.tools.servicepool.ServicePool;
import chao.java.tools.servicepool.annotation.Service;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.aldenix.services.ILogger;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.model.FreeChargeModel;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.NewPageUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FreeChargeAdapter extends SingleItemTypeAdapter<List<FreeChargeModel>> {

    @Service
    private ILogger logger = ServicePool.getService(ILogger.class);

    private ListView listView;
    /**
     * Shared state: setData replaces it, and FreeChargeItemAdapter reads its size and items on
     * every layout pass.
     */
    private List<FreeChargeModel> freeChargeModels = new ArrayList<>();
    private LayoutInflater layoutInflater;
    /**
     * Null until convert first runs, and replaced with a new instance each time convert runs.
     */
    private FreeChargeItemAdapter itemAdapter;

    public FreeChargeAdapter(Context context) {
        // Passes an empty immutable list as the initial data, so the section has a value before
        // setData is called.
        super(context, R.layout.index_free_charge, Collections.<FreeChargeModel>emptyList(), new LinearLayoutHelper());
        layoutInflater = LayoutInflater.from(context);
    }


    @Override
    protected void convert(ViewHolder holder, List<FreeChargeModel> freeChargeModels) {

        listView = holder.getView(R.id.index_free_charge_list);
        // A new row adapter is built on each bind; it holds no rows itself and draws from the
        // shared field.
        itemAdapter = new FreeChargeItemAdapter();
        listView.setAdapter(itemAdapter);

        TextView more = holder.getView(R.id.index_free_charge_more);
        View header = holder.getView(R.id.index_free_charge_header);
        ImageView titleImg = holder.getView(R.id.index_free_charge_title_icon);
        ImageLoader.displayImage(titleImg, "asset:///ic_superior_header.gif");
        more.setOnClickListener(v -> NewPageUtil.pushPage(mContext, "https://h5.app.example/NASA/free-order/index.html?needLogin=1"));
        header.setOnClickListener(v -> NewPageUtil.pushPage(mContext, "https://h5.app.example/NASA/free-order/index.html?needLogin=1"));

        holder.setOnClickListener(R.id.index_free_charge_title, v -> NewPageUtil.pushPage(mContext, "https://h5.app.example/NASA/free-order/index.html?needLogin=1"));
        holder.setOnClickListener(R.id.index_free_charge_title_icon, v -> NewPageUtil.pushPage(mContext, "https://h5.app.example/NASA/free-order/index.html?needLogin=1"));
    }

    @Override
    public void setData(List<FreeChargeModel> datas) {
        // A null list is ignored and the previous rows stay; an empty list is accepted and leaves
        // the ListView with zero rows.
        if (datas == null) return;
        this.freeChargeModels = datas;
        // The row adapter exists only after convert has run once, hence the null check; the
        // ListView is refreshed before the base adapter receives the same list.
        if (itemAdapter != null) itemAdapter.notifyDataSetChanged();
        super.setData(datas);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same fixed view type, whatever the data.
        return 26;
    }

    private class FreeChargeItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return freeChargeModels.size();
        }

        @Override
        public FreeChargeModel getItem(int position) {
            return freeChargeModels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            FreeChargeHolder holder;
            if (convertView == null) {

                // Inflating against the parent with attachToRoot false gives the row the parent's
                // layout params without adding it to the parent here.
                convertView = layoutInflater.inflate(R.layout.index_free_charge_item, parent, false);

                holder = new FreeChargeHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.index_free_charge_image);
                holder.platView = (ImageView) convertView.findViewById(R.id.index_free_charge_plat);
                holder.buyBtn = convertView.findViewById(R.id.index_free_charge_btn);
                holder.titleView = (TextView) convertView.findViewById(R.id.index_free_charge_title);
                holder.couponView = (TextView) convertView.findViewById(R.id.index_free_charge_coupon);
                holder.costView = (TextView) convertView.findViewById(R.id.index_free_charge_cost);
                holder.salesView = (TextView) convertView.findViewById(R.id.index_free_charge_sales);
                holder.cornerImage = (ImageView) convertView.findViewById(R.id.index_free_charge_corner);
                holder.rewardView = (TextView) convertView.findViewById(R.id.index_free_charge_reward);
                convertView.setTag(holder);
            } else {
                // Recycled rows reuse the holder stored in their tag, so every field below is
                // reset on each call, not only on first inflation.
                holder = (FreeChargeHolder) convertView.getTag();
            }

            final FreeChargeModel item = getItem(position);

            ImageLoader.displayImage(holder.imageView, item.getItemImg());
            ImageLoader.displayImage(holder.cornerImage, item.getCornerImg());

            // The listener is reassigned on every call so a recycled row opens the item it now
            // shows; the template's three placeholders take the item id, the platform and the
            // constant 2, in that order.
            convertView.setOnClickListener(v -> NewPageUtil.pushPage(mContext, "zhimajx://productDetail?platItemId=%1$s&platForm=%2$d&itemType=%3$d",
                    item.getItemId(),
                    item.getPlatForm(),
                    2));

            holder.titleView.setText("           " + item.getItemTitle());
            if (item.getCouponAmount() > 0) {
                // The coupon label shows only for a positive amount: an amount of 5 gives 券5元,
                // while zero or less hides the view with GONE.
                holder.couponView.setVisibility(View.VISIBLE);

                holder.couponView.setText("券" + item.getCouponAmount() + "元");
            } else {
                holder.couponView.setVisibility(View.GONE);
            }

            // setFlags overwrites all existing paint flags, which is why anti-aliasing is passed
            // again alongside strike-through.
            holder.costView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线

            // Puts the currency string resource in front of the cost price, so a cost of 19.9
            // becomes that symbol followed by 19.9.
            String cost = mContext.getString(R.string.rmb) + item.getCostPrice() + "";

            // Shop types 1 to 4 set both the logo and the price label. Any other value clears the
            // logo and shows the price alone.
            if (1 == item.getShopType()) {

                holder.platView.setImageResource(R.drawable.tm_logo);

                holder.costView.setText("天猫价 " + cost);

            } else if (2 == item.getShopType()) {
                holder.platView.setImageResource(R.drawable.tb_logo);

                holder.costView.setText("淘宝价 " + cost);

            } else if (3 == item.getShopType()) {
                holder.platView.setImageResource(R.drawable.jd_logo);

                holder.costView.setText("京东价 " + cost);

            } else if (4 == item.getShopType()) {
                holder.platView.setImageResource(R.drawable.pdd_logo);
                holder.costView.setText("拼多多价 " + cost);
            } else {
                holder.platView.setImageDrawable(null);
                holder.costView.setText(cost);
            }

            // For example, 120 sales render as 已有120人抢.
            holder.salesView.setText("已有" + item.getSales() + "人抢");


            // The reward line follows the coupon rule: it shows 首单返 plus the amount only when the
            // amount is positive.
            if (item.getPacketAmount() > 0) {
                holder.rewardView.setVisibility(View.VISIBLE);
                holder.rewardView.setText("首单返" + item.getPacketAmount());
            } else {
                holder.rewardView.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

    /**
     * Caches one row's child views and is stored as the row's tag, so the lookups happen once per
     * inflated row.
     */
    private class FreeChargeHolder {
        ImageView imageView;
        ImageView platView;
        View buyBtn;
        TextView titleView;
        TextView couponView;
        TextView costView;
        TextView salesView;
        ImageView cornerImage;
        TextView rewardView;
    }
}
