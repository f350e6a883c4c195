/*
 * Groups a list of WhaleFreeItem entries with one link string; both stay null until set and are
 * never checked.
 */
package com.aldenix.zmjx.home.ui.whalevip.model;

import com.aldenix.zmjx.business.http.mock.ValueType;
import com.aldenix.zmjx.business.http.mock.annotation.MockValue;

import java.util.List;

public class WhaleFreeModel {

    /**
     * Unlike most lists in this package, this one carries no MockList bounds.
     */
    private List<WhaleFreeItem> items;
    @MockValue(valueType = ValueType.url)
    private String moreLink;

    public String getMoreLink() {
        return moreLink;
    }

    public void setMoreLink(String moreLink) {
        this.moreLink = moreLink;
    }

    public List<WhaleFreeItem> getItems() {
        return items;
    }

    public void setItems(List<WhaleFreeItem> items) {
        this.items = items;
    }
}
