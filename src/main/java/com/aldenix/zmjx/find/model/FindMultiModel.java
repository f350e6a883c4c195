/*
 * Plain holder for one multi-item post: its text, author, counts, video fields, a list of strings
 * and a list of FindMultiGoodsModel goods. Each field is exposed through direct getters and
 * setters with no checks. Booleans read false and lists read null when never set.
 */
package com.aldenix.zmjx.find.model;

import java.util.List;

public class FindMultiModel {


    /**
     * An int, unlike the long ids of ContentItemModel and CollegeItemModel.
     */
    private int id;
    private int platForm;
    private int itemLabel;
    private String contentCopy;
    /**
     * A String here, while ContentItemModel and CollegeItemModel keep the same name as an int, so
     * values cannot move between them without conversion.
     */
    private String contentShareNum;
    private String contentComments;
    /**
     * A separate flag; nothing here ties it to whether video or videoPic is set.
     */
    private boolean showVideo;
    private String createTime;
    /**
     * The accessors are isTop and setTop, so JavaBeans-style access sees a property named top. The
     * field itself is named isTop, which is what anything mapping by field name uses.
     */
    private boolean isTop;
    private String video;
    private String contentNickname;
    private String contentHeadPic;
    private String videoPic;
    private List<String> speedDialList;
    /**
     * Stored and returned by reference, so edits made through the getter change this model's list.
     */
    private List<FindMultiGoodsModel> jrbkItemsDetailPageVOList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlatForm() {
        return platForm;
    }

    public void setPlatForm(int platForm) {
        this.platForm = platForm;
    }

    public int getItemLabel() {
        return itemLabel;
    }

    public void setItemLabel(int itemLabel) {
        this.itemLabel = itemLabel;
    }

    public String getContentCopy() {
        return contentCopy;
    }

    public void setContentCopy(String contentCopy) {
        this.contentCopy = contentCopy;
    }

    public String getContentShareNum() {
        return contentShareNum;
    }

    public void setContentShareNum(String contentShareNum) {
        this.contentShareNum = contentShareNum;
    }

    public String getContentComments() {
        return contentComments;
    }

    public void setContentComments(String contentComments) {
        this.contentComments = contentComments;
    }

    public boolean isShowVideo() {
        return showVideo;
    }

    public void setShowVideo(boolean showVideo) {
        this.showVideo = showVideo;
    }


    public List<String> getSpeedDialList() {
        return speedDialList;
    }

    public void setSpeedDialList(List<String> speedDialList) {
        this.speedDialList = speedDialList;
    }

    public List<FindMultiGoodsModel> getJrbkItemsDetailPageVOList() {
        return jrbkItemsDetailPageVOList;
    }

    public void setJrbkItemsDetailPageVOList(List<FindMultiGoodsModel> jrbkItemsDetailPageVOList) {
        this.jrbkItemsDetailPageVOList = jrbkItemsDetailPageVOList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getContentNickname() {
        return contentNickname;
    }

    public void setContentNickname(String contentNickname) {
        this.contentNickname = contentNickname;
    }

    public String getContentHeadPic() {
        return contentHeadPic;
    }

    public void setContentHeadPic(String contentHeadPic) {
        this.contentHeadPic = contentHeadPic;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
    }

}
