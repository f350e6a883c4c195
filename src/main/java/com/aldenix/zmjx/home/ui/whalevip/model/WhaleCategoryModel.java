/*
 * Pairs a title with a list of WhaleCategoryItem entries, and each field accepts several JSON key
 * names through Gson's SerializedName.
 */
package com.aldenix.zmjx.home.ui.whalevip.model;

import com.google.gson.annotations.SerializedName;
import com.aldenix.zmjx.business.http.mock.annotation.MockList;
import com.aldenix.zmjx.business.http.mock.annotation.MockValue;

import java.util.List;

public class WhaleCategoryModel {
    /**
     * Gson writes this field as catName and reads it from either catName or title.
     */
    @SerializedName(value = "catName", alternate = "title")
    @MockValue(maxLength = 5)
    private String title;
    /**
     * Read from any of three keys; when more than one is present, the last one parsed wins. The
     * 4-to-16 MockList range is not enforced here.
     */
    @SerializedName(value = "privilegeRecommendList",alternate = {"items","privilegeInfoList"})
    @MockList(minSize = 4, maxSize = 16)
    private List<WhaleCategoryItem> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<WhaleCategoryItem> getItems() {
        return items;
    }

    public void setItems(List<WhaleCategoryItem> items) {
        this.items = items;
    }
}
