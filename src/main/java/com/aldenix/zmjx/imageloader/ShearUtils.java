/*
 * Builds image-resize query strings for two CDN hosts, to be appended to image URLs.
 */
package com.aldenix.zmjx.imageloader;

import android.content.Context;

public class ShearUtils {

    private static final String CDN_O = "static.cdn-one.example";
    private static final String CDN_S = "static.cdn-two.example";

    /**
     * 获取裁剪url
     *
     * @param url     原url
     * @param resId   目标宽度
     */
    public static String getShearUrl(Context context, String url, int resId) {

        // Changes only URLs on either host that carry no resize query yet. resId is used directly
        // as the pixel width, so 300 appends w_300, while 0 or less returns the URL unchanged. url
        // must not be null.
        if ((url.contains(CDN_S) || url.contains(CDN_O)) && !url.contains("x-oss-process")) {
            int w = resId;
            if (resId <= 0 ) {
                return url;
            } else {
                return url + "?x-oss-process=image/resize,w_" + w;
            }
        }
        return url;
    }


    /**
     * 高度裁剪
     */
    public static String getShearHUrl(Context context, int resId) {
        // Resolves a dimension resource to whole pixels and returns only the query part, for the
        // caller to append.
        int h = context.getResources().getDimensionPixelOffset(resId);
        return "?x-oss-process=image/resize,h_" + h;
    }

}
