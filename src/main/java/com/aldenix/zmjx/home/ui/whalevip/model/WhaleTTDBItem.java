package com.aldenix.zmjx.home.ui.whalevip.model;

/**
 * A prize draw item. desc is the number of tickets still missing; progress is a fraction 0..1.
 */
public class WhaleTTDBItem {
    private String title;
    private String desc;
    private String imageUrl;
    private float price;
    private float progress;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public float getPrice() {
        return price;
    }

    public float getProgress() {
        return progress;
    }
}
