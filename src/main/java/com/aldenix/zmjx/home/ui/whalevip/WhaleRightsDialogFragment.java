/*
 * Shows a carousel of images whose URLs and starting index come from the fragment arguments, and
 * closes itself through WhaleVIPFragment when the close view is tapped. initParam reads the
 * arguments before initData configures the XBanner, so urls and position must be set first. Each
 * page loads its image from urls by index and starts squashed vertically to MIN_SCALE. The custom
 * page transformer then grows the page nearest the centre back toward full height.
 */
package com.aldenix.zmjx.home.ui.whalevip;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.live.base.BaseFragment;
import com.aldenix.zmjx.business.live.base.CommonViewModel;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.stx.xhb.xbanner.transformers.BasePageTransformer;

import java.util.ArrayList;
import java.util.List;

public class WhaleRightsDialogFragment extends BaseFragment<CommonViewModel> {

    /**
     * Vertical scale for pages away from the centre; a page moving into the centre interpolates
     * between this and 1.0.
     */
    private static final float MIN_SCALE = 0.90f;

    @BindView(R.id.xbanner)
    XBanner xBanner;

    private List<String> urls;
    private int position;

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getArguments();
        // A missing bundle is replaced by an empty one, so getInt yields 0 and getStringArrayList
        // yields null.
        if (bundle == null) {
            bundle = new Bundle();
        }

        position = bundle.getInt("position");
        urls = bundle.getStringArrayList("urls");
    }

    @Override
    public void initData() {
        super.initData();
        xBanner.setPointPosition(position);
        // The lambda's position parameter shadows the field and is the index of the page being
        // filled, which selects the matching URL.
        xBanner.loadImage((banner, model, view, position) -> {
            ImageView imageView = view.findViewById(R.id.imageView);
            ImageLoader.displayImage(imageView, urls.get(position));
            // Pages start at MIN_SCALE, and the transformer rescales them as the user scrolls.
            view.setScaleY(MIN_SCALE);
        });
        // Each banner entry carries only its URL; the image itself is loaded by the loadImage
        // callback above.
        List<SimpleBannerInfo> list = new ArrayList<>();
        for (final String url : urls) {
            list.add(new SimpleBannerInfo() {
                @Override
                public Object getXBannerUrl() {
                    return url;
                }
            });
        }
        xBanner.setBannerData(R.layout.whale_rights_dialog_item, list);
        // Called after setBannerData so the opening page matches the index from the arguments.
        xBanner.setBannerCurrentItem(position);
        // Keeps up to five pages on each side alive, so neighbouring pages keep their loaded image
        // and scale.
        xBanner.getViewPager().setOffscreenPageLimit(5);
        xBanner.setCustomPageTransformer(new BasePageTransformer() {
            @Override
            public void handleInvisiblePage(View page, float position) {
                page.setScaleY(MIN_SCALE);
            }

            @Override
            public void handleLeftPage(View page, float position) {
                // Scale grows linearly as the offset shrinks: at position -0.5 the height is 0.90
                // + 0.5 * 0.10 = 0.95, at 0 it is 1.0, and at -1 it is 0.90.
                page.setScaleY(MIN_SCALE + (1 - Math.abs(position)) * (1.0f - MIN_SCALE));
            }

            @Override
            public void handleRightPage(View page, float position) {
                // Same formula as for left pages, since Math.abs makes a positive offset scale the
                // same way.
                page.setScaleY(MIN_SCALE + (1 - Math.abs(position)) * (1.0f - MIN_SCALE));
            }
        });
    }

    @OnClick({R.id.whale_rights_dialog_close})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.whale_rights_dialog_close) {
            WhaleVIPFragment.closeDialogFragment(this);
        }
    }

    @Override
    public int initLayoutId() {
        return R.layout.whale_rights_dialog;
    }
}
