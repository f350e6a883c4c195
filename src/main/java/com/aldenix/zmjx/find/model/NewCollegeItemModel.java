/*
 * Describes one course entry as a mutable bean: content id and type, title, label, URLs for the
 * content, cover and details, pinning state, the user level it is locked to, counters and
 * publication data. Every method only stores or returns its own field, and nothing is parsed,
 * validated or derived here. NewCollegeModel holds a list of these entries alongside its own info
 * object.
 */
package com.aldenix.zmjx.find.model;

public class NewCollegeItemModel {
    private String contentLabel;
    private int id;
    private int contentType;
    private String contentTitle;
    private String forword;
    private String coverImgUrl;
    /**
     * isDeleted and isStick follow the JavaBeans boolean pattern through isDeleted()/setDeleted()
     * and isStick()/setStick(), so bean tools name the properties deleted and stick, while
     * field-based readers use isDeleted and isStick.
     */
    private boolean isDeleted;
    private int courseType;
    private String contentUrl;
    private boolean isStick;
    /**
     * stickTime and publishTime are Strings, unlike the long publishTime in MaterialItemModelNew,
     * so any date parsing happens outside this class.
     */
    private String stickTime;
    /**
     * lockUserLevel is a plain int that defaults to 0; this class never compares it with a user
     * level such as NewCollegeModel's userLevel.
     */
    private int lockUserLevel;
    /**
     * clickNum and readNum are counts held as Strings, so they keep whatever text was set and need
     * parsing before any arithmetic.
     */
    private String clickNum;
    private String readNum;
    private String publishTime;
    private int courseGroupId;
    private String groupTitle;
    private String voiceContent;
    /**
     * The upper-case suffix carries into the accessor names, getDetailsURL and setDetailsURL.
     */
    private String detailsURL;
    private String desc;

    public String getClickNum() {
        return clickNum;
    }

    public void setClickNum(String clickNum) {
        this.clickNum = clickNum;
    }

    public String getContentLabel() {
        return contentLabel;
    }

    public void setContentLabel(String contentLabel) {
        this.contentLabel = contentLabel;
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

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public int getCourseGroupId() {
        return courseGroupId;
    }

    public void setCourseGroupId(int courseGroupId) {
        this.courseGroupId = courseGroupId;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public String getForword() {
        return forword;
    }

    public void setForword(String forword) {
        this.forword = forword;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public boolean isStick() {
        return isStick;
    }

    public void setStick(boolean stick) {
        isStick = stick;
    }

    public String getStickTime() {
        return stickTime;
    }

    public void setStickTime(String stickTime) {
        this.stickTime = stickTime;
    }

    public String getReadNum() {
        return readNum;
    }

    public void setReadNum(String readNum) {
        this.readNum = readNum;
    }

    public int getLockUserLevel() {
        return lockUserLevel;
    }

    public void setLockUserLevel(int lockUserLevel) {
        this.lockUserLevel = lockUserLevel;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getVoiceContent() {
        return voiceContent;
    }

    public void setVoiceContent(String voiceContent) {
        this.voiceContent = voiceContent;
    }

    public String getDetailsURL() {
        return detailsURL;
    }

    public void setDetailsURL(String detailsURL) {
        this.detailsURL = detailsURL;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
