/*
 * Holds process-wide share state for the multi-image timeline flow: the forwarding text, the
 * selected and waiting image counts, and whether auto mode is on.
 */
package com.aldenix.zmjx.share.wxshare;

import android.text.TextUtils;

class ShareInfo {

    private String text = "";
    private int waitingImageCount = 0;
    private int selectedImageCount = 0;
    /**
     * Starts as true until a share sets it. sharePicsToWx and the single-image timeline path set
     * it to false.
     */
    private boolean isAuto = true;

    private ShareInfo() {
    }

    static ShareInfo getInstance(){
        return Singleton.instance;
    }

    boolean hasText(){
        return !TextUtils.isEmpty(this.text);
    }

    String getText(){
        return this.text;
    }

    void setText(String t){
        this.text = t;
    }

    int getWaitingImageCount(){
        return this.waitingImageCount;
    }

    int getSelectedImageCount(){
        return this.selectedImageCount;
    }

    void setImageCount(int selectedImageCount, int waitingImageCount){
        this.selectedImageCount = selectedImageCount;
        this.waitingImageCount = waitingImageCount;
    }

    boolean isAuto() {
        return isAuto;
    }

    void setAuto(boolean auto) {
        isAuto = auto;
    }

    /**
     * Lazy holder: the single instance is created when getInstance first loads this nested class.
     */
    private static class Singleton{
        static ShareInfo instance = new ShareInfo();
    }
}
