/*
 * Binds one auto-playing image carousel built from the details list of an AdvertstModel, and opens
 * a placement's link when its slide is tapped. Playback follows the holder's window lifecycle: it
 * starts when the holder is attached and stops when it is detached, so the carousel does not keep
 * scrolling off screen.
 */
package com.aldenix.zmjx.home.ui.whalevip.adapter;

import android.content.Context;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.model.AdverstPlacementModel;
import com.aldenix.zmjx.home.model.AdvertstModel;
import com.aldenix.zmjx.home.ui.banner.BannerImageLoader;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class WhaleBannerAdapter extends SingleItemTypeAdapter<AdvertstModel> {

    public WhaleBannerAdapter(Context context) {
        super(context, R.layout.whale_vip_banner, null, new SingleLayoutHelper());
    }

    @Override
    protected void convert(ViewHolder holder, AdvertstModel data) {
        Banner banner = holder.getView(R.id.banner);
        banner.setImageLoader(new BannerImageLoader());//设置图片加载器

        // The delay is in milliseconds, so slides change every two seconds.
        banner.setDelayTime(2000);
        // The listener reads mData at tap time. The image list below is built from the same
        // details list in the same order, so the tapped position indexes the matching placement.
        banner.setOnBannerListener(position ->
                NewPageUtil.pushPage(mContext, mData.getDetails().get(position).getLink()));

        List<String> imageUrls = new ArrayList<>();
        for (AdverstPlacementModel model : mData.getDetails()) {
            imageUrls.add(model.getImgUrl());
        }

        banner.setImages(imageUrls);
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        Banner banner = holder.getView(R.id.banner);
        if (banner != null) {
            // This pairs with start() in onViewAttachedToWindow. The null check skips holders
            // whose layout has no banner view.
            banner.stopAutoPlay();
        }
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        Banner banner = holder.getView(R.id.banner);
        if (banner != null) {
            banner.start();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int orientation) {
        return 10;
    }
}
