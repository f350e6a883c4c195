/*
 * Plain holder for one goods entry. All ten fields are Strings with direct getters and setters and
 * no checks.
 */
package com.aldenix.zmjx.find.model;

public class FindMultiGoodsModel {


    /**
     * Text rather than a boolean, so callers compare its value instead of testing a flag.
     */
    private String couponStatus;
    private String itemTitle;
    /**
     * Prices and commission are Strings, so comparing or summing them needs parsing first. A null
     * or non-numeric value fails at that parsing step, not here.
     */
    private String couponPrice;
    private String itemDetailUrl;
    private String commission;
    private String endPrice;
    /**
     * A String here, unlike the long item id that FabGoodsModel exposes, so the two cannot be
     * compared without conversion.
     */
    private String itemId;
    private String couponUrl;
    private String itemHeadPic;
    private String itemShareUrl;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemHeadPic() {
        return itemHeadPic;
    }

    public void setItemHeadPic(String itemHeadPic) {
        this.itemHeadPic = itemHeadPic;
    }

    public String getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(String endPrice) {
        this.endPrice = endPrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemDetailUrl() {
        return itemDetailUrl;
    }

    public void setItemDetailUrl(String itemDetailUrl) {
        this.itemDetailUrl = itemDetailUrl;
    }

    public String getItemShareUrl() {
        return itemShareUrl;
    }

    public void setItemShareUrl(String itemShareUrl) {
        this.itemShareUrl = itemShareUrl;
    }
}
