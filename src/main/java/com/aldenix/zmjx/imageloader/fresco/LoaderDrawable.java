package com.aldenix.zmjx.imageloader.fresco;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.aldenix.zmjx.imageloader.ImageProgressListener;

/**
 * Progress-bar image for a Drawee hierarchy that draws nothing and passes the load progress on:
 * Fresco sets the drawable's level from 0 to 10000 as the image loads, which is reported to the
 * listener as 0 to 100.
 */
public class LoaderDrawable extends Drawable {

    private final ImageProgressListener listener;

    public LoaderDrawable(ImageProgressListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean onLevelChange(int level) {
        if (listener != null) {
            listener.onProgress(level / 100);
        }
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
