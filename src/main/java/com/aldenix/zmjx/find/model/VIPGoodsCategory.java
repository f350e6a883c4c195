package com.aldenix.zmjx.find.model;

/**
 * One goods category tab of the VIP screen. catId is kept as a string.
 */
public class VIPGoodsCategory {
    private String catId;
    private String catName;

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }
}
