/*
 * Holds one entry's video, item, price, sale and shop data as a serializable bean of private
 * fields with getters and setters and no logic. Prices and some sale figures are kept as strings
 * exactly as set, while the like, share and todaySale counts are ints. The viewers list travels
 * with the object at runtime but is left out of serialization.
 */
package com.aldenix.zmjx.home.ui.tiktok.model;

import com.aldenix.zmjx.home.ui.tiktok.adapter.AutoScrollAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping fields changes it, and bytes written with the old shape then fail to deserialize.
 */
public class TiktokListItem implements Serializable {
    private String itemId;
    private String videoUrl;
    private String itemTitle;
    /**
     * The price fields are strings, so any arithmetic or comparison needs parsing first, and an
     * unset price is null rather than 0.
     */
    private String couponPrice;
    private String price;
    private String itemEndPrice;
    private int likeCount;
    private int shareCount;
    /**
     * todaySale is an int that defaults to 0, while itemSale2 is a separate string that is null
     * until set.
     */
    private int todaySale;
    private String itemSale2;
    private String mainImgUrl;
    private String firstFrame;
    private String commission;
    private String savePrice;
    private String videoTitle;
    private String itemShortTitle;
    /**
     * shopType and platForm are integer codes whose meanings this class does not define; both read
     * 0 until set.
     */
    private int shopType;
    private int platForm;
    private String shopName;
    private String guideArticle;
    private String searchId;

    /**
     * Transient, so Java serialization skips it, and a deserialized copy has null here until
     * setViewers is called again.
     */
    private transient List<AutoScrollAdapter.Viewer> viewers;
    /**
     * Returns the stored list itself, not a copy.
     */
    public List<AutoScrollAdapter.Viewer> getViewers() {
        return viewers;
    }

    public void setViewers(List<AutoScrollAdapter.Viewer> viewers) {
        this.viewers = viewers;
    }

    public String getGuideArticle() {
        return guideArticle;
    }

    public void setGuideArticle(String guideArticle) {
        this.guideArticle = guideArticle;
    }


    private String itemType;

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getSavePrice() {
        return savePrice;
    }

    public void setSavePrice(String savePrice) {
        this.savePrice = savePrice;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemEndPrice() {
        return itemEndPrice;
    }

    public void setItemEndPrice(String itemEndPrice) {
        this.itemEndPrice = itemEndPrice;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getPlatForm() {
        return platForm;
    }

    public void setPlatForm(int platForm) {
        this.platForm = platForm;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getTodaySale() {
        return todaySale;
    }

    public void setTodaySale(int todaySale) {
        this.todaySale = todaySale;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemShortTitle() {
        return itemShortTitle;
    }

    public void setItemShortTitle(String itemShortTitle) {
        this.itemShortTitle = itemShortTitle;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getItemSale2() {
        return itemSale2;
    }

    public void setItemSale2(String itemSale2) {
        this.itemSale2 = itemSale2;
    }

    public String getFirstFrame() {
        return firstFrame;
    }

    public void setFirstFrame(String firstFrame) {
        this.firstFrame = firstFrame;
    }

    /**
     * Kept as the raw string the caller sets; nothing here parses it or checks it as a time.
     */
    private String couponStartTime;
    /**
     * Boxed Boolean with three states: null until set, then true or false.
     */
    private Boolean isCollection;
    public String getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }



    /**
     * Returns the Boolean as stored, which may be null; using it directly in a condition unboxes
     * it and throws NullPointerException when it is unset.
     */
    public Boolean isIsCollection() {
        return isCollection;
    }

    public void setIsCollection(Boolean isCollection) {
        this.isCollection = isCollection;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }
}
