/*
 * Holds one search result, adding string fields to the commodity fields it inherits from
 * CommonCommodityModel. It has no logic: each of its 21 private fields has a getter and a setter
 * that store and return the value unchanged. Every field is a String, including ones that look
 * numeric or boolean, so any parsing, formatting or defaulting happens in the code that reads it.
 * A field that is never set stays null.
 */
package com.aldenix.zmjx.home.model;

import com.aldenix.zmjx.ui.home.model.CommonCommodityModel;

/**
 * 搜索结果；新版，主要差别是返回的字段较多
 */
public class NewSearchResultModel extends CommonCommodityModel
{
    /**
     * Kept as text with no numeric conversion, so a caller doing arithmetic must parse it and
     * handle null or non-numeric text.
     */
    private String discount;
    private String authority;
    /**
     * This and superCountDown are independent strings; nothing here ties them together or checks a
     * time format.
     */
    private String countDown;
    private String couponName;
    /**
     * Coupon start and coupon time are separate strings, with no ordering check between them.
     */
    private String couponStartTime;
    private String couponTime;
    private String couponUrl;
    private String headPic;
    /**
     * A String rather than a boolean, so getIsCollect returns whatever text was set, or null, and
     * callers compare the text themselves.
     */
    private String isCollect;
    private String isTopLevel;
    private String itemDesc;
    private String itemUrl;
    private String jobTitle;
    private String parentCommission;
    private String parentMemberLevel;
    private String platformCommission;
    /**
     * Stored as given; it is not computed from, or checked against, any other field in this class.
     */
    private String savePrice;
    /**
     * A single String despite the plural name; this class never splits it into separate URLs.
     */
    private String showImgUrls;
    private String successTimes;
    private String superCountDown;
    private String tjRemark;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public String getCountDown() {
        return countDown;
    }

    public void setCountDown(String countDown) {
        this.countDown = countDown;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public String getCouponTime() {
        return couponTime;
    }

    public void setCouponTime(String couponTime) {
        this.couponTime = couponTime;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getIsTopLevel() {
        return isTopLevel;
    }

    public void setIsTopLevel(String isTopLevel) {
        this.isTopLevel = isTopLevel;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getParentCommission() {
        return parentCommission;
    }

    public void setParentCommission(String parentCommission) {
        this.parentCommission = parentCommission;
    }

    public String getParentMemberLevel() {
        return parentMemberLevel;
    }

    public void setParentMemberLevel(String parentMemberLevel) {
        this.parentMemberLevel = parentMemberLevel;
    }

    public String getPlatformCommission() {
        return platformCommission;
    }

    public void setPlatformCommission(String platformCommission) {
        this.platformCommission = platformCommission;
    }

    public String getShowImgUrls() {
        return showImgUrls;
    }

    public void setShowImgUrls(String showImgUrls) {
        this.showImgUrls = showImgUrls;
    }

    public String getSuccessTimes() {
        return successTimes;
    }

    public void setSuccessTimes(String successTimes) {
        this.successTimes = successTimes;
    }

    public String getSuperCountDown() {
        return superCountDown;
    }

    public void setSuperCountDown(String superCountDown) {
        this.superCountDown = superCountDown;
    }

    public String getTjRemark() {
        return tjRemark;
    }

    public void setTjRemark(String tjRemark) {
        this.tjRemark = tjRemark;
    }

    /**
     * The accessors are not in field order, but each getter still returns exactly its own field.
     */
    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public String getSavePrice() {
        return savePrice;
    }

    public void setSavePrice(String savePrice) {
        this.savePrice = savePrice;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }
}
