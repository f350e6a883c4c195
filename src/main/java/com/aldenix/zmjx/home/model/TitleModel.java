/*
 * Stores moreText and jumpUrl as plain strings; both stay null until set, and nothing here checks
 * the URL format.
 */
package com.aldenix.zmjx.home.model;

public class TitleModel {

    private String moreText;
    private String jumpUrl;

    public String getMoreText() {
        return moreText;
    }

    public void setMoreText(String moreText) {
        this.moreText = moreText;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
