/*
 * Holds base addresses for the dev, daily, gray and release environments, once for the API and
 * once for H5 pages, plus the mini-program environment codes.
 */
package com.aldenix.zmjx.business.http;

public class UrlConfig {

    public static String devHost;
    public static String dailyhost;
    public static String grayhost;
    public static String releasehost;

    public static String devhtml;
    public static String dailyhtml;
    public static String grayhtml;
    public static String releasehtml;

    static {
        devHost = "https://devapi.shopapp.example/";
        dailyhost = "https://dailyapi.shopapp.example/";
        grayhost = "https://grayapi.shopapp.example/";
        releasehost = "https://api.shopapp.example/";
        devhtml = "https://devh5.shopapp.example/";
        dailyhtml = "https://dailyh5.shopapp.example/";
        grayhtml = "https://grayh5.shopapp.example/";
        releasehtml = "https://h5.shopapp.example/";
    }

    /**
     * 小程序环境（0线上 1测试 2预览）
     */
    public static final int MINIPTOGRAM_TYPE_RELEASE = 0;
    /**
     * The three mini-program codes are distinct: 0, 1 and 2.
     */
    public static final int MINIPROGRAM_TYPE_TEST = 1;
    public static final int MINIPROGRAM_TYPE_PREVIEW = 2;

}
