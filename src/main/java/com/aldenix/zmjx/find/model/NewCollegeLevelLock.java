package com.aldenix.zmjx.find.model;

/**
 * One locked course group shown in the level tip dialog.
 */
public class NewCollegeLevelLock {
    private String groupTitle;
    private String groupDesc;

    public String getGroupTitle() {
        return groupTitle;
    }

    public String getGroupDesc() {
        return groupDesc;
    }
}
