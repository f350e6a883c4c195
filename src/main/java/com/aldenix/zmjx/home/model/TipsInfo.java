/*
 * Holds one tip, with context text, message text and an int type that defaults to 0.
 * VipUpgradeInfoGet keeps a list of these; this class only stores and returns values.
 */
package com.aldenix.zmjx.home.model;

public class TipsInfo {
    private String tipsContext;
    private int tipsType;
    private String tipsMessage;


    public String getTipsContext() {
        return tipsContext;
    }

    public void setTipsContext(String tipsContext) {
        this.tipsContext = tipsContext;
    }

    public int getTipsType() {
        return tipsType;
    }

    public void setTipsType(int tipsType) {
        this.tipsType = tipsType;
    }

    public String getTipsMessage() {
        return tipsMessage;
    }

    public void setTipsMessage(String tipsMessage) {
        this.tipsMessage = tipsMessage;
    }
}
