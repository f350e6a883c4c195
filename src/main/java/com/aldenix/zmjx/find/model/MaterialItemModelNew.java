/*
 * Holds one material entry as a mutable bean: item details such as title, prices and coupon link,
 * publisher details, media URLs, status values and counters, each reached through a plain getter
 * and setter. Apart from followed(), which turns the integer attention flag into a boolean, no
 * method computes or checks anything, so every value comes back exactly as it was set.
 * Implementing Serializable lets a whole instance go through Java serialization, since every field
 * is a String, a primitive, an Integer or a List of String.
 */
package com.aldenix.zmjx.find.model;

import com.aldenix.zmjx.network.mock.ValueType;
import com.aldenix.zmjx.network.mock.annotation.MockValue;

import java.io.Serializable;
import java.util.List;

public class MaterialItemModelNew implements Serializable {
    private String nickName;
    /**
     * publishTime is a long here, while NewCollegeItemModel keeps its publishTime as a String, so
     * the two cannot be copied across without a conversion.
     */
    private long publishTime;
    private int platform;
    private String mainImgUrl;
    private String itemTitle;
    private long followedUserNum;
    private int materialType;
    private int materialStatus;
    private long publishNum;
    private int itemType;
    private String couponUrl;
    private int shopType;
    /**
     * isAttention is an int flag that is read as a boolean only through followed(), which treats 1
     * as true and every other value, including the default 0, as false.
     */
    private int isAttention;
    private String itemSale2;

    /**
     * Tagged with the image value type of MockValue; the getter and setter below still pass the
     * String through unchanged.
     */
    @MockValue(valueType = ValueType.image)
    private String imgUrls;
    /**
     * The list reference is stored and returned as given, not copied, so changing the list that
     * was passed in or handed out also changes this model; it stays null until it is set.
     */
    private List<String> commentTemplates;
    private String tjRemark;
    /**
     * Tagged with a fixed MockValue string; getVideoUrl still returns whatever setVideoUrl last
     * received, or null if it was never called.
     */
    @MockValue("https://stream7.iqilu.com/10339/upload_transcode/202002/18/20200218114723HDu3hhxqIT.mp4")
    private String videoUrl;
    private String headImg;
    private long catId;
    private String refuseReason;
    /**
     * materialId is a boxed Integer, so it is null until set; passing it to an int parameter such
     * as OneClickPublishParam.setMaterialId unboxes it and throws NullPointerException when it is
     * null.
     */
    private Integer materialId;
    /**
     * Prices and commission are kept as Strings and never parsed here, so number format and
     * rounding are left to whoever reads them.
     */
    private String price;
    private String couponPrice;
    private String commission;
    private String userId;
    /**
     * gmtCreated is a String, while publishTime above is a long, so this class holds times in two
     * different forms.
     */
    private String gmtCreated;
    private String itemEndPrice;
    private String itemId;
    private String videoCoverUrl;
    private String catName;

    public long getCatId() {
        return catId;
    }

    public void setCatId(long catId) {
        this.catId = catId;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public Integer getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Integer materialId) {
        this.materialId = materialId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getItemEndPrice() {
        return itemEndPrice;
    }

    public void setItemEndPrice(String itemEndPrice) {
        this.itemEndPrice = itemEndPrice;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public long getPublishNum() {
        return publishNum;
    }

    public void setPublishNum(long publishNum) {
        this.publishNum = publishNum;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public int getMaterialType() {
        return materialType;
    }

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public String getTjRemark() {
        return tjRemark;
    }

    public void setTjRemark(String tjRemark) {
        this.tjRemark = tjRemark;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public long getFollowedUserNum() {
        return followedUserNum;
    }

    public void setFollowedUserNum(long followedUserNum) {
        this.followedUserNum = followedUserNum;
    }

    public List<String> getCommentTemplates() {
        return commentTemplates;
    }

    public void setCommentTemplates(List<String> commentTemplates) {
        this.commentTemplates = commentTemplates;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    /**
     * Returns true only when isAttention is exactly 1: for example, 1 gives true, while 0, 2 or -1
     * give false.
     */
    public boolean followed() {
        return isAttention == 1;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getGmtCreated() {
        return gmtCreated;
    }

    public void setGmtCreated(String gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public int getMaterialStatus() {
        return materialStatus;
    }

    public void setMaterialStatus(int materialStatus) {
        this.materialStatus = materialStatus;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getItemSale2() {
        return itemSale2;
    }

    public void setItemSale2(String itemSale2) {
        this.itemSale2 = itemSale2;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }
}
