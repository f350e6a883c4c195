/*
 * Response body that carries a list of CollegeLabelModel in entry, alongside whatever BaseEntry
 * holds. getEntry returns null if entry was never filled.
 */
package com.aldenix.zmjx.find.entry;

import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.find.model.CollegeLabelModel;

import java.util.List;

public class CollegeLabelEntry extends BaseEntry {
    private List<CollegeLabelModel> entry;

    public List<CollegeLabelModel> getEntry() {
        return entry;
    }

    public void setEntry(List<CollegeLabelModel> entry) {
        this.entry = entry;
    }

}
