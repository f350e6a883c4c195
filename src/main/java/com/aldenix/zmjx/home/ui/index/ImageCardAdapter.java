/*
 * Shows an advert model's detail entries in an image card widget as a single list section. The
 * caller supplies the view type, so several instances can sit in one list under different types.
 */
package com.aldenix.zmjx.home.ui.index;

import android.content.Context;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.model.AdvertstModel;
import com.aldenix.zmjx.widget.ImageCardView;

public class ImageCardAdapter extends SingleItemTypeAdapter<AdvertstModel> {

    /**
     * Returned for every position and chosen per instance in the constructor.
     */
    private int itemViewType;

    public ImageCardAdapter(Context context, AdvertstModel data, int type) {
        super(context, R.layout.index_image_card, data, new SingleLayoutHelper());
        this.itemViewType = type;
    }

    @Override
    protected void convert(ViewHolder holder, AdvertstModel data) {
        ImageCardView imageCardView = holder.getView(R.id.imageCardView);
        imageCardView.setImages(data.getDetails());
    }

    @Override
    public int getItemViewType(int position) {
        return itemViewType;
    }

}
