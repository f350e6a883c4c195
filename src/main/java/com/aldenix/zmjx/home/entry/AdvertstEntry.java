/*
 * Response wrapper extending BaseEntry whose entry payload is a list of AdvertstModel, the type
 * bound by ActivitiesAdapter.
 */
package com.aldenix.zmjx.home.entry;

import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.home.model.AdvertstModel;

import java.util.List;

public class AdvertstEntry extends BaseEntry {
    private List<AdvertstModel> entry;

    public List<AdvertstModel> getEntry() {
        return entry;
    }

    public void setEntry(List<AdvertstModel> entry) {
        this.entry = entry;
    }
}
