/*
 * Shows the details of one AdvertstModel as an auto-playing image carousel in a single-item
 * section. convert collects the image URLs in the same order as mData's details. Banner position i
 * therefore maps to details index i, and the click listener uses that index to look up the link.
 * Playback stops when the row leaves the window and starts again when it returns.
 */
package com.aldenix.zmjx.home.ui.lottery;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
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

public class LotteryAdapter extends SingleItemTypeAdapter<AdvertstModel> {

    public LotteryAdapter(Context context, int layout, AdvertstModel itemData, LayoutHelper layoutHelper) {
        super(context, layout, itemData, layoutHelper);
    }

    @Override
    protected void convert(ViewHolder holder, AdvertstModel advertstModel) {
        Banner banner = holder.getView(R.id.banner);
        // The banner is configured on every bind: style constant 1, and 5000 ms between slides.
        banner.setImageLoader(new BannerImageLoader());
        banner.setBannerStyle(1);
        banner.setDelayTime(5000);
        // mData is read when the click happens, so the link comes from the data the adapter holds
        // at that moment.
        banner.setOnBannerListener((position) -> {
            NewPageUtil.pushPage(mContext, mData.getDetails().get(position).getLink());
        });
        List<String> images = new ArrayList<>();
        for (AdverstPlacementModel item : mData.getDetails()) {
            images.add(item.getImgUrl());
        }
        // Only the images are set here. Playback begins in onViewAttachedToWindow, which calls
        // start.
        banner.setImages(images);
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        Banner banner = holder.getView(R.id.banner);
        // The null check skips holders whose view has no banner.
        if (banner != null) {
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

    /**
     * This constant view type keeps the carousel row apart from the other section types.
     */
    @Override
    public int getItemViewType(int position) {
        return 3;
    }
}
