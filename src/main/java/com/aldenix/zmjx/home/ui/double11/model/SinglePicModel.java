package com.aldenix.zmjx.home.ui.double11.model;

/**
 * A single picture row: the image and the page it opens.
 */
public class SinglePicModel {
    private String imgUrl;
    private String jumpUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
