/*
 * Plain data holder for one sale item, filled through setters and read by the sale adapters.
 */
package com.aldenix.zmjx.home.ui.sale.model;

public class SaleInfoModel {

    private long itemId;
    private String itemTitle;
    private String mainImgUrl;
    /**
     * Both prices are kept as strings and displayed as-is by SaleSubAdapter, with no numeric
     * parsing.
     */
    private String itemEndPrice;
    private String price;

    /**
     * When a sale card is clicked, platItemId, platForm and couponUrl go into the product-detail
     * bundle. The shown adapters never read itemId or shopType.
     */
    private long   platItemId;
    private int platForm;
    private String couponUrl;
    private int shopType;

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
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

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }

    public String getItemEndPrice() {
        return itemEndPrice;
    }

    public void setItemEndPrice(String itemEndPrice) {
        this.itemEndPrice = itemEndPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }
}
