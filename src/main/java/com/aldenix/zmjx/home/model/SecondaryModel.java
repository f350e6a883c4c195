/*
 * Holds a category name, nextName, with its list of SecondaryItemModel entries; the setter stores
 * the list by reference, and it is null if never set.
 */
package com.aldenix.zmjx.home.model;

import java.util.List;

/**
 * 分类返回模型
 */
public class SecondaryModel {

    private String nextName;
    private List<SecondaryItemModel> subList;

    public String getNextName() {
        return nextName;
    }

    public void setNextName(String nextName) {
        this.nextName = nextName;
    }

    public List<SecondaryItemModel> getSubList() {
        return subList;
    }

    public void setSubList(List<SecondaryItemModel> subList) {
        this.subList = subList;
    }



}
