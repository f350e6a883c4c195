/*
 * Plain holder for one material entry with QR code settings, text, pictures, video and counts.
 * Every field has a direct getter and setter and no checks. Three fields sit at the end of the
 * class, below the methods that use them, which Java allows.
 */
package com.aldenix.zmjx.find.model;

public class MaterialItemModel {

    /**
     * A long, so ids past the int range fit.
     */
    private long contentMaterialId;

    public long getContentMaterialId() {
        return contentMaterialId;
    }

    public void setContentMaterialId(long contentMaterialId) {
        this.contentMaterialId = contentMaterialId;
    }
    /**
     * contentCategory and contentType are separate ints, and nothing here links them.
     */
    private int contentCategory;
    /**
     * One String, not a list, so any splitting into separate pictures is left to callers.
     */
    private String itemPics;
    private String contentCopy;
    private String contentComments;
    private String createTime;
    private String contentVideo;
    /**
     * Independent of the int contentShareNum declared below. Setting one leaves the other
     * unchanged, so code that fills one must fill both if both are read.
     */
    private String strContentShareNum;
    private String contentHeadPic;

    /**
     * These read 0 and false when never set.
     */
    private int qrCodePosition;   //二维码位置
    private boolean userQrCode;  //是否开启二维码

    public boolean isUserQrCode() {
        return userQrCode;
    }

    public void setUserQrCode(boolean userQrCode) {
        this.userQrCode = userQrCode;
    }

    public int getQrCodePosition() {
        return qrCodePosition;
    }

    public void setQrCodePosition(int qrCodePosition) {
        this.qrCodePosition = qrCodePosition;
    }

    public String getItemPics() {
        return itemPics;
    }

    public void setItemPics(String itemPics) {
        this.itemPics = itemPics;
    }

    public int getContentCategory() {
        return contentCategory;
    }

    public void setContentCategory(int contentCategory) {
        this.contentCategory = contentCategory;
    }

    public String getContentComments() {
        return contentComments;
    }

    public void setContentComments(String contentComments) {
        this.contentComments = contentComments;
    }

    public String getContentCopy() {
        return contentCopy;
    }

    public void setContentCopy(String contentCopy) {
        this.contentCopy = contentCopy;
    }

    public String getContentHeadPic() {
        return contentHeadPic;
    }

    public void setContentHeadPic(String contentHeadPic) {
        this.contentHeadPic = contentHeadPic;
    }

    public String getContentNickname() {
        return contentNickname;
    }

    public void setContentNickname(String contentNickname) {
        this.contentNickname = contentNickname;
    }

    public int getContentShareNum() {
        return contentShareNum;
    }

    public void setContentShareNum(int contentShareNum) {
        this.contentShareNum = contentShareNum;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getContentVideo() {
        return contentVideo;
    }

    public void setContentVideo(String contentVideo) {
        this.contentVideo = contentVideo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStrContentShareNum() {
        return strContentShareNum;
    }

    public void setStrContentShareNum(String strContentShareNum) {
        this.strContentShareNum = strContentShareNum;
    }

    /**
     * Declared last but used by getContentNickname, getContentShareNum and getContentType above.
     * Unset values read null, 0 and 0.
     */
    private String contentNickname;
    private int contentShareNum;
    private int contentType;

}
