package com.aldenix.zmjx.find.entry;

/**
 * Content of the find tab's side bar: icon, text, and the button that opens skipUrl.
 */
public class SlideBarEntry {

    private String iconUrl;
    private String title;
    private String skipTitle;
    private String skipUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSkipTitle() {
        return skipTitle;
    }

    public String getSkipUrl() {
        return skipUrl;
    }
}
