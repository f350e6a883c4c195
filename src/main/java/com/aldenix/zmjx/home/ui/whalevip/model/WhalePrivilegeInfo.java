/*
 * Plain bean of six string values for one privilege: title, description, main image URL, member
 * name, and separate activation and receive URLs. No field is checked or derived, so each stays
 * null until set, and callers must handle null before using any URL.
 */
package com.aldenix.zmjx.home.ui.whalevip.model;

public class WhalePrivilegeInfo {
    private String privilegeDesc;
    private String privilegeTitle;
    /**
     * activationUrl and receiveUrl are independent, and nothing here chooses one over the other.
     */
    private String activationUrl;
    private String receiveUrl;
    private String mainImgUrl;
    private String vipName;

    public String getPrivilegeDesc() {
        return privilegeDesc;
    }

    public void setPrivilegeDesc(String privilegeDesc) {
        this.privilegeDesc = privilegeDesc;
    }

    public String getPrivilegeTitle() {
        return privilegeTitle;
    }

    public void setPrivilegeTitle(String privilegeTitle) {
        this.privilegeTitle = privilegeTitle;
    }

    public String getActivationUrl() {
        return activationUrl;
    }

    public void setActivationUrl(String activationUrl) {
        this.activationUrl = activationUrl;
    }

    public String getReceiveUrl() {
        return receiveUrl;
    }

    public void setReceiveUrl(String receiveUrl) {
        this.receiveUrl = receiveUrl;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }
}
