package com.aldenix.zmjx.find.params;

/**
 * Request body that records an interaction (interactive code) with a business object
 * (bizType, bizId); platForm is set for goods.
 */
public class SaveParam {
    private long bizId;
    private String bizType;
    private int interactive;
    private int platForm;

    public void setBizId(long bizId) {
        this.bizId = bizId;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setInteractive(int interactive) {
        this.interactive = interactive;
    }

    public void setPlatForm(int platForm) {
        this.platForm = platForm;
    }
}
