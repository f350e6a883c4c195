/*
 * Holds five string values for one request as a plain mutable bean. Each field starts null, each
 * setter stores its argument as given and each getter returns it, with no checks or conversion.
 */
package com.aldenix.zmjx.home.ui.whalevip.param;

public class WhaleVIPActiveParam {

    /**
     * All five fields are independent; nothing here requires any of them to be set before use.
     */
    private String cardAuthCode;
    private String cardNo;
    private String imgCode;
    private String receiverName;
    private String smsCode;


    public String getCardAuthCode() {
        return cardAuthCode;
    }

    public void setCardAuthCode(String cardAuthCode) {
        this.cardAuthCode = cardAuthCode;
    }

    public String  getCardNo() {
        return cardNo;
    }

    public void setCardNo(String  cardNo) {
        this.cardNo = cardNo;
    }

    public String getImgCode() {
        return imgCode;
    }

    public void setImgCode(String imgCode) {
        this.imgCode = imgCode;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
