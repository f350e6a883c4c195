/*
 * Mutable bean of a member's profile and level status: images, names, counts, a level number and
 * type, an expiry held as a string, a list of nested TipInfo entries and a bind-card flag. Every
 * field is read and written directly by its getter and setter without validation. Until set, the
 * int fields are 0, the boolean is false and the rest are null. TipInfo is a nested static bean of
 * three strings, held in tipsInfoList.
 */
package com.aldenix.zmjx.home.ui.whalevip.model;

import java.util.List;

public class WhaleVIPInfo {
    private String angleImage;
    private String headImg;
    /**
     * invitedfansNum and requireFansNum are separate counts, and nothing computes the gap between
     * them. With a requirement of 10 and 4 invited, the caller must derive the remaining 6 itself.
     */
    private int invitedfansNum;
    private int jingBeanNum;
    private int memberLevel;
    private String memberLevelName;
    private int memberLevelType;
    /**
     * Kept as raw text; no date parsing or format check happens here.
     */
    private String memberLevelExpireDate;
    private String nickName;
    private int requireFansNum;
    private int requireJingBeanNum;
    private String userId;
    /**
     * The getter returns the stored list itself, so changes made through it alter this object.
     */
    private List<TipInfo> tipsInfoList;
    /**
     * The boolean getter is isBindCard and the setter is setBindCard, which bean naming treats as
     * a property called bindCard rather than isBindCard.
     */
    private boolean isBindCard;

    public String getAngleImage() {
        return angleImage;
    }

    public void setAngleImage(String angleImage) {
        this.angleImage = angleImage;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getInvitedfansNum() {
        return invitedfansNum;
    }

    public void setInvitedfansNum(int invitedfansNum) {
        this.invitedfansNum = invitedfansNum;
    }

    public int getJingBeanNum() {
        return jingBeanNum;
    }

    public void setJingBeanNum(int jingBeanNum) {
        this.jingBeanNum = jingBeanNum;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getMemberLevelName() {
        return memberLevelName;
    }

    public void setMemberLevelName(String memberLevelName) {
        this.memberLevelName = memberLevelName;
    }

    public int getMemberLevelType() {
        return memberLevelType;
    }

    public void setMemberLevelType(int memberLevelType) {
        this.memberLevelType = memberLevelType;
    }

    public String getMemberLevelExpireDate() {
        return memberLevelExpireDate;
    }

    public void setMemberLevelExpireDate(String memberLevelExpireDate) {
        this.memberLevelExpireDate = memberLevelExpireDate;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getRequireFansNum() {
        return requireFansNum;
    }

    public void setRequireFansNum(int requireFansNum) {
        this.requireFansNum = requireFansNum;
    }

    public int getRequireJingBeanNum() {
        return requireJingBeanNum;
    }

    public void setRequireJingBeanNum(int requireJingBeanNum) {
        this.requireJingBeanNum = requireJingBeanNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<TipInfo> getTipsInfoList() {
        return tipsInfoList;
    }

    public void setTipsInfoList(List<TipInfo> tipsInfoList) {
        this.tipsInfoList = tipsInfoList;
    }

    public boolean isBindCard() {
        return isBindCard;
    }

    public void setBindCard(boolean bindCard) {
        isBindCard = bindCard;
    }

    /**
     * Static, so instances need no enclosing WhaleVIPInfo. All three values are strings, including
     * tipsType, so any comparison is by text.
     */
    public static class TipInfo {
        private String tipsContext;
        private String tipsMessage;
        private String tipsType;

        public String getTipsContext() {
            return tipsContext;
        }

        public void setTipsContext(String tipsContext) {
            this.tipsContext = tipsContext;
        }

        public String getTipsMessage() {
            return tipsMessage;
        }

        public void setTipsMessage(String tipsMessage) {
            this.tipsMessage = tipsMessage;
        }

        public String getTipsType() {
            return tipsType;
        }

        public void setTipsType(String tipsType) {
            this.tipsType = tipsType;
        }
    }
}
