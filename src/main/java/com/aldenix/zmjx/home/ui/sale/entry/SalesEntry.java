/*
 * Response entry that adds a list of sale items, read through getEntry, to whatever BaseEntry
 * carries.
 */
package com.aldenix.zmjx.home.ui.sale.entry;

import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.home.ui.sale.model.SaleInfoModel;

import java.util.List;

public class SalesEntry extends BaseEntry {

    private List<SaleInfoModel> entry;

    public List<SaleInfoModel> getEntry() {
        return entry;
    }

    public void setEntry(List<SaleInfoModel> entry) {
        this.entry = entry;
    }
}
