package com.aldenix.zmjx.find.model;

/**
 * Header of one college section. courseType picks the section's view type; name and url are the
 * "more" link.
 */
public class NewCollegeInfo {
    private int courseType;
    private String title;
    private String name;
    private String lockLevelName;
    private String url;

    public int getCourseType() {
        return courseType;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getLockLevelName() {
        return lockLevelName;
    }

    public String getUrl() {
        return url;
    }
}
