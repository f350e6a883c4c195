/*
 * Wraps a list of WhaleTabItem entries. The MockList minimum of 6 is not checked here, so the list
 * may be null or shorter.
 */
package com.aldenix.zmjx.home.ui.whalevip.model;

import com.aldenix.zmjx.business.http.mock.annotation.MockList;

import java.util.List;

public class WhaleTabModel {
    @MockList(minSize = 6)
    private List<WhaleTabItem> items;

    public List<WhaleTabItem> getItems() {
        return items;
    }

    public void setItems(List<WhaleTabItem> items) {
        this.items = items;
    }
}
