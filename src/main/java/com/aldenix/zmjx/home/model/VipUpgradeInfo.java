/*
 * Holds an inviter code, a token string for it and a list of upgrade inviter codes. All three are
 * stored and returned as set, and the list is kept by reference, not copied.
 */
package com.aldenix.zmjx.home.model;

import java.util.List;

public class VipUpgradeInfo {
    private String inviterCode;
    private String inviterCodeToken;
    private List<String> upgradeInviterCodeList;

    public String getInviterCode() {
        return inviterCode;
    }

    public void setInviterCode(String inviterCode) {
        this.inviterCode = inviterCode;
    }

    public String getInviterCodeToken() {
        return inviterCodeToken;
    }

    public void setInviterCodeToken(String inviterCodeToken) {
        this.inviterCodeToken = inviterCodeToken;
    }

    public List<String> getUpgradeInviterCodeList() {
        return upgradeInviterCodeList;
    }

    public void setUpgradeInviterCodeList(List<String> upgradeInviterCodeList) {
        this.upgradeInviterCodeList = upgradeInviterCodeList;
    }
}
