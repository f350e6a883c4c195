/*
 * Adapts the Banner library's image-loading hook to the app's own ImageLoader, stretching each
 * image to fill its view with FIT_XY. Strings ending in "gif" load as animated GIFs and other
 * strings load as static images, both with transparent placeholder and error drawables. Paths that
 * are not strings are ignored.
 */
package com.aldenix.zmjx.home.ui.banner;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (path instanceof String) {
            String url = (String) path;

            // endsWith checks the raw string, so a URL with text after the extension takes the
            // static branch.
            if (url.endsWith("gif")) {
                com.aldenix.zmjx.imageloader.ImageLoader.with(context).placeholder(android.R.color.transparent)
                        .source(url)
                        .error(android.R.color.transparent)
                        .asGif(true)
                        .target(imageView)
                        .build()
                        .show();
            } else {
                com.aldenix.zmjx.imageloader.ImageLoader.with(context)
                        .placeholder(android.R.color.transparent)
                        .error(android.R.color.transparent)
                        .source(url)
                        .target(imageView)
                        .build()
                        .show();
            }

        }
    }

}
