/*
 * Holds the data about one inviter: head image, inviter code, inviter user id and nickname. Each
 * is a String with a getter and setter that do no checks. In InviateActivity, only the nickname
 * and head image are read, to fill the inviter card.
 */
package com.aldenix.zmjx.login.model;

/**
 * @description 邀请人model
 */
public class InviterInfoModel {
    /**
     * Used as the image source for ImageLoader in InviateActivity and drawn as a circle.
     */
    private String headImg;
    private String inviterCode;
    private String inviterUserId;
    private String nickName;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getInviterCode() {
        return inviterCode;
    }

    public void setInviterCode(String inviterCode) {
        this.inviterCode = inviterCode;
    }

    public String getInviterUserId() {
        return inviterUserId;
    }

    public void setInviterUserId(String inviterUserId) {
        this.inviterUserId = inviterUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
