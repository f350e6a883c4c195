package com.aldenix.zmjx.home.model;

/**
 * Newcomer red-packet popup: title, the most one can get (limit, in yuan) and the link button.
 */
public class RedPackets {
    private String title;
    private String limit;
    private String forwardName;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getLimit() {
        return limit;
    }

    public String getForwardName() {
        return forwardName;
    }

    public String getUrl() {
        return url;
    }
}
