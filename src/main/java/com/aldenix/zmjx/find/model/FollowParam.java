/*
 * Carries four attention fields for one user: a flag plus user id, head image and nickname, each
 * through a plain getter and setter.
 */
package com.aldenix.zmjx.find.model;

public class FollowParam {
    /**
     * An int rather than a boolean, so it reads 0 when never set. This class gives no meaning to
     * particular values.
     */
    private int isAttention;
    private String attentionUserId;
    private String attentionHeadImg;
    private String attentionNickName;

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public String getAttentionUserId() {
        return attentionUserId;
    }

    public void setAttentionUserId(String attentionUserId) {
        this.attentionUserId = attentionUserId;
    }

    public String getAttentionHeadImg() {
        return attentionHeadImg;
    }

    public void setAttentionHeadImg(String attentionHeadImg) {
        this.attentionHeadImg = attentionHeadImg;
    }

    public String getAttentionNickName() {
        return attentionNickName;
    }

    public void setAttentionNickName(String attentionNickName) {
        this.attentionNickName = attentionNickName;
    }
}
