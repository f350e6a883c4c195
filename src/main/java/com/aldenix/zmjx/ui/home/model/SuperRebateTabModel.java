package com.aldenix.zmjx.ui.home.model;

/**
 * A category tab of the super-rebate tab.
 */
public class SuperRebateTabModel {
    private int categoryId;
    private String categoryName;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
