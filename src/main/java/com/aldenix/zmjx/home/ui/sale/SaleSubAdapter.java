/*
 * Binds one card in the horizontal sale list. It loads the main image and shows a rank badge on
 * the first three cards only. It then sets the title, the end price and the original price, with
 * strike-through on the original price.
 */
package com.aldenix.zmjx.home.ui.sale;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.ui.sale.model.SaleInfoModel;
import com.aldenix.zmjx.imageloader.ImageLoader;

import java.util.List;

public class SaleSubAdapter extends CommonAdapter<SaleInfoModel> {
    public SaleSubAdapter(Context context, int layoutId, List<SaleInfoModel> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    protected void convert(com.aldenix.zmjx.base.adapter.ViewHolder holder, SaleInfoModel saleInfoModel, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.top_img);
        ImageView rankImg = (ImageView) holder.getView(R.id.rank_img);
        TextView title = (TextView) holder.getView(R.id.top_title);
        TextView rate_tv = (TextView) holder.getView(R.id.rate_tv);
        TextView oriTv = (TextView) holder.getView(R.id.original_tv);
        ImageLoader.with(imageView.getContext()).source(saleInfoModel.getMainImgUrl()).target(imageView).build().show();

        // Positions 0, 1 and 2 get the top_1, top_2 and top_3 badges, and position 3 onward hides
        // the badge. Hiding it with GONE is needed because holders are recycled: a holder reused
        // from position 0 for position 5 would otherwise keep showing top_1.
        if (position == 0) {
            rankImg.setVisibility(View.VISIBLE);
            rankImg.setImageResource(R.drawable.top_1);
        } else if (1 == position) {
            rankImg.setVisibility(View.VISIBLE);
            rankImg.setImageResource(R.drawable.top_2);
        } else if (2 == position) {
            rankImg.setVisibility(View.VISIBLE);
            rankImg.setImageResource(R.drawable.top_3);
        } else {
            rankImg.setVisibility(View.GONE);
        }

        title.setText(saleInfoModel.getItemTitle());
        // Prices are strings shown verbatim after a yen sign. For example, an end price of "19.9"
        // displays as "¥19.9", and a null price would display as "¥null".
        rate_tv.setText("¥" + saleInfoModel.getItemEndPrice());
        oriTv.setText("¥" + saleInfoModel.getPrice());
        // Strike-through is added to the paint's existing flags.
        oriTv.getPaint().setFlags(oriTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }
}
