/*
 * PagerAdapter that gives each URL its own zoomable PhotoDraweeView loaded through Fresco. Pages
 * are created in instantiateItem and removed in destroyItem. Because each page object is the view
 * itself, isViewFromObject compares by identity. A single tap on any image finishes the hosting
 * activity, so the context passed in must be an Activity.
 */
package com.aldenix.zmjx.find.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.List;

import me.relex.photodraweeview.OnViewTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

public class ShowImgPageAdapter extends PagerAdapter {


    private List<String> urls;
    private Context mContext;

    public ShowImgPageAdapter(Context mContext, List<String> list) {

        this.mContext = mContext;
        urls = list;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final PhotoDraweeView photoDraweeView = new PhotoDraweeView(container.getContext());

        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
        String url = urls.get(position);
        // plain local paths get a file:// scheme
        controller.setUri(TextUtils.isEmpty(url) || url.contains("res://") || url.contains("asset://") || url.contains("http") || url.contains("file://") ? url : ("file://" + url));
        controller.setOldController(photoDraweeView.getController());
        controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);

                if (imageInfo == null) {
                    return;
                }
                // Passing the decoded size lets the zoom view fit and scale to the image's real
                // dimensions. A null info leaves the view unchanged.
                photoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
            }
        });
        photoDraweeView.setController(controller.build());
        photoDraweeView.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                ((Activity) mContext).finish();
            }
        });


        // If addView throws, the exception is printed and the view is still returned, so the pager
        // keeps an object for this position.
        try {
            container.addView(photoDraweeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        } catch (Exception e) {
            e.printStackTrace();
        }


        return photoDraweeView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


}
