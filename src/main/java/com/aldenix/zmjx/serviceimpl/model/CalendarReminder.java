package com.aldenix.zmjx.serviceimpl.model;

/**
 * Bridge args of /calendar/addReminder. timestamp is the start time in seconds.
 */
public class CalendarReminder {
    private long timestamp;
    private String title;
    private String msg;

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }
}
