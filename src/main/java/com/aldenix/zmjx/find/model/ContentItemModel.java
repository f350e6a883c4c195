/*
 * Plain holder for one content entry: private fields with getter and setter pairs that read or
 * write them directly, with no validation. Several fields are declared below the methods that use
 * them, which Java allows, so a field's position says nothing about grouping or order.
 */
package com.aldenix.zmjx.find.model;

import java.util.List;

public class ContentItemModel {

    private long contentId;
    /**
     * Held as text, so any arithmetic on the amount needs the caller to parse it first.
     */
    private String contentMakeAmount;
    private String contentCopy;
    private String contentHeadPic;
    private String contentNickname;
    private int itemSource;
    /**
     * A single String, not a list. This class does not split or check it, so any separator format
     * is up to the code that builds or reads it.
     */
    private String itemIds;
    private int platForm;

    public long getContentId() {
        return contentId;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public int getPlatForm() {
        return platForm;
    }

    public void setPlatForm(int platForm) {
        this.platForm = platForm;
    }

    public String getItemIds() {
        return itemIds;
    }

    public void setItemIds(String itemIds) {
        this.itemIds = itemIds;
    }

    public int getItemSource() {
        return itemSource;
    }

    public void setItemSource(int itemSource) {
        this.itemSource = itemSource;
    }

    /**
     * These fields are declared after the accessors above. createTime stays a String, and
     * contentBuyNum is an int that reads 0 when never set.
     */
    private String createTime;
    private int contentBuyNum;
    private String contentComments;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getContentBuyNum() {
        return contentBuyNum;
    }

    public void setContentBuyNum(int contentBuyNum) {
        this.contentBuyNum = contentBuyNum;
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

    public String getContentMakeAmount() {
        return contentMakeAmount;
    }

    public void setContentMakeAmount(String contentMakeAmount) {
        this.contentMakeAmount = contentMakeAmount;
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

    /**
     * These two fields back getContentShareNum and getContentType above, and each reads 0 when
     * never set.
     */
    private int contentShareNum;
    private int contentType;
    /**
     * Null when never set. The getter returns the stored list reference itself, so edits made
     * through it change this model.
     */
    private List<ImageModel> itemDetails;

    public List<ImageModel> getItemDetails() {
        return itemDetails;
    }

    public void setItemDetails(List<ImageModel> itemDetails) {
        this.itemDetails = itemDetails;
    }
}
