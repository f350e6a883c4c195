/*
 * Makes a Fresco image view take its shape from the image it loads. Every load through
 * setImageURI(Uri, Object) gets a controller carrying a single shared listener. When an
 * intermediate or final image is set, the listener calls updateViewSize, which sets the view's
 * aspect ratio to the image's width divided by its height.
 */
package com.aldenix.zmjx.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * SimpleDraweeView whose height follows the loaded image: once an image arrives, the view's
 * aspect ratio is set to the image's width / height, so a view with a fixed width and
 * wrap_content height shows the whole picture undistorted.
 */
public class WrapContentDraweeView extends SimpleDraweeView {

    /**
     * One listener serves every load of this view. It reacts to intermediate images too, so a
     * low-resolution preview already gets the right shape.
     */
    private final BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
            updateViewSize(imageInfo);
        }

        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
            updateViewSize(imageInfo);
        }
    };

    public WrapContentDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public WrapContentDraweeView(Context context) {
        super(context);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        // The old controller is handed to the builder so Fresco can reuse it rather than build a
        // fresh one on each URI change.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setCallerContext(callerContext)
                .setUri(uri)
                .setOldController(getController())
                .build();
        setController(controller);
    }

    private void updateViewSize(ImageInfo imageInfo) {
        // A null info or a zero height is skipped, which avoids a division by zero and keeps the
        // previous ratio. Example: a 1200×800 image gives 1.5, so an 810 px wide view becomes 540
        // px tall.
        if (imageInfo != null && imageInfo.getHeight() > 0) {
            setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
        }
    }
}
