/*
 * Wraps a list of VipItemPage values in a Serializable holder.
 */
package com.aldenix.zmjx.home.ui.whalevip.model;

import com.aldenix.zmjx.business.http.mock.annotation.MockList;
import com.aldenix.zmjx.home.model.VipItemPage;

import java.io.Serializable;
import java.util.List;

public class WhaleGiftModel implements Serializable {
    /**
     * Java serialization succeeds only if the list and each VipItemPage in it are serializable.
     * The size of 9 is not enforced here.
     */
    @MockList(minSize = 9, maxSize = 9)
    private List<VipItemPage> items;

    public List<VipItemPage> getItems() {
        return items;
    }

    public void setItems(List<VipItemPage> items) {
        this.items = items;
    }
}
