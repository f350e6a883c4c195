/*
 * One share target, pairing a numeric id with a title and an icon resource. The constants are the
 * ids that ShareComponent's defaults use and that ShareContentFragment compares against.
 */
package com.aldenix.zmjx.sharecomponent;

public class SharePlatform {
    public static final int PLATFORM_WX = 0;
    public static final int PLATFORM_TIME_LINE = 1;
    public static final int PLATFORM_QQ = 2;
    public static final int PLATFORM_WB = 3;
    public static final int PLATFORM_SYS = 4;
    public static final int PLATFORM_GALLERY = 5;

    int id;
    String title;
    int iconResId;
    SharePlatform(int id,String title,int iconResId){
        this.id = id;
        this.title = title;
        this.iconResId = iconResId;
    }
}
