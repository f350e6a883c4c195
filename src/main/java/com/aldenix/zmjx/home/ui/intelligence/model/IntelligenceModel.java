package com.aldenix.zmjx.home.ui.intelligence.model;

/**
 * One intelligence (buying tip) entry: first picture, title and selling point.
 */
public class IntelligenceModel {
    private long intelligenceId;
    private String firstPic;
    private String title;
    private String sellingPoint;

    public long getIntelligenceId() {
        return intelligenceId;
    }

    public String getFirstPic() {
        return firstPic;
    }

    public String getTitle() {
        return title;
    }

    public String getSellingPoint() {
        return sellingPoint;
    }
}
