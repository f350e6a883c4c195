/*
 * Holds one boolean flag, false by default, that SpikeItemModel inherits and reads through
 * isExtraCommission.
 */
package com.aldenix.zmjx.home.model;

public class SubSidyModel {
    private boolean isExtraCommission;

    public boolean isExtraCommission() {
        return isExtraCommission;
    }

    public void setExtraCommission(boolean extraCommission) {
        isExtraCommission = extraCommission;
    }
}
