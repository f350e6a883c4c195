/*
 * Binds ActivityItemModel rows into a vlayout-backed list of promoted goods. convert shows or
 * hides a section header by view type, then clears the row and returns when it has no itemVO.
 * Otherwise it fills the image, corner badge, title, recommendation text, prices, viewer count,
 * commission and coupon from the row and its itemVO. It then wires the row to open the "broadcast"
 * page through NewPageUtil.pushRN.
 */
package com.aldenix.zmjx.home.ui.superior;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.model.ActivityItemModel;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.BusinessUtil;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.aldenix.zmjx.widget.WrapContentDraweeView;

import java.util.List;

public class SuperiorAdapter extends CommonAdapter<ActivityItemModel> {

    private Context context;

    public SuperiorAdapter(Context context, int layoutId, List<ActivityItemModel> data, LayoutHelper layoutHelper) {
        super(context, layoutId, data, layoutHelper);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, final ActivityItemModel data, int viewType) {
        View titleLayout = holder.getView(R.id.index_jxhh_title_layout);
        // viewType 0 shows the header and makes it open the goodStuff page; any other value hides
        // it.
        if (viewType == 0) {
            titleLayout.setVisibility(View.VISIBLE);
            holder.setOnClickListener(R.id.index_jxhh_title_layout, v -> NewPageUtil.pushPage(context, "zhimajx://goodStuff"));
        } else {
            titleLayout.setVisibility(View.GONE);
        }

        ImageView goods_img = (ImageView) holder.getView(R.id.goods_img);
        WrapContentDraweeView participation = (WrapContentDraweeView) holder.getView(R.id.participation);

        TextView goods_title = (TextView) holder.getView(R.id.goods_title);
        TextView goods_sub_title = (TextView) holder.getView(R.id.goods_sub_title);

        TextView rate_tv = (TextView) holder.getView(R.id.rate_tv);
        TextView original_rate_tv = (TextView) holder.getView(R.id.original_rate_tv);
        TextView count_tv = (TextView) holder.getView(R.id.count_tv);
        TextView commission = (TextView) holder.getView(R.id.commission);
        TextView couponPrice = (TextView) holder.getView(R.id.coupon_price);

        ImageView imageView = (ImageView) holder.getView(R.id.index_jxhh_title_icon);

        // Rows without itemVO clear the item views and click target, then stop here.
        if (data.getItemVO() == null) {
            goods_img.setImageDrawable(null);
            participation.setVisibility(View.GONE);
            goods_title.setText("");
            goods_sub_title.setText("");
            rate_tv.setText("");
            original_rate_tv.setText("");
            count_tv.setText("");
            commission.setText("");
            couponPrice.setVisibility(View.GONE);
            holder.getView(R.id.item_details).setOnClickListener(null);
            return;
        }

        // The header icon always loads the same bundled GIF asset, whatever the row.
        ImageLoader.displayImage(imageView, "asset:///ic_superior_header.gif");
        ImageLoader.with(goods_img.getContext()).source(data.getItemVO().getMainImgUrl()).target(goods_img).build().show();
        // Hidden first and shown only for a non-empty corner URL, so a recycled row never keeps
        // the previous row's badge.
        participation.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(data.getCornerImgUrl())) {
            participation.setVisibility(View.VISIBLE);
            participation.setImageURI(data.getCornerImgUrl());
        }
        goods_title.setText(data.getItemVO().getItemTitle());
        goods_sub_title.setText(data.getRecommended());
        rate_tv.setText("¥" + data.getItemVO().getItemEndPriceView());
        original_rate_tv.setText("¥" + data.getItemVO().getPriceView());
        // ORs the strike-through flag into the existing paint flags so that other flags stay set.
        original_rate_tv.setPaintFlags(original_rate_tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Example: a participation of 120 renders as 120观看.
        count_tv.setText(data.getParticipation() + "观看");


        // The text is written after the helper call, as 返 ¥ plus the view value, e.g. 返 ¥1.5.
        BusinessUtil.setupCommission(commission, data.getItemVO().getCommissionView());
        commission.setText("返 ¥" + data.getItemVO().getCommissionView());

        // Only the exact string "0" hides the coupon tag; any other value, including "0.00", is
        // shown as 券 ¥ plus that value.
        if ("0".equals(data.getItemVO().getCouponPriceView())) {
            couponPrice.setVisibility(View.GONE);
        } else {
            couponPrice.setVisibility(View.VISIBLE);
            couponPrice.setText("券 ¥" + data.getItemVO().getCouponPriceView());
        }

        // The click packs activityId, itemId and activityItemId, plus platForm when itemVO is
        // present, and opens the "broadcast" page with them through pushRN.
        holder.setOnClickListener(R.id.item_details, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putLong("activityId", data.getActivityId());
                bundle.putLong("itemId", data.getItemId());
                bundle.putInt("activityItemId", data.getActivityItemId());
                ActivityItemModel.ItemModel itemModel = data.getItemVO();
                if (itemModel != null) {
                    bundle.putInt("platForm", itemModel.getPlatForm());
                }
                NewPageUtil.pushRN(mContext, "broadcast", bundle);
            }
        });
    }

    /**
     * Every position reports type 20, so all rows share one view type.
     */
    @Override
    public int getItemViewType(int position) {
        return 20;
    }
}
