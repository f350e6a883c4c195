/*
 * Lays out a horizontal row of advertisement images that share the screen width equally. Each
 * image is stretched to fill its cell and opens its link when tapped. setImages rebuilds the row
 * from the given models: each width is the screen width divided by the count, and each height is
 * the model's height value scaled from a 375-wide design to the screen width.
 */
package com.aldenix.zmjx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aldenix.util.DisplayUtil;
import com.aldenix.zmjx.MCApp;
import com.aldenix.zmjx.home.model.AdverstPlacementModel;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.NewPageUtil;

import java.util.List;

public class ImageCardView extends LinearLayout {

    /**
     * Read once when the class loads, so every instance uses the same width.
     */
    private static final int SCREEN_WIDTH = DisplayUtil.getScreenWidth(MCApp.appContext);
    private static final int SCREEN_WIDTH_REFERENCE = 375;

    public ImageCardView(Context context) {
        this(context,null);
    }

    public ImageCardView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ImageCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    /**
     * All shorter constructors end here; the four-argument LinearLayout constructor needs API
     * level 21.
     */
    public ImageCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();

    }

    private void init() {
        setOrientation(HORIZONTAL);
    }

    public void setImages(List<AdverstPlacementModel> model) {
        // A null or empty list returns early and keeps the current views; it also prevents a
        // division by zero below.
        if (model == null || model.size() == 0) return;
        removeAllViews();
        // Integer division, so leftover pixels stay unused: for example, 1080 / 7 = 154, filling
        // 1078 px.
        int imageWidth = SCREEN_WIDTH / model.size();
        for (int i = 0; i < model.size(); i++) {
            AdverstPlacementModel adverstPlacementModel = model.get(i);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            addView(imageView);
            // The view is added first so the parent has created its LinearLayout.LayoutParams;
            // before addView, getLayoutParams returns null.
            LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
            layoutParams.width = imageWidth;
            int height = 0;
            try {
                // 按375宽度的设计稿等比缩放高度
                height = Integer.parseInt(adverstPlacementModel.getHeight());
                // For example, a height of "150" on a 1080 px screen gives 150 * 1080 / 375 = 432
                // px.
                layoutParams.height = height * SCREEN_WIDTH / SCREEN_WIDTH_REFERENCE;
            } catch (NumberFormatException e) {
                e.printStackTrace();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            imageView.setLayoutParams(layoutParams);
            ImageLoader.displayImage(imageView, adverstPlacementModel.getImgUrl());
            // Each handler captures its own model, so every image opens its own link.
            imageView.setOnClickListener(v -> {
                NewPageUtil.pushPage(getContext(),adverstPlacementModel.getLink());
            });
        }
    }
}
