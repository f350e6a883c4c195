/*
 * Response wrapper whose entry field holds the list of notification models; the list stays null
 * until setEntry is called.
 */
package com.aldenix.zmjx.home.ui.msg.entry;

import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.msg.model.NotifyInfoModel;

import java.util.List;

public class JXNotifyEntry extends BaseEntry {
    private List<NotifyInfoModel> entry;

    public List<NotifyInfoModel> getEntry() {
        return entry;
    }

    public void setEntry(List<NotifyInfoModel> entry) {
        this.entry = entry;
    }
}
