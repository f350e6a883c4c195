package com.aldenix.zmjx.find.model;

/**
 * A user offered in the recommended-follow list. followedUserNum is updated locally after a
 * follow or unfollow.
 */
public class FollowUser {
    private String userId;
    private String headImg;
    private String nickName;
    private long followedUserNum;
    private long publishNum;

    public String getUserId() {
        return userId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public long getFollowedUserNum() {
        return followedUserNum;
    }

    public void setFollowedUserNum(long followedUserNum) {
        this.followedUserNum = followedUserNum;
    }

    public long getPublishNum() {
        return publishNum;
    }
}
