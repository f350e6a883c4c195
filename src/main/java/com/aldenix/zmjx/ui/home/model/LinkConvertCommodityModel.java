package com.aldenix.zmjx.ui.home.model;

/**
 * A goods item recognised in a converted link. Prices come as text.
 */
public class LinkConvertCommodityModel {
    private String mainImgUrl;
    private String itemTitle;
    private String itemEndPrice;
    private String couponPrice;
    private String commission;

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getItemEndPrice() {
        return itemEndPrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getCommission() {
        return commission;
    }
}
