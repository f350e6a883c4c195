/*
 * Response body that carries a list of ItemInfoModel products in its entry field, adding it to
 * what BaseEntry holds.
 */
package com.aldenix.zmjx.home.ui.sort.entry;

import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.home.ui.sort.model.ItemInfoModel;

import java.util.List;

public class ItemsEntry extends BaseEntry {

    private java.util.List<ItemInfoModel> entry;

    public List<ItemInfoModel> getEntry() {
        return entry;
    }

    public void setEntry(List<ItemInfoModel> entry) {
        this.entry = entry;
    }
}
