/*
 * Plain holder for one college content item. It has sixteen private fields, each with a getter and
 * setter that read or write it directly, with no checks or derived values. Setters accept any
 * value, including null strings and negative counts, and getters return exactly what was last
 * stored.
 */
package com.aldenix.zmjx.find.model;

public class CollegeItemModel {


    private String contentLink;
    /**
     * This is the only long field, so ids beyond the int range fit here.
     */
    private long contentCollegeId;
    /**
     * Counts such as this one are ints and read as 0 when never set, whereas unset String fields
     * read as null.
     */
    private int contentShareNum;
    private String contentArticle;
    /**
     * This comment text is kept apart from contentCommentsNum, and setting one does not change the
     * other.
     */
    private String contentComments;
    private int contentCommentsNum;
    private String contentHeadPic;
    private String contentLabel;
    /**
     * contentLearningNum, contentLikeNum and contentShareNum are independent ints, and nothing
     * here keeps them in step.
     */
    private int contentLearningNum;
    private int contentLikeNum;
    private String contentNickname;
    private String contentPic;
    private String contentTitle;
    /**
     * A plain int that this class gives no meaning to, so callers decide how each value is
     * handled.
     */
    private int contentType;
    private String contentVideo;
    /**
     * Kept as a String rather than a date type, so any parsing or formatting falls to the code
     * that reads it.
     */
    private String createTime;

    public String getContentLink() {
        return contentLink;
    }

    public void setContentLink(String contentLink) {
        this.contentLink = contentLink;
    }

    public long getContentCollegeId() {
        return contentCollegeId;
    }

    /**
     * Takes a long to match the field, so passing an int widens without loss.
     */
    public void setContentCollegeId(long contentCollegeId) {
        this.contentCollegeId = contentCollegeId;
    }

    public int getContentShareNum() {
        return contentShareNum;
    }

    public void setContentShareNum(int contentShareNum) {
        this.contentShareNum = contentShareNum;
    }

    public String getContentArticle() {
        return contentArticle;
    }

    public void setContentArticle(String contentArticle) {
        this.contentArticle = contentArticle;
    }

    public String getContentComments() {
        return contentComments;
    }

    public void setContentComments(String contentComments) {
        this.contentComments = contentComments;
    }

    public int getContentCommentsNum() {
        return contentCommentsNum;
    }

    public void setContentCommentsNum(int contentCommentsNum) {
        this.contentCommentsNum = contentCommentsNum;
    }

    public String getContentHeadPic() {
        return contentHeadPic;
    }

    public void setContentHeadPic(String contentHeadPic) {
        this.contentHeadPic = contentHeadPic;
    }

    public String getContentLabel() {
        return contentLabel;
    }

    public void setContentLabel(String contentLabel) {
        this.contentLabel = contentLabel;
    }

    public int getContentLearningNum() {
        return contentLearningNum;
    }

    public void setContentLearningNum(int contentLearningNum) {
        this.contentLearningNum = contentLearningNum;
    }

    public int getContentLikeNum() {
        return contentLikeNum;
    }

    public void setContentLikeNum(int contentLikeNum) {
        this.contentLikeNum = contentLikeNum;
    }

    public String getContentNickname() {
        return contentNickname;
    }

    public void setContentNickname(String contentNickname) {
        this.contentNickname = contentNickname;
    }

    public String getContentPic() {
        return contentPic;
    }

    public void setContentPic(String contentPic) {
        this.contentPic = contentPic;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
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


}
