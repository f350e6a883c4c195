/*
 * Response wrapper extending BaseEntry whose entry payload is a list of ActivityItemModel, exposed
 * through a plain getter and setter.
 */
package com.aldenix.zmjx.home.entry;

import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.home.model.ActivityItemModel;

import java.util.List;

public class ActivityItemsEntry extends BaseEntry {
    private List<ActivityItemModel> entry;

    public List<ActivityItemModel> getEntry() {
        return entry;
    }

    public void setEntry(List<ActivityItemModel> entry) {
        this.entry = entry;
    }
}
