/*
 * Renders a two-slot section from one advert model: detail entry 0 fills the major slot and entry
 * 1 fills the countdown slot. convert wires both click handlers, sets both labels, starts the
 * countdown once and loads both images. The countdown view reference is kept so that stop() can
 * halt the timer from outside the bind.
 */
package com.aldenix.zmjx.home.ui.featured;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.model.AdverstPlacementModel;
import com.aldenix.zmjx.home.model.AdvertstModel;
import com.aldenix.zmjx.home.ui.spike.SnapUpCountDownTimerView;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.NewPageUtil;

public class FeaturedAdapter extends SingleItemTypeAdapter<AdvertstModel> {

    /**
     * Holds the countdown view from the most recent bind, and stop() acts on that view.
     */
    private SnapUpCountDownTimerView spikeView;

    /**
     * Guards the countdown start so that later rebinds don't reset the timer. It is never cleared,
     * so a different activity time arriving after the first bind is not applied.
     */
    private boolean start = false;

    public FeaturedAdapter(Context context, int layoutId, AdvertstModel data, LayoutHelper helper) {
        super(context, layoutId, data, helper);
    }

    @Override
    protected void convert(ViewHolder holder, AdvertstModel data) {
        // 重大活动和特价时限布局
        View major = holder.getView(R.id.major_item);
        spikeView = holder.getView(R.id.spike_item);

        // The handlers read mData when tapped, not the data argument, so they follow whatever
        // model is current at that moment. With no details they do nothing.
        major.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData.getDetails() == null || mData.getDetails().size() < 1) {
                    return;
                }
                NewPageUtil.pushPage(mContext, mData.getDetails().get(0).getLink());
            }
        });

        spikeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs at least two entries because this slot uses index 1.
                if (mData.getDetails() == null || mData.getDetails().size() < 2) {
                    return;
                }
                NewPageUtil.pushPage(mContext, mData.getDetails().get(1).getLink());
            }
        });

        ImageView majorImg = holder.getView(R.id.major_img);
        ImageView spikeImg = holder.getView(R.id.spike_img);
        TextView majorLabel = holder.getView(R.id.major_money_tv);
        TextView spikeLabel = holder.getView(R.id.spike_money_tv);

        // Content is filled only when both entries exist. With zero or one entry, the labels and
        // images keep whatever the layout or an earlier bind set.
        if (this.mData.getDetails() != null && this.mData.getDetails().size() > 1) {
            AdverstPlacementModel majorModel = this.mData.getDetails().get(0);
            AdverstPlacementModel spikeModel = this.mData.getDetails().get(1);

            majorLabel.setText(majorModel.getLabel());
            spikeLabel.setText(spikeModel.getLabel());
            if (!start) {
                // 第一次显示时开始倒计时
                spikeView.setTime(spikeModel.getActivityTime());
                spikeView.start();
                start = true;
            }
            ImageLoader.with(majorImg.getContext())
                    .source(majorModel.getImgUrl())
                    .target(majorImg)
                    .build()
                    .show();

            ImageLoader.with(spikeImg.getContext())
                    .source(spikeModel.getImgUrl())
                    .target(spikeImg)
                    .build()
                    .show();
        }


    }

    @Override
    public int getItemViewType(int position) {
        return 4;
    }

    /**
     * Does nothing if convert has not run yet, since spikeView is still null then.
     */
    public void stop() {
        if (spikeView != null) {
            spikeView.stop();
        }
    }
}
