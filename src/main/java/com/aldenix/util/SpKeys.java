/*
 * String keys under which values are stored and read through SPUtils, as DeviceUtil does with
 * DEVICE_ID. Every key string here is distinct, so no two constants share a stored value. Some
 * constant names differ from their strings, so lookups should go through the constant rather than
 * a retyped literal.
 */
package com.aldenix.util;

public class SpKeys {
    public static final String USER_INFO = "userInfo";
    public static final String USER_AGREEMENT = "agreementFlag";
    public static final String USER_RELATION_ID = "relationId";
    public static final String USER_MOBILE = "mobile";
    public static final String USER_MOBILE_COUNTRY_CODE = "countryCode";
    /**
     * The constant is spelled USSR_ID but the stored key is "userId".
     */
    public static final String USSR_ID = "userId";
    public static final String WXUNIONID = "wxUnionid";
    public static final String WX_NO = "wxNo";
    public static final String SHOP_ID = "shopId";
    public static final String SHOP_NAME = "shopName";
    public static final String BIND_MOBILE = "bindMobileFlag";
    public static final String MEMBER_LEVEL_TYPE = "memberLevelType";
    public static final String USER_AGENT = "user_agent";
    public static final String ENVIRONMENT = "environment";
    public static final String SENTRY_ENV = "sentryENV";
    public static final String TOKEN = "token";
    public static final String TB_AUTH_URL = "tbAuthUrl";
    public static final String WXHEADIMAGURL = "headImg";
    public static final String WXNICKNAME = "nickName";
    public static final String HTMLBASEURL = "baseUrl";
    public static final String VERSION_NAME="app_version";
    public static final String SMALLTYPE = "smalltype";
    public static final String IS_MATERIAL_GUIDE_SHOWN = "is_material_guide_shown";//素材中心是否显示新手引导
    public static final String HTMLTYPE = "htmltyle";
    public static final String DebugType = "debugtyle";
    //是否第一次分享
    public static final String ISHAREFRIST = "issharefrist";
    // 是否第一次使用
    public static final String ISFIRSTUSE = "isFirstUse";
    /**
     * A separate key from ISFIRSTUSE, so the two first-use flags are tracked independently.
     */
    public static final String ISFIRSTUSE2_0 = "isFirstUse2";
    public static final String MEMBERLEVEL = "memberLevel";
    // 是否绑定邀请码的标志
    public static final String BIND_INVITER_CODE = "bindInviterCodeFlag";

    public static final String SHARETYLE = "sharetyle";
    // 登录状态
    public static final String LOGIN_STATS = "login_stats";
    // RN 使用的登录状态
    public static final String LOGIN_STATS_4_RN = "loginStatus";
    public final static String REQCODE_IMG = "reqcode_img";
    //商城首页选择地区
    public static final String COUNTRY_SELECTED_CODE = "country.selected.code";
    public final static String ADS_SWITCH = "ads_switch";
    /**
     * Distinct from DEVICE_ID; the two are stored under separate keys.
     */
    public static final String COMMON_DEVICE_ID = "common_device_id";
    public final static String COUNTRY_SELECTED_POSITION = "country.selected.position";

    //商城店铺是否完善信息
    public static final String HASPERFECTSHOPINFO = "hasPerfectShopInfo";
    //是否已授权淘宝
    public static final String HAS_TB_AUTH = "hasTaoBaoAuth";
    public static final String HAS_CLOSE_TB_AUTH = "hasCloseTaoBaoAuth";

    /**
     * Still read and written by DeviceUtil. Its value matches the literal "deviceId" used there,
     * while the capital-D "deviceID" key DeviceUtil also writes has no constant here.
     */
    @Deprecated
    public static final String DEVICE_ID = "deviceId";
}
