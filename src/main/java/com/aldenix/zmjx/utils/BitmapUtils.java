package com.aldenix.zmjx.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap drawing, decoding and saving.
 */
public class BitmapUtils {

    /**
     * Renders a view, attached or not, into a new ARGB bitmap. A width or height of 0 lets the
     * view take its own size on that side (its fixed layout size, else what its content wants).
     * Returns null when the view measures to nothing.
     */
    public static Bitmap drawToBitmap(View view, int width, int height) {
        int widthSpec = width > 0
                ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                : specFor(view.getLayoutParams() == null ? -2 : view.getLayoutParams().width);
        int heightSpec = height > 0
                ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                : specFor(view.getLayoutParams() == null ? -2 : view.getLayoutParams().height);
        view.measure(widthSpec, heightSpec);
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    private static int specFor(int layoutSize) {
        if (layoutSize > 0) {
            return View.MeasureSpec.makeMeasureSpec(layoutSize, View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    /**
     * Writes the bitmap to filePath as a JPEG, lowering the quality in steps of 10 (from 100 down
     * to 10) until the data is at most maxSize bytes; at quality 10 it is written whatever its
     * size. Parent directories are created.
     */
    public static void compressAndGenImage(Bitmap bitmap, String filePath, int maxSize) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        while (os.size() > maxSize && quality > 10) {
            os.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream fos = new FileOutputStream(file);
        try {
            fos.write(os.toByteArray());
            fos.flush();
        } finally {
            fos.close();
        }
    }

    /**
     * Decodes an image file scaled down by a power of two so that it is no smaller than
     * reqWidth x reqHeight where possible, as a thumbnail. Returns null if the file cannot be
     * decoded.
     */
    public static Bitmap decodeThumbBitmapForFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        if (options.outWidth > 0 && options.outHeight > 0) {
            while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
