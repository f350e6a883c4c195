/*
 * Response wrapper that adds to BaseEntry a single fans payload, exposed through getEntry and
 * setEntry.
 */
package com.aldenix.zmjx.mine.entry;

import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.mine.model.MyFansModel;

public class PersonalFansEntry extends BaseEntry {
    private com.aldenix.zmjx.mine.model.MyFansModel entry;

    public MyFansModel getEntry() {
        return entry;
    }

    public void setEntry(MyFansModel entry) {
        this.entry = entry;
    }
}
