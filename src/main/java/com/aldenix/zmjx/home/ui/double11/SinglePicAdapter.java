/*
 * Adapter for a single picture in a vlayout linear section: it loads the model's image URL into
 * the item and opens the model's jump URL as a new page when the item is tapped.
 */
package com.aldenix.zmjx.home.ui.double11;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.ui.double11.model.SinglePicModel;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.NewPageUtil;

public class SinglePicAdapter extends SingleItemTypeAdapter<SinglePicModel> {

    public SinglePicAdapter(Context context, int layoutId, SinglePicModel data) {
        super(context, layoutId, data, new LinearLayoutHelper());
    }

    @Override
    protected void convert(ViewHolder holder, SinglePicModel data) {
        // The item view itself is cast to ImageView, so the layout passed to the constructor must
        // have an ImageView as its root.
        ImageLoader.displayImage((ImageView) holder.itemView, data.getImgUrl());
        holder.itemView.setOnClickListener(v -> NewPageUtil.pushPage(mContext, data.getJumpUrl()));
    }
}
