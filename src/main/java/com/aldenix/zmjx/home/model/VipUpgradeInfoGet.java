/*
 * Carries a user's profile and membership-level data: identity and names, current and next level,
 * bean and fan counts, upgrade and renewal flags with messages, an expiry string and a list of
 * TipsInfo. It has no logic; each field has a getter and setter that store and return the value
 * unchanged. Unset ints read as 0, booleans as false and objects as null.
 */
package com.aldenix.zmjx.home.model;

import java.util.List;

public class VipUpgradeInfoGet {

    private String userId;
    private String headImg;
    private String nickName;
    /**
     * level and nextLevel are independent ints; nothing here checks that nextLevel is above level
     * or that the names match the numbers.
     */
    private int level;
    private String levelName;
    private int nextLevel;
    private String nextLevelName;
    /**
     * jingBeanNum and jingBeanNumber are two separate fields with separate accessors; writing one
     * leaves the other as it was, so callers must pick the one they mean.
     */
    private int jingBeanNum;
    private int fansNum;
    /**
     * renewFansNum and upgradeFansNum, like the renew and upgrade bean counts below, are stored
     * apart from fansNum, and nothing here compares them.
     */
    private int renewFansNum;
    private int upgradeFansNum;
    private int jingBeanNumber;
    private int renewJingBeanNumber;
    private int upgradeJingBeanNumber;
    /**
     * The boolean getters are named isHasUpgrade and isHasRenew, which is the field name with an
     * is prefix.
     */
    private boolean hasUpgrade;
    private boolean hasRenew;
    private String upgradeMessage;
    private String renewMessage;
    /**
     * Expiry is kept as a String, with no date parsing or format check here.
     */
    private String memberLevelExpireDate;
    /**
     * The setter assigns the list by reference and the getter returns it as is, so a caller's
     * changes to it show through; it may be null.
     */
    private List<TipsInfo> tipsInfoList;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(int nextLevel) {
        this.nextLevel = nextLevel;
    }

    public String getNextLevelName() {
        return nextLevelName;
    }

    public void setNextLevelName(String nextLevelName) {
        this.nextLevelName = nextLevelName;
    }

    public int getJingBeanNum() {
        return jingBeanNum;
    }

    public void setJingBeanNum(int jingBeanNum) {
        this.jingBeanNum = jingBeanNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getRenewFansNum() {
        return renewFansNum;
    }

    public void setRenewFansNum(int renewFansNum) {
        this.renewFansNum = renewFansNum;
    }

    public int getUpgradeFansNum() {
        return upgradeFansNum;
    }

    public void setUpgradeFansNum(int upgradeFansNum) {
        this.upgradeFansNum = upgradeFansNum;
    }

    public int getJingBeanNumber() {
        return jingBeanNumber;
    }

    public void setJingBeanNumber(int jingBeanNumber) {
        this.jingBeanNumber = jingBeanNumber;
    }

    public int getRenewJingBeanNumber() {
        return renewJingBeanNumber;
    }

    public void setRenewJingBeanNumber(int renewJingBeanNumber) {
        this.renewJingBeanNumber = renewJingBeanNumber;
    }

    public int getUpgradeJingBeanNumber() {
        return upgradeJingBeanNumber;
    }

    public void setUpgradeJingBeanNumber(int upgradeJingBeanNumber) {
        this.upgradeJingBeanNumber = upgradeJingBeanNumber;
    }

    public boolean isHasUpgrade() {
        return hasUpgrade;
    }

    public void setHasUpgrade(boolean hasUpgrade) {
        this.hasUpgrade = hasUpgrade;
    }

    public boolean isHasRenew() {
        return hasRenew;
    }

    public void setHasRenew(boolean hasRenew) {
        this.hasRenew = hasRenew;
    }

    public String getUpgradeMessage() {
        return upgradeMessage;
    }

    public void setUpgradeMessage(String upgradeMessage) {
        this.upgradeMessage = upgradeMessage;
    }

    public String getRenewMessage() {
        return renewMessage;
    }

    public void setRenewMessage(String renewMessage) {
        this.renewMessage = renewMessage;
    }

    public String getMemberLevelExpireDate() {
        return memberLevelExpireDate;
    }

    public void setMemberLevelExpireDate(String memberLevelExpireDate) {
        this.memberLevelExpireDate = memberLevelExpireDate;
    }

    public List<TipsInfo> getTipsInfoList() {
        return tipsInfoList;
    }

    public void setTipsInfoList(List<TipsInfo> tipsInfoList) {
        this.tipsInfoList = tipsInfoList;
    }
}
