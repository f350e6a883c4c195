package com.aldenix.zmjx.home.entry;

import com.aldenix.zmjx.business.http.model.BaseEntry;

import java.util.List;

/**
 * Envelope whose "entry" is one page of a list (paging fields are in BaseEntry).
 */
public class CommonListEntry<T> extends BaseEntry {
    private List<T> entry;

    public List<T> getEntry() {
        return entry;
    }

    public void setEntry(List<T> entry) {
        this.entry = entry;
    }
}
