package com.aldenix.zmjx.find.model;

/**
 * One label of the college filter strip. labelId is sent back to filter the item list.
 */
public class CollegeLabelModel {
    private String labelId;
    private String title;

    public String getLabelId() {
        return labelId;
    }

    public String getTitle() {
        return title;
    }
}
