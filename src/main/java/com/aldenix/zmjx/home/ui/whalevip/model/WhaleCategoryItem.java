package com.aldenix.zmjx.home.ui.whalevip.model;

/**
 * One privilege of a whale VIP category. id is sent to privilegeInfoShow; linkUrl opens it for
 * a bound card.
 */
public class WhaleCategoryItem {
    private String id;
    private String title;
    private String subtitle;
    private String imageUrl;
    private String cornerImage;
    private String linkUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCornerImage() {
        return cornerImage;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
