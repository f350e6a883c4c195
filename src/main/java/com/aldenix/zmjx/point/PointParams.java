package com.aldenix.zmjx.point;

/**
 * Request body for poin: the name of the tracking point.
 */
public class PointParams {
    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
