package com.aldenix.zmjx.find.model;

/**
 * One tab of the Taobao circle: its id selects the circle list, name is the tab title.
 */
public class TbLabelModel {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
