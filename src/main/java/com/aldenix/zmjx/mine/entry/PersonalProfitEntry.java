/*
 * Response wrapper that adds to BaseEntry a profit payload held in entry, null until set.
 */
package com.aldenix.zmjx.mine.entry;

import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.mine.model.MyProfitModel;

public class PersonalProfitEntry extends BaseEntry {
    private MyProfitModel entry;

    public MyProfitModel getEntry() {
        return entry;
    }

    public void setEntry(MyProfitModel entry) {
        this.entry = entry;
    }
}
