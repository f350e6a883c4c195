/*
 * Binds one advertisement block: its name, remark and label text, then one image per detail entry.
 * Each image opens that entry's link.
 */
package com.aldenix.zmjx.home.ui.index;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.model.AdverstPlacementModel;
import com.aldenix.zmjx.home.model.AdvertstModel;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.NewPageUtil;

/**
 * <p>
 * 福利广告
 */
public class WelfareAdapter extends SingleItemTypeAdapter<AdvertstModel> {


    public WelfareAdapter(Context context, AdvertstModel data) {
        super(context, R.layout.index_warfale, data, new SingleLayoutHelper());
    }

    @Override
    protected void convert(ViewHolder holder, AdvertstModel data) {
        TextView title = holder.getView(R.id.index_welfare_title);
        TextView remark = holder.getView(R.id.index_welfare_remark);
        TextView label = holder.getView(R.id.index_welfare_label);

        title.setText(data.getName());
        remark.setText(data.getRemark());
        label.setText(data.getLabel());
        // Image ids are looked up by name as index_welfare_image_1, _2 and so on. The layout
        // therefore needs one such id for each detail entry.
        for(int i=0;i<data.getDetails().size();i++) {
            Resources resources = mContext.getResources();
            int identifier = resources.getIdentifier("index_welfare_image_" + (i + 1), "id", mContext.getPackageName());
            ImageView image = holder.getView(identifier);
            AdverstPlacementModel model = data.getDetails().get(i);
            ImageLoader.displayImage(image,model.getImgUrl());
            // model is a new local in each iteration, so each image opens its own entry's link.
            image.setOnClickListener(v -> {
                NewPageUtil.pushPage(mContext,model.getLink());
            });
        }
    }
}
