/*
 * A serializable holder for one shared picture, with a plain getter and setter per field and no
 * checks. Unset strings stay null and the platform stays zero.
 */
package com.aldenix.zmjx.business.share;

import java.io.Serializable;

public class SharePicParam implements Serializable {
    //图片所属平台
    private int platForm;
    //图片地址
    private String imageUrls;
    //图片类型
    private String imgType;
    //商品id
    private String itemId;
    //推广链接
    private String couponUrl;

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public int getPlatForm() {
        return platForm;
    }

    public void setPlatForm(int platForm) {
        this.platForm = platForm;
    }

    public String getImageUrls() {
        return imageUrls;
    }

    /**
     * Holds a single string despite the plural name; nothing here splits it.
     */
    public void setImageUrls(String imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getImgType() {
        return imgType;
    }

    public void setImgType(String imgType) {
        this.imgType = imgType;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
