/*
 * Holds a section's title, description, more-button label and link, and a list of WhaleMovieItem
 * entries. Two fields use Gson key names that differ from the field names.
 */
package com.aldenix.zmjx.home.ui.whalevip.model;

import com.google.gson.annotations.SerializedName;
import com.aldenix.zmjx.business.http.mock.ValueType;
import com.aldenix.zmjx.business.http.mock.annotation.MockList;
import com.aldenix.zmjx.business.http.mock.annotation.MockValue;

import java.util.List;

public class WhaleMovieModel {

    private String title;
    private String desc;
    private String moreButtonName;
    /**
     * Gson maps the JSON key moreButtonUrl to this field, so JSON that carries only moreUrl leaves
     * it null.
     */
    @MockValue(valueType = ValueType.url)
    @SerializedName(value = "moreButtonUrl")
    private String moreUrl;
    /**
     * Read from the key list, not items. The MockList minSize of 5 sets no upper bound, and
     * nothing here checks the size.
     */
    @SerializedName("list")
    @MockList(minSize = 5)
    private List<WhaleMovieItem> items;

    public String getMoreUrl() {
        return moreUrl;
    }

    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }

    public List<WhaleMovieItem> getItems() {
        return items;
    }

    public void setItems(List<WhaleMovieItem> items) {
        this.items = items;
    }

    public String getMoreButtonName() {
        return moreButtonName;
    }

    public void setMoreButtonName(String moreButtonName) {
        this.moreButtonName = moreButtonName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
