/*
 * Response wrapper extending BaseEntry whose entry is a single NewSearchResultModel object rather
 * than a list.
 */
package com.aldenix.zmjx.home.entry;

import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.home.model.NewSearchResultModel;

public class SearchEntry extends BaseEntry {
    private NewSearchResultModel entry;

    public NewSearchResultModel getEntry() {
        return entry;
    }

    public void setEntry(NewSearchResultModel entry) {
        this.entry = entry;
    }
}
