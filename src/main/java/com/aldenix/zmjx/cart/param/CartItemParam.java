/*
 * Request parameters for a cart item query: an auth status and a platform as ints, and the item
 * ids packed into one string. Ints that are never set stay zero.
 */
package com.aldenix.zmjx.cart.param;

public class CartItemParam {

    private int authStatus;
    private int platForm;
    private String itemIds;

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public int getPlatForm() {
        return platForm;
    }

    public void setPlatForm(int platForm) {
        this.platForm = platForm;
    }

    public String getItemIds() {
        return itemIds;
    }

    public void setItemIds(String itemIds) {
        this.itemIds = itemIds;
    }
}
