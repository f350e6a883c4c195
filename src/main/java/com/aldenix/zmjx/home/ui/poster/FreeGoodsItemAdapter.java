/*
 * Binds one free-goods item per grid cell: it loads the item image into the image view, sets the
 * title, and shows the cost price struck through after a fixed label.
 */
package com.aldenix.zmjx.home.ui.poster;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.ui.poster.model.FreeGoodsItemModel;
import com.aldenix.zmjx.imageloader.ImageLoader;

import java.util.List;

public class FreeGoodsItemAdapter extends CommonAdapter<FreeGoodsItemModel> {
    public FreeGoodsItemAdapter(Context context, int layoutId, List<FreeGoodsItemModel> datas, LayoutHelper layoutHelper) {
        super(context, layoutId, datas, layoutHelper);
    }

    @Override
    protected void convert(ViewHolder holder, FreeGoodsItemModel model, int position) {
        ImageView imageView = holder.getView(R.id.goods_img);
        TextView goodsName=holder.getView(R.id.goods_name);
        // The image request is built and shown on every bind, so a recycled cell gets the new
        // item's image source each time it is reused.
        ImageLoader.with(mContext)
                .source(model.getItemImg())
                .target(imageView)
                .build()
                .show();

        goodsName.setText(model.getItemTitle());
        TextView originalPrice=holder.getView(R.id.original_price);
        // The strike-through flag is added to the paint's existing flags, so any other flag
        // the paint had, such as anti-aliasing, is kept.
        originalPrice.getPaint().setFlags(originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The cost price is appended as it is, so a cost price of 19.9 reads as the label followed
        // by ￥19.9.
        originalPrice.setText("原价 ￥"+model.getCostPrice());
        TextView price=holder.getView(R.id.price);
    }
}
