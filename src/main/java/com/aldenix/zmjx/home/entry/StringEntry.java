/*
 * Response wrapper whose entry is one String, held in a package-private field.
 */
package com.aldenix.zmjx.home.entry;

import com.aldenix.zmjx.business.http.model.BaseEntry;

public class StringEntry extends BaseEntry {
    String entry;

    public String getEntry() {
        return entry;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }
}
