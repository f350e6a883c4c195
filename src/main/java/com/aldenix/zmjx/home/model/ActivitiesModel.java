/*
 * Plain data holder for an activity block: an image URL, a jumpUr string and a list of
 * ActivitiesItemModel. It has only getters and setters, with no checks.
 */
package com.aldenix.zmjx.home.model;

import java.util.List;

public class ActivitiesModel {
    private String imageUrl;
    private String jumpUr;
    private List<ActivitiesItemModel> items;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getJumpUr() {
        return jumpUr;
    }

    public void setJumpUr(String jumpUr) {
        this.jumpUr = jumpUr;
    }

    public List<ActivitiesItemModel> getItems() {
        return items;
    }

    public void setItems(List<ActivitiesItemModel> items) {
        this.items = items;
    }
}
