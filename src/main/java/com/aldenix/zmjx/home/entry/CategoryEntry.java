/*
 * Response wrapper extending BaseEntry whose entry payload is a list of CategoryModel, exposed
 * through a plain getter and setter.
 */
package com.aldenix.zmjx.home.entry;

import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.home.model.CategoryModel;

import java.util.List;

public class CategoryEntry extends BaseEntry {
    private List<CategoryModel> entry;

    public List<CategoryModel> getEntry() {
        return entry;
    }

    public void setEntry(List<CategoryModel> entry) {
        this.entry = entry;
    }
}
