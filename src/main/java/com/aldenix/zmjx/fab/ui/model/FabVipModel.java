/*
 * Holds AdverstPlacementModel entries as a row with view type 1 and hands them out by index.
 */
package com.aldenix.zmjx.fab.ui.model;

import com.aldenix.zmjx.base.typeadapter.IType;
import com.aldenix.zmjx.home.model.AdverstPlacementModel;

import java.util.List;

public class FabVipModel implements IType {


    private List<AdverstPlacementModel> items;

    public FabVipModel(List<AdverstPlacementModel> items) {
        this.items = items;
    }

    /**
     * Returns null when the list is null. Otherwise, an index outside 0 to size minus 1 throws
     * IndexOutOfBoundsException.
     */
    public AdverstPlacementModel getItem(int pos) {
        if (items == null) {
            return null;
        }
        return items.get(pos);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
