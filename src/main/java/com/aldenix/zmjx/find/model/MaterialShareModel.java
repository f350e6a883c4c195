/*
 * Carries the data for sharing one item: title, main image, price figures, an invite image, a tpwd
 * string and the isGenerate flag, each through a plain getter and setter with no checks.
 */
package com.aldenix.zmjx.find.model;

public class MaterialShareModel {
    private String couponPrice;
    private String inviteImg;

    /**
     * The field is named isGenerate but its accessors are isGenerate() and setGenerate(), so under
     * JavaBeans naming the property is generate, while tools that bind by field name see
     * isGenerate.
     */
    private boolean isGenerate;
    private String itemEndPrice;
    private String itemTitle;
    private String mainImgUrl;
    private String price;
    private String tpwd;

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getInviteImg() {
        return inviteImg;
    }

    public void setInviteImg(String inviteImg) {
        this.inviteImg = inviteImg;
    }

    public boolean isGenerate() {
        return isGenerate;
    }

    public void setGenerate(boolean generate) {
        isGenerate = generate;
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

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTpwd() {
        return tpwd;
    }

    public void setTpwd(String tpwd) {
        this.tpwd = tpwd;
    }
}
