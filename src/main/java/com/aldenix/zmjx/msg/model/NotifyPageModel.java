/*
 * Plain bean with only getters and setters for one item of a notification list: an integer
 * messageType, the NotifyInfoModel that goes with it, and an unread count kept as a long.
 */
package com.aldenix.zmjx.msg.model;

public class NotifyPageModel {
    private int messageType;
    private NotifyInfoModel notifyInfo;
    private long notReadNum; //未读消息数量

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public NotifyInfoModel getNotifyInfo() {
        return notifyInfo;
    }

    public void setNotifyInfo(NotifyInfoModel notifyInfo) {
        this.notifyInfo = notifyInfo;
    }

    public long getNotReadNum() {
        return notReadNum;
    }

    public void setNotReadNum(long notReadNum) {
        this.notReadNum = notReadNum;
    }
}
