/*
 * Plain data holder for one brand product: an image, a title, the end price text, a brand link, a
 * numeric brand id and tbBrandName. It has getters and setters only, with no validation.
 */
package com.aldenix.zmjx.home.model;

public class BrandItemModel {
    private String mainImgUrl;
    private String itemTitle;
    /**
     * The end price is a String, so any numeric use requires parsing.
     */
    private String itemEndPrice;
    private String brandUrl;
    /**
     * brandId is an int, unlike the long item ids in ActivityItemModel and AdvertsItem.
     */
    private int brandId;
    private String tbBrandName;

    public String getTbBrandName() {
        return tbBrandName;
    }

    public void setTbBrandName(String tbBrandName) {
        this.tbBrandName = tbBrandName;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemEndPrice() {
        return itemEndPrice;
    }

    public void setItemEndPrice(String itemEndPrice) {
        this.itemEndPrice = itemEndPrice;
    }

    public String getBrandUrl() {
        return brandUrl;
    }

    public void setBrandUrl(String brandUrl) {
        this.brandUrl = brandUrl;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }
}
