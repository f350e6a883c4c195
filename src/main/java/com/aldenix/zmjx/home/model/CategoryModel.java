package com.aldenix.zmjx.home.model;

import java.io.Serializable;

/**
 * A goods category (tab). Lists of it are passed in Bundles and Intents, hence Serializable.
 * defaultSelect marks the tab to open first.
 */
public class CategoryModel implements Serializable {
    private long catId;
    private String catName;
    private boolean defaultSelect;

    public long getCatId() {
        return catId;
    }

    public void setCatId(long catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public boolean isDefaultSelect() {
        return defaultSelect;
    }
}
