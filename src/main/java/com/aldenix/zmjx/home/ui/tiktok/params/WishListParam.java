/*
 * Carries an item id and an integer platform code as a plain mutable pair with no validation;
 * platform reads 0 until set.
 */
package com.aldenix.zmjx.home.ui.tiktok.params;

public class WishListParam {
    private String itemId;
    private int platform;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }
}
