/*
 * Binds one IntelligenceModel to each card of the horizontal list that IntelligenceAdapter builds.
 * Each card shows the model's first picture, its title and its selling point.
 */
package com.aldenix.zmjx.home.ui.intelligence;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.ui.intelligence.model.IntelligenceModel;
import com.aldenix.zmjx.imageloader.ImageLoader;

import java.util.List;

public class IntelligenceSubAdapter extends CommonAdapter<IntelligenceModel> {

    public IntelligenceSubAdapter(Context context, int layoutId, List<IntelligenceModel> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder,IntelligenceModel activityModel, int position) {
        ImageView imageView = holder.getView(R.id.ex_img);
        TextView title = holder.getView(R.id.ex_title);
        TextView describe = holder.getView(R.id.selling_point);
        // The image is loaded through the ImageView's own context. The request is assembled as
        // source, then target, then build, then show.
        ImageLoader.with(imageView.getContext())
                .source(activityModel.getFirstPic())
                .target(imageView)
                .build()
                .show();
        title.setText(activityModel.getTitle());
        describe.setText(activityModel.getSellingPoint());
    }
}
