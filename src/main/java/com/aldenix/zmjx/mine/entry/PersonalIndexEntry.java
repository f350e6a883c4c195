/*
 * Response wrapper that adds to BaseEntry a personal index payload, read and replaced through
 * getEntry and setEntry.
 */
package com.aldenix.zmjx.mine.entry;

import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.mine.model.PersonalIndexModel;

public class PersonalIndexEntry extends BaseEntry {
    private PersonalIndexModel entry;

    public PersonalIndexModel getEntry() {
        return entry;
    }

    public void setEntry(PersonalIndexModel entry) {
        this.entry = entry;
    }
}
