/*
 * Holds a total rebate as preformatted text and a list of WhaleSavedItem entries, and is
 * Serializable.
 */
package com.aldenix.zmjx.home.ui.whalevip.model;

import com.google.gson.annotations.SerializedName;
import com.aldenix.zmjx.business.http.mock.annotation.MockList;
import com.aldenix.zmjx.business.http.mock.annotation.MockValue;

import java.io.Serializable;
import java.util.List;

public class WhaleSavedModel implements Serializable {
    /**
     * Kept as text, as the mock value shows. It is not computed from the items and cannot be
     * summed directly.
     */
    @MockValue("￥1582.28")
    private String totalRebate;

    /**
     * Gson reads this from flatformRebate or items, and writes it as flatformRebate.
     */
    @SerializedName(value = "flatformRebate", alternate = "items")
    @MockList(minSize = 3, maxSize = 5)
    private List<WhaleSavedItem> items;

    public String getTotalRebate() {
        return totalRebate;
    }

    public void setTotalRebate(String totalRebate) {
        this.totalRebate = totalRebate;
    }

    public List<WhaleSavedItem> getItems() {
        return items;
    }

    public void setItems(List<WhaleSavedItem> items) {
        this.items = items;
    }
}
