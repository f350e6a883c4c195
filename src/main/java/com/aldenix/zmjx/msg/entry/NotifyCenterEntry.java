/*
 * Response model that adds, to what BaseEntry holds, a list of NotifyPageModel items carrying
 * message type, notification info and unread count.
 */
package com.aldenix.zmjx.msg.entry;

import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.msg.model.NotifyPageModel;

import java.util.List;

public class NotifyCenterEntry extends BaseEntry {
    private List<NotifyPageModel> entry;

    public List<NotifyPageModel> getEntry() {
        return entry;
    }

    public void setEntry(List<NotifyPageModel> entry) {
        this.entry = entry;
    }

}
