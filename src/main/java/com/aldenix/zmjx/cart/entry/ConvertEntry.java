/*
 * Response wrapper that extends BaseEntry and adds a single ConvertLinkModel payload, held in
 * entry.
 */
package com.aldenix.zmjx.cart.entry;

import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.cart.model.ConvertLinkModel;

public class ConvertEntry extends BaseEntry {

    private ConvertLinkModel entry;

    public ConvertLinkModel getEntry() {
        return entry;
    }

    public void setEntry(ConvertLinkModel entry) {
        this.entry = entry;
    }
}
