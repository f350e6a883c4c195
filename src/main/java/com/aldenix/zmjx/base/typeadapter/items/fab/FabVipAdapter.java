/*
 * Binds a row of two image tiles. Each tile is loaded from one entry of the FabVipModel and opens
 * that entry's link when tapped. bindViewHolder reads only entries 0 and 1 through getItem, so any
 * further entries are never shown.
 */
package com.aldenix.zmjx.base.typeadapter.items.fab;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.typeadapter.TypeItemAdapter;
import com.aldenix.zmjx.base.typeadapter.TypeViewHolder;
import com.aldenix.zmjx.fab.ui.model.FabVipModel;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.NewPageUtil;

public class FabVipAdapter extends TypeItemAdapter<FabVipModel> {
    @Override
    public TypeViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return TypeViewHolder.createViewHolder(parent, R.layout.fab_page_vip);
    }

    @Override
    public void bindViewHolder(TypeViewHolder holder, FabVipModel model, int position) {
        ImageView ivVip1 = holder.getView(R.id.fab_vip_1);
        ImageView ivVip2 = holder.getView(R.id.fab_vip_2);
        ImageLoader.displayImage(ivVip1, model.getItem(0).getImgUrl());
        ImageLoader.displayImage(ivVip2, model.getItem(1).getImgUrl());
        // Each lambda captures the model from this bind, and the next bind replaces both
        // listeners, so a tap always follows the model bound most recently to this holder.
        ivVip1.setOnClickListener(v -> NewPageUtil.pushPage(getContext(), model.getItem(0).getLink()));
        ivVip2.setOnClickListener(v -> NewPageUtil.pushPage(getContext(), model.getItem(1).getLink()));

    }
}
