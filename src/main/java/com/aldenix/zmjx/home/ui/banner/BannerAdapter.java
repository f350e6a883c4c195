/*
 * Binds a single advertisement slot to an auto-scrolling Banner widget as one vlayout section.
 * convert sizes the banner from the first detail's height, then installs the image loader, click
 * handling and page-change forwarding, and hands the banner each detail's image URL. Playback
 * starts when the item view attaches to the window and stops on detach. The last bound Banner is
 * kept in a field so that destroy can remove its listener, stop playback and drop the external
 * page listener.
 */
package com.aldenix.zmjx.home.ui.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.aldenix.util.DisplayUtil;
import com.aldenix.zmjx.MCApp;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.model.AdverstPlacementModel;
import com.aldenix.zmjx.home.model.AdvertstModel;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends SingleItemTypeAdapter<AdvertstModel> {
    /**
     * Reference screen width for the detail height; heights are scaled by SCREEN_WIDTH / 375.
     */
    private static final int SCREEN_WIDTH_REFERENCE = 375;
    /**
     * Read once when the class loads, so it does not follow later changes to the screen width.
     */
    private static final int SCREEN_WIDTH = DisplayUtil.getScreenWidth(MCApp.appContext);
    private ViewPager.OnPageChangeListener pageChangeListener;
    private Banner banner;

    public BannerAdapter(Context context, int layoutId, AdvertstModel datas, LayoutHelper helper) {
        super(context, layoutId, datas, helper);
    }

    public BannerAdapter(Context context, int layoutId, AdvertstModel datas, LayoutHelper helper, ViewPager.OnPageChangeListener pageChangeListener) {
        super(context, layoutId, datas, helper);
        this.pageChangeListener = pageChangeListener;
    }

    @Override
    protected void convert(ViewHolder holder, AdvertstModel data) {
        banner = holder.getView(R.id.banner);
        if (data.getDetails() != null && data.getDetails().size() > 0) {
            try {
                ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
                // Scales the declared height to this screen. For example, a height of "150" on a
                // 750-pixel-wide screen gives 750 * 150 / 375 = 300 pixels; multiplying before
                // dividing keeps integer precision.
                layoutParams.height = SCREEN_WIDTH * Integer.parseInt(data.getDetails().get(0).getHeight()) / SCREEN_WIDTH_REFERENCE;
                banner.setLayoutParams(layoutParams);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        banner.setImageLoader(new BannerImageLoader());
        banner.setDelayTime(2000);
        // Resolves the link from the adapter's current mData at click time; position is an index
        // into its details.
        banner.setOnBannerListener(position -> NewPageUtil.pushPage(mContext, mData.getDetails().get(position).getLink()));
        // Only page selection is forwarded, and only when an external listener was supplied
        // through the second constructor.
        banner.setOnPageChangeListener(new Listener(this,banner) {
            @Override
            public void onPageSelected(int position) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }
        });

        // One URL per detail, in order, so banner positions match the detail indexes used by the
        // click listener.
        List<String> list = new ArrayList<>();
        for (AdverstPlacementModel advertst : mData.getDetails()) {
            list.add(advertst.getImgUrl());
        }
        banner.setImages(list);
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
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        Banner banner = holder.getView(R.id.banner);
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type for this section, distinct from the 2 returned by BublesAdapter.
        return 1;
    }

    class Listener extends ViewPager.SimpleOnPageChangeListener {
        BannerAdapter mAdapter;
        Banner banner;

        public Listener(BannerAdapter adapter, Banner banner) {
            mAdapter = adapter;
            this.banner = banner;
        }
    }

    /**
     * After this call, page selections no longer reach the former external listener, and auto-play
     * is stopped.
     */
    public void destroy() {
        if (banner != null) {
            banner.setOnPageChangeListener(null);
            banner.stopAutoPlay();
        }
        pageChangeListener = null;
    }
}
