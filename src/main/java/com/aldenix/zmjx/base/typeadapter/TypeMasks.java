/*
 * Feature bits that TypeEnum ORs into view types to keep row groups apart.
 */
package com.aldenix.zmjx.base.typeadapter;

public interface TypeMasks {
    int MASK_COMMON = 0x000000ff;


    /**
     * 专享良品用到
     */
    int MASK_FAB = 0x00020000;

    /**
     * 新手学院用到
     */
    int MASK_NEW_COLLEGE = 0x00010000;

}
