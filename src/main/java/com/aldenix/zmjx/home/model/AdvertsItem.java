/*
 * Product entry read by ActivitiesAdapter to show an image, a title and a price. It also supplies
 * platForm, platItemId and couponUrl when the productDetail page is opened. Because it extends
 * SubSidyModel, the whole item is passed to SubSidyUtil as well.
 */
package com.aldenix.zmjx.home.model;

public class AdvertsItem extends SubSidyModel {
    private String mainImgUrl;
    private String itemUrl;
    /**
     * Kept as a String; ActivitiesAdapter only prefixes it with a yuan sign and never parses it.
     */
    private String itemEndPrice;
    private String itemTitle;
    /**
     * itemId and platItemId are separate ids, and the detail page is opened with platItemId, not
     * itemId.
     */
    private long itemId;
    private int platForm;
    private long platItemId;
    private String couponUrl;

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public String getItemEndPrice() {
        return itemEndPrice;
    }

    public void setItemEndPrice(String itemEndPrice) {
        this.itemEndPrice = itemEndPrice;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public int getPlatForm() {
        return platForm;
    }

    public void setPlatForm(int platForm) {
        this.platForm = platForm;
    }

    public long getPlatItemId() {
        return platItemId;
    }

    public void setPlatItemId(long platItemId) {
        this.platItemId = platItemId;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }
}
