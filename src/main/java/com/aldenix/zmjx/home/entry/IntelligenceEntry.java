/*
 * Response wrapper extending BaseEntry whose entry payload is a list of IntelligenceModel, exposed
 * through a plain getter and setter.
 */
package com.aldenix.zmjx.home.entry;

import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.home.ui.intelligence.model.IntelligenceModel;

import java.util.List;

public class IntelligenceEntry extends BaseEntry {
    private List<IntelligenceModel> entry;

    public List<IntelligenceModel> getEntry() {
        return entry;
    }

    public void setEntry(List<IntelligenceModel> entry) {
        this.entry = entry;
    }
}
