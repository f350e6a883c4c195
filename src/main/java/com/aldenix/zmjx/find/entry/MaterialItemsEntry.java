/*
 * Response body that carries a list of MaterialItemModel in entry, alongside whatever BaseEntry
 * holds. getEntry returns null if entry was never filled.
 */
package com.aldenix.zmjx.find.entry;

import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.find.model.MaterialItemModel;

import java.util.List;

public class MaterialItemsEntry extends BaseEntry {
    private List<MaterialItemModel> entry;

    public List<MaterialItemModel> getEntry() {
        return entry;
    }

    public void setEntry(List<MaterialItemModel> entry) {
        this.entry = entry;
    }

}
