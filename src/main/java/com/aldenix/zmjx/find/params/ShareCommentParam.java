/*
 * Holds the parameters for sharing an item's comment: an item id, an integer platform code, a
 * template string and a coupon URL. Each is read and written through a plain getter and setter
 * pair with no validation or defaults beyond Java's.
 */
package com.aldenix.zmjx.find.params;

public class ShareCommentParam {
    private String itemId;
    private int platform;
    private String template;
    private String couponUrl;

    public ShareCommentParam() {
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getPlatForm() {
        return platform;
    }

    public void setPlatForm(int platform) {
        this.platform = platform;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }
}
