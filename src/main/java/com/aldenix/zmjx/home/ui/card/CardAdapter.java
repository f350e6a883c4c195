/*
 * Binds each advertising placement in a list to a card: the card image loads the placement's image
 * URL, and tapping the whole row opens the placement's link through NewPageUtil.
 */
package com.aldenix.zmjx.home.ui.card;

import android.content.Context;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.model.AdverstPlacementModel;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.aldenix.zmjx.widget.WrapContentDraweeView;

import java.util.List;

public class CardAdapter extends CommonAdapter<AdverstPlacementModel> {

    public CardAdapter(Context context, int layoutId, List<AdverstPlacementModel> data, LayoutHelper helper) {
        super(context, layoutId, data, helper);
    }

    /**
     * Both the image and the click listener are set again on every bind, so a recycled row always
     * opens the link of the placement it now shows.
     */
    @Override
    protected void convert(ViewHolder holder, final AdverstPlacementModel adverstPlacementModel, int position) {
        ((WrapContentDraweeView) holder.getView(R.id.card_img)).setImageURI(adverstPlacementModel.getImgUrl());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewPageUtil.pushPage(mContext, adverstPlacementModel.getLink());
            }
        });
    }

    /**
     * Every position returns this constant, so all cards share one view type.
     */
    @Override
    public int getItemViewType(int position) {
        return 5;
    }
}
