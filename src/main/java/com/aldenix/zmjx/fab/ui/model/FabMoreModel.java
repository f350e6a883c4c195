/*
 * Holds a list of AdverstPlacementModel entries as one row with view type 2. The list reference
 * passed in is kept and returned as is, and it may be null.
 */
package com.aldenix.zmjx.fab.ui.model;

import com.aldenix.zmjx.base.typeadapter.IType;
import com.aldenix.zmjx.home.model.AdverstPlacementModel;

import java.util.List;

public class FabMoreModel implements IType {

    private List<AdverstPlacementModel> items;

    public FabMoreModel(List<AdverstPlacementModel> items) {
        this.items = items;
    }

    public List<AdverstPlacementModel> getItems() {
        return items;
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
