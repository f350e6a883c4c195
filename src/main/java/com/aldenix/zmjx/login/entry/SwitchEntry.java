/*
 * Holds one SwitchModel as the entry payload on top of BaseEntry; the getter and setter only read
 * and write that field.
 */
package com.aldenix.zmjx.login.entry;

import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.login.model.SwitchModel;

public class SwitchEntry extends BaseEntry {
    private SwitchModel entry;

    public SwitchModel getEntry() {
        return entry;
    }

    public void setEntry(SwitchModel entry) {
        this.entry = entry;
    }
}
