/*
 * Response body that carries a list of CollegeItemModel in entry, alongside whatever BaseEntry
 * holds. getEntry returns null if entry was never filled.
 */
package com.aldenix.zmjx.find.entry;

import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.find.model.CollegeItemModel;

import java.util.List;

public class CollegeItemsEntry extends BaseEntry {
    private List<CollegeItemModel> entry;

    public List<CollegeItemModel> getEntry() {
        return entry;
    }

    public void setEntry(List<CollegeItemModel> entry) {
        this.entry = entry;
    }

}
