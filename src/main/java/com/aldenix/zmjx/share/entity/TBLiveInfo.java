/*
 * Plain bean for the data behind a live-stream share: a cover image URL, a QR URL, share text, a
 * head image and nickname for the share, and a title. Every field is a String set and read only
 * through its own accessor, with no defaults or checks, so each stays null until its setter is
 * called.
 */
package com.aldenix.zmjx.share.entity;

public class TBLiveInfo {

    private String coverUrl;
    private String qrUrl;
    private String shareContent;
    private String shareHeadImg;
    private String shareNickname;
    private String title;

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareHeadImg() {
        return shareHeadImg;
    }

    public void setShareHeadImg(String shareHeadImg) {
        this.shareHeadImg = shareHeadImg;
    }

    public String getShareNickname() {
        return shareNickname;
    }

    public void setShareNickname(String shareNickname) {
        this.shareNickname = shareNickname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
