/*
 * Response wrapper that extends BaseEntry and adds a single CartModel payload, held in entry.
 */
package com.aldenix.zmjx.cart.entry;

import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.cart.model.CartModel;

public class CartItemsEntry extends BaseEntry {

    private CartModel entry;

    public CartModel getEntry() {
        return entry;
    }

    public void setEntry(CartModel entry) {
        this.entry = entry;
    }
}
