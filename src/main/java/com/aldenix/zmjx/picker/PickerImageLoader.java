/*
 * Routes the image picker library's loading and cache-clearing calls into the app's own image
 * loader, so picker thumbnails and previews use the same loading pipeline as the rest of the app.
 */
package com.aldenix.zmjx.picker;

import android.app.Activity;
import android.widget.ImageView;

import com.lzy.imagepicker.loader.ImageLoader;
import com.aldenix.zmjx.imageloader.ImageLoaderManager;

public class PickerImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The activity argument is unused; the request is bound to the view's context and sized to
        // the width and height the picker supplies.
        com.aldenix.zmjx.imageloader.ImageLoader.with(imageView.getContext()).target(imageView).source(path).resize(width,height).build().show();
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        com.aldenix.zmjx.imageloader.ImageLoader.with(imageView.getContext()).target(imageView).source(path).resize(width,height).build().show();
    }

    @Override
    public void clearMemoryCache() {
        ImageLoaderManager.getInstance().cleanMemory();
    }
}
