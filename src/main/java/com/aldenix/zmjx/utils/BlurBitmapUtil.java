/*
 * Produces a blurred copy of a bitmap with the RenderScript intrinsic blur. The source is first
 * scaled down by BITMAP_SCALE and then blurred into a new bitmap of that reduced size. All
 * RenderScript objects are destroyed before returning, and the caller receives the smaller blurred
 * bitmap.
 */
package com.aldenix.zmjx.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurBitmapUtil {
    /**
     * Scale factor applied to both dimensions, so a 1000x600 source is blurred and returned at
     * 400x240.
     */
    private static final float BITMAP_SCALE = 0.4f;

    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float radius) {
        // 将缩小后的图片做为预渲染的图片。
        Bitmap inputBitmap = Bitmap.createScaledBitmap(bitmap,
                Math.round(bitmap.getWidth() * BITMAP_SCALE),
                Math.round(bitmap.getHeight() * BITMAP_SCALE), false);
        // 创建一张渲染后的输出图片。
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        // 创建RenderScript内核对象
        RenderScript rs = RenderScript.create(context);
        // 创建一个模糊效果的RenderScript的工具对象
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        // 由于RenderScript并没有使用VM来分配内存,所以需要使用Allocation类来创建和分配内存空间。
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

        // 设置渲染的模糊程度, 25f是最大模糊度
        blurScript.setRadius(radius);
        // 设置blurScript对象的输入内存
        blurScript.setInput(tmpIn);
        // 将输出数据保存到输出内存中
        blurScript.forEach(tmpOut);

        // 将输出内存中的数据复制到输出图片
        tmpOut.copyTo(outputBitmap);
        // The allocations, script and RenderScript context hold native resources, so they are
        // destroyed only after the pixels have been copied back into outputBitmap.
        tmpIn.destroy();
        tmpOut.destroy();
        blurScript.destroy();
        rs.destroy();
        // Recycling is skipped when both names refer to the same bitmap, because that bitmap is
        // the one returned.
        if (inputBitmap != outputBitmap) {
            inputBitmap.recycle();
        }
        return outputBitmap;
    }
}
