/*
 * Result of a link conversion: five strings and one flag. CartFragment reads only mobileShortUrl,
 * opening it through AlibcManager.showPage when it is non-empty; the other fields are carried
 * along without being read there.
 */
package com.aldenix.zmjx.cart.model;

public class ConvertLinkModel {

    private String userName;
    private String pagePath;
    private String appPath;
    private String mobileShortUrl;
    private String mobileUrl;
    /**
     * Primitive, so it reads as false when the payload never sets it.
     */
    private boolean jumpWxMini;

    public boolean isJumpWxMini() {
        return jumpWxMini;
    }

    public void setJumpWxMini(boolean jumpWxMini) {
        this.jumpWxMini = jumpWxMini;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPagePath() {
        return pagePath;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public String getAppPath() {
        return appPath;
    }

    public void setAppPath(String appPath) {
        this.appPath = appPath;
    }

    public String getMobileShortUrl() {
        return mobileShortUrl;
    }

    public void setMobileShortUrl(String mobileShortUrl) {
        this.mobileShortUrl = mobileShortUrl;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public void setMobileUrl(String mobileUrl) {
        this.mobileUrl = mobileUrl;
    }
}
