/*
 * Read-only profile data for the mine tab, filled only by parsing the server response because the
 * class has getters and no setters.
 */
package com.aldenix.zmjx.mine.model;

/**
 * Profile part of the mine tab. leftDays is shown as is; memberLevel 10 is the top (tutor) level.
 */
public class PersonalIndexModel {
    private String headImg;
    private String nickName;
    private String inviterCode;
    /**
     * Held as a String, so whatever text the server sends is displayed without number formatting.
     */
    private String leftDays;
    private String inviteWxNo;
    private String officialGzhNo;
    /**
     * Reads as 0 when the response leaves it out, which is below the top level of 10.
     */
    private int memberLevel;
    private String memberLevelIcon;

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getInviterCode() {
        return inviterCode;
    }

    public String getLeftDays() {
        return leftDays;
    }

    public String getInviteWxNo() {
        return inviteWxNo;
    }

    public String getOfficialGzhNo() {
        return officialGzhNo;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public String getMemberLevelIcon() {
        return memberLevelIcon;
    }
}
