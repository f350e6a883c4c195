package com.aldenix.zmjx.find.model;

/**
 * Answer of getShareComment2: the comment text to show and copy.
 */
public class ShareComment {
    private String comment;

    public String getComment() {
        return comment;
    }
}
