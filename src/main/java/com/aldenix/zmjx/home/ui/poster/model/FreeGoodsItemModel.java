package com.aldenix.zmjx.home.ui.poster.model;

/**
 * A goods item of the free-goods poster. costPrice is the original price as text.
 */
public class FreeGoodsItemModel {
    private String itemImg;
    private String itemTitle;
    private String costPrice;

    public String getItemImg() {
        return itemImg;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getCostPrice() {
        return costPrice;
    }
}
