/*
 * Response wrapper extending BaseEntry that carries a list of BrandItemModel in its entry field.
 */
package com.aldenix.zmjx.home.model;

import com.aldenix.zmjx.business.http.model.BaseEntry;

import java.util.List;

public class BrandModel extends BaseEntry {
    private List<BrandItemModel> entry;

    public List<BrandItemModel> getEntry() {
        return entry;
    }

    public void setEntry(List<BrandItemModel> entry) {
        this.entry = entry;
    }

}
