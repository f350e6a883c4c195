package com.aldenix.zmjx.fab.ui.model;

import com.aldenix.zmjx.base.typeadapter.IType;

/**
 * A plain text item of the Fab list, shown as a section title.
 */
public class TypeStringModel implements IType {

    private String value;

    public TypeStringModel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * View type 4, the title divider (fabTitle).
     */
    @Override
    public int getViewType() {
        return 4;
    }
}
