package com.aldenix.zmjx.home.model;

import java.util.List;

/**
 * One placement (slot) of an advert: picture, text and link, plus the extras some styles read.
 * height is the design height in px for a 375-wide layout, as text; colorStart/colorEnd are
 * colour strings; activityTime is the countdown time in milliseconds.
 */
public class AdverstPlacementModel {
    private String imgUrl;
    private String resourceName;
    private String resourceDesc;
    private String link;
    private String label;
    private String cornerMarkIcon;
    private String height;
    private String colorStart;
    private String colorEnd;
    private long activityTime;
    private List<AdvertsItem> itemList;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getResourceDesc() {
        return resourceDesc;
    }

    public String getLink() {
        return link;
    }

    public String getLabel() {
        return label;
    }

    public String getCornerMarkIcon() {
        return cornerMarkIcon;
    }

    public String getHeight() {
        return height;
    }

    public String getColorStart() {
        return colorStart;
    }

    public String getColorEnd() {
        return colorEnd;
    }

    public long getActivityTime() {
        return activityTime;
    }

    public List<AdvertsItem> getItemList() {
        return itemList;
    }
}
