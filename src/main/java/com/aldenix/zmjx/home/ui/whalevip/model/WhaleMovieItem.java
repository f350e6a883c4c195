package com.aldenix.zmjx.home.ui.whalevip.model;

/**
 * A movie of the whale VIP movie row. score is shown as text.
 */
public class WhaleMovieItem {
    private String title;
    private String score;
    private String imageUrl;
    private String linkUrl;

    public String getTitle() {
        return title;
    }

    public String getScore() {
        return score;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
