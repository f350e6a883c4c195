/*
 * Shows one advertising carousel row built from a single ad model. The row exists only when the
 * model has at least one detail entry, and binding fills a Banner widget with each detail's image
 * URL in list order, so a tap at carousel position n opens the link of detail n.
 */
package com.aldenix.zmjx.home.ui.vip;

import android.content.Context;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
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

public class VIPBannerAdapter extends SingleItemTypeAdapter<AdvertstModel> {
    public VIPBannerAdapter(Context context, AdvertstModel advertstModel) {
        super(context, R.layout.vip_banner, advertstModel,new LinearLayoutHelper());
    }

    @Override
    protected void convert(ViewHolder holder, AdvertstModel item) {
        Banner banner = holder.getView(R.id.banner);
        banner.setImageLoader(new BannerImageLoader()); // 设置图片加载器
        // The carousel waits two seconds between automatic page turns.
        banner.setDelayTime(2000);
        // The tap index lines up with the images list, since both follow the getDetails() order.
        banner.setOnBannerListener(
                position -> NewPageUtil.pushPage(mContext,mData.getDetails().get(position).getLink()));
        List<String> images = new ArrayList<>();
        for(AdverstPlacementModel model : mData.getDetails()){
            images.add(model.getImgUrl());
        }
        banner.setImages(images);
        banner.start();
    }

    @Override
    public int getItemViewType(int position) {
        return VIPFragment.VIP_ITEM_TYPE_BANNER;
    }

    @Override
    public int getItemCount() {
        // There is at most one row. Null data or an empty detail list gives zero items, which
        // hides the carousel entirely.
        return mData ==null||mData.getDetails().isEmpty()?0:1;
    }
}
