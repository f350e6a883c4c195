/*
 * Holds one InviterInfoModel as the entry payload on top of BaseEntry, with a plain getter and
 * setter and no checks.
 */
package com.aldenix.zmjx.login.entry;

import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.login.model.InviterInfoModel;

public class LoginInviterEntry extends BaseEntry {
    private InviterInfoModel entry;

    public InviterInfoModel getEntry() {
        return entry;
    }

    public void setEntry(InviterInfoModel entry) {
        this.entry = entry;
    }
}
