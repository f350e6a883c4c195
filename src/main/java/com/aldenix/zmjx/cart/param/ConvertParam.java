/*
 * Request parameters for a link conversion: a platform code, three strings that identify the item
 * (coupon url, platform item id and item url), and three boolean switches. The booleans default to
 * false and the int to zero, so a caller must set each switch it wants turned on. Nothing here
 * checks that the strings are present.
 */
package com.aldenix.zmjx.cart.param;

public class ConvertParam {

    private boolean needArouseWechat;
    private boolean needGenerateShortUrl;
    private boolean needPagePath;
    private int platForm;
    private String platItemCouponUrl;
    private String platItemId;
    private String platItemUrl;

    public boolean isNeedArouseWechat() {
        return needArouseWechat;
    }

    public void setNeedArouseWechat(boolean needArouseWechat) {
        this.needArouseWechat = needArouseWechat;
    }

    public boolean isNeedGenerateShortUrl() {
        return needGenerateShortUrl;
    }

    public void setNeedGenerateShortUrl(boolean needGenerateShortUrl) {
        this.needGenerateShortUrl = needGenerateShortUrl;
    }

    public boolean isNeedPagePath() {
        return needPagePath;
    }

    public void setNeedPagePath(boolean needPagePath) {
        this.needPagePath = needPagePath;
    }

    public int getPlatForm() {
        return platForm;
    }

    public void setPlatForm(int platForm) {
        this.platForm = platForm;
    }

    public String getPlatItemCouponUrl() {
        return platItemCouponUrl;
    }

    public void setPlatItemCouponUrl(String platItemCouponUrl) {
        this.platItemCouponUrl = platItemCouponUrl;
    }

    public String getPlatItemId() {
        return platItemId;
    }

    public void setPlatItemId(String platItemId) {
        this.platItemId = platItemId;
    }

    public String getPlatItemUrl() {
        return platItemUrl;
    }

    public void setPlatItemUrl(String platItemUrl) {
        this.platItemUrl = platItemUrl;
    }
}
