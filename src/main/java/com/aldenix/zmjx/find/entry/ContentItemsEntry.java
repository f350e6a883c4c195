/*
 * Response body that carries a list of ContentItemModel in entry, alongside whatever BaseEntry
 * holds. getEntry returns null if entry was never filled.
 */
package com.aldenix.zmjx.find.entry;

import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.find.model.ContentItemModel;

import java.util.List;

public class ContentItemsEntry extends BaseEntry {
    private List<ContentItemModel> entry;

    public List<ContentItemModel> getEntry() {
        return entry;
    }

    public void setEntry(List<ContentItemModel> entry) {
        this.entry = entry;
    }

}
