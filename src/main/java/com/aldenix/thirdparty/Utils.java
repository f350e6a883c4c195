package com.aldenix.thirdparty;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Helpers for the share SDKs.
 */
public class Utils {

    /**
     * JPEG bytes of bmp no larger than maxBytes (WeChat thumbnails must stay under 32 KB): the
     * quality is lowered in steps and, if that is not enough, the bitmap is scaled down. When
     * needRecycle is set the given bitmap is recycled afterwards.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, int maxBytes, boolean needRecycle) {
        Bitmap current = bmp;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        current.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxBytes) {
            out.reset();
            if (quality > 10) {
                quality -= 10;
            } else {
                int w = Math.max(1, current.getWidth() * 3 / 4);
                int h = Math.max(1, current.getHeight() * 3 / 4);
                Bitmap scaled = Bitmap.createScaledBitmap(current, w, h, true);
                if (current != bmp) {
                    current.recycle();
                }
                current = scaled;
                if (w == 1 && h == 1) {
                    current.compress(Bitmap.CompressFormat.JPEG, quality, out);
                    break;
                }
            }
            current.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        if (current != bmp) {
            current.recycle();
        }
        if (needRecycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }
}
