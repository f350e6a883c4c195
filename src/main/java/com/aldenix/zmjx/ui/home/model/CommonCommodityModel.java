package com.aldenix.zmjx.ui.home.model;

import com.aldenix.zmjx.home.model.SubSidyModel;

/**
 * The goods fields shared by every goods list (search results, super rebate, categories).
 * Prices, commission and sales texts come as strings; platForm, itemType and shopType are codes.
 * Extends SubSidyModel so the extra-commission badge can be set up from any goods item.
 */
public class CommonCommodityModel extends SubSidyModel {
    private String itemId;
    private int platForm;
    private int itemType;
    private String itemTitle;
    private String itemShortTitle;
    private String mainImgUrl;
    private String videoUrl;
    private String price;
    private String couponPrice;
    private String itemEndPrice;
    private String commission;
    private String itemSale2;
    private String todaySale;
    private String shopName;
    private int shopType;
    private String searchId;

    public String getItemId() {
        return itemId;
    }

    public int getPlatForm() {
        return platForm;
    }

    public int getItemType() {
        return itemType;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getItemShortTitle() {
        return itemShortTitle;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getItemEndPrice() {
        return itemEndPrice;
    }

    public String getCommission() {
        return commission;
    }

    public String getItemSale2() {
        return itemSale2;
    }

    public String getTodaySale() {
        return todaySale;
    }

    public String getShopName() {
        return shopName;
    }

    public int getShopType() {
        return shopType;
    }

    public String getSearchId() {
        return searchId;
    }
}
