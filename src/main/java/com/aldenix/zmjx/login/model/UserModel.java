/*
 * Read-only view of the signed-in user: identity, session token, contact details, membership,
 * Taobao authorisation and binding state. There are no setters or constructor, so every value is
 * filled in reflectively when the login response or the stored "userInfo" JSON is parsed. Any
 * field that is absent reads as null, 0 or false.
 */
package com.aldenix.zmjx.login.model;

/**
 * The signed-in user as returned by the login and binding calls. It is also kept as JSON under
 * the "userInfo" preference. The three *Flag fields say which binding steps are done.
 */
public class UserModel {
    private String userId;
    private String token;
    private String mobile;
    /**
     * Kept apart from mobile, just as BindMobileParam sends countryCode and mobile as separate
     * fields.
     */
    private String countryCode;
    private String nickName;
    private String headImg;
    private String wxUnionid;
    private String wxNo;
    /**
     * A missing level parses as 0, the same as the lowest value an int default can give.
     */
    private int memberLevel;
    private int memberLevelType;
    private boolean hasTaoBaoAuth;
    private boolean hasCloseTaoBaoAuth;
    private String tbAuthUrl;
    private String tbRelationId;
    private boolean bindWxFlag;
    private boolean bindMobileFlag;
    private boolean bindInviterCodeFlag;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getWxUnionid() {
        return wxUnionid;
    }

    public String getWxNo() {
        return wxNo;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public int getMemberLevelType() {
        return memberLevelType;
    }

    /**
     * The getter adds an is prefix to a field that already starts with has, so a bean-style
     * serializer maps it to the property hasTaoBaoAuth. Renaming this getter could change the JSON
     * key that such a serializer writes.
     */
    public boolean isHasTaoBaoAuth() {
        return hasTaoBaoAuth;
    }

    public boolean isHasCloseTaoBaoAuth() {
        return hasCloseTaoBaoAuth;
    }

    public String getTbAuthUrl() {
        return tbAuthUrl;
    }

    public String getTbRelationId() {
        return tbRelationId;
    }

    public boolean isBindWxFlag() {
        return bindWxFlag;
    }

    public boolean isBindMobileFlag() {
        return bindMobileFlag;
    }

    public boolean isBindInviterCodeFlag() {
        return bindInviterCodeFlag;
    }
}
