/*
 * Static shortcuts that build ImageLoaderOptions for an ImageView and show them right away,
 * covering plain URLs, GIFs, assets and resized loads.
 */
package com.aldenix.zmjx.imageloader;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import chao.java.tools.servicepool.ServicePool;
import chao.java.tools.servicepool.annotation.Service;

import com.facebook.drawee.drawable.ScalingUtils;
import com.aldenix.services.ILogger;

public class ImageLoader {

    @Service
    private static ILogger logger = ServicePool.getService(ILogger.class);

    public static ImageLoaderOptions.Builder with(Context context) {
        return new ImageLoaderOptions.Builder(context);
    }

    public static void displayImage(ImageView imageView, String url) {
        // A null or empty URL clears the view with resource id 0 instead of starting a load.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(0);
        } else {
            ImageLoaderOptions.Builder builder = with(imageView.getContext())
                    .source(url)
                    .placeHolderScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                    .target(imageView);
            // GIF mode is chosen by the suffix only, so "a.gif" is loaded as a GIF but "a.gif?x=1"
            // is not.
            if (url.endsWith(".gif")) {
                builder.asGif(true);
            }
            builder.build().show();
        }
    }

    public static void displayAsset(ImageView imageView, String assetName) {
        displayImage(imageView, "asset:///" + assetName);
    }

    public static void displayResizeImage(ImageView imageView, String url) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Passes the layout params size unchanged, so MATCH_PARENT or WRAP_CONTENT arrive as -1 or
        // -2.
        displayResizeImage(imageView, url, params.width, params.height);
    }

    public static void displayResizeImage(ImageView imageView, String url, int width, int height) {
        with(imageView.getContext()).target(imageView)
                .source(url)
                .resize(width, height).build().show();
    }

}
