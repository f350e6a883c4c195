/*
 * Plain holder for one super-rebate goods item, filled from a response and only read through its
 * getters.
 */
package com.aldenix.zmjx.home.model;

/**
 * A goods item of the home super-rebate row. Prices and amounts come as text.
 */
public class SuperRebateItem {
    /**
     * Price, coupon, final price, subsidy and commission all stay as the server's text, so any
     * arithmetic on them needs parsing first.
     */
    private String itemId;
    /**
     * platForm and itemType are raw ints; nothing here maps their values.
     */
    private int platForm;
    private int itemType;
    private String mainImgUrl;
    private String itemTitle;
    private String price;
    private String couponPrice;
    private String itemEndPrice;
    private String subsidy;
    private String commission;

    public String getItemId() {
        return itemId;
    }

    public int getPlatForm() {
        return platForm;
    }

    public int getItemType() {
        return itemType;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public String getItemTitle() {
        return itemTitle;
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

    public String getSubsidy() {
        return subsidy;
    }

    public String getCommission() {
        return commission;
    }
}
