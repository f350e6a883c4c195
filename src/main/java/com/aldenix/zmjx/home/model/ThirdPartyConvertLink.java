/*
 * Carries three strings for a converted link: linkMode, tpwd and url. Each is stored and returned
 * unchanged, and the caller decides which one to use.
 */
package com.aldenix.zmjx.home.model;

public class ThirdPartyConvertLink {

    private String linkMode;
    private String tpwd;
    private String url;

    public String getLinkMode() {
        return linkMode;
    }

    public void setLinkMode(String linkMode) {
        this.linkMode = linkMode;
    }

    public String getTpwd() {
        return tpwd;
    }

    public void setTpwd(String tpwd) {
        this.tpwd = tpwd;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
