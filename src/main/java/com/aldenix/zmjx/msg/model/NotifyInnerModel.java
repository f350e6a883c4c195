package com.aldenix.zmjx.msg.model;

/**
 * The message itself inside a NotifyInfoModel: its text.
 */
public class NotifyInnerModel {
    private String content;

    public String getContent() {
        return content;
    }
}
