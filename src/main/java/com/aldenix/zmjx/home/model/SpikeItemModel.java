/*
 * Describes one item in a SpikeModel list; it inherits the extra-commission flag from SubSidyModel
 * and adds plain item fields with getters and setters.
 */
package com.aldenix.zmjx.home.model;

/**
 * 秒杀商品
 */
public class SpikeItemModel extends SubSidyModel {

    private String itemTitle;
    /**
     * itemId and platItemId are both long and separate; each defaults to 0 until set, and neither
     * is derived from the other.
     */
    private long itemId;
    private String itemDesc;
    /**
     * Price is kept as a float and returned exactly as stored, with no rounding or currency
     * formatting here.
     */
    private float itemEndPrice;
    private String mainImgUrl;
    /**
     * A plain int code defaulting to 0; this class attaches no meaning or range check to it.
     */
    private int platForm;
    private long platItemId;
    private String couponUrl;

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

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public float getItemEndPrice() {
        return itemEndPrice;
    }

    public void setItemEndPrice(float itemEndPrice) {
        this.itemEndPrice = itemEndPrice;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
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
