package com.aldenix.zmjx.msg.model;

/**
 * Latest notification of one message type. key (the message type) and notReadNum are filled in
 * by the app from the enclosing NotifyPageModel.
 */
public class NotifyInfoModel {
    private int key;
    private int notReadNum;
    private String title;
    private NotifyInnerModel message;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public int getNotReadNum() {
        return notReadNum;
    }

    public void setNotReadNum(int notReadNum) {
        this.notReadNum = notReadNum;
    }

    public String getTitle() {
        return title;
    }

    public NotifyInnerModel getMessage() {
        return message;
    }
}
