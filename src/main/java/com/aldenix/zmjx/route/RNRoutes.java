/*
 * Deep-link templates for the app's pages, several of them format strings that need String.format
 * arguments before use. Positional placeholders such as %1$s must get arguments of the matching
 * type.
 */
package com.aldenix.zmjx.route;

public interface RNRoutes {

    /**
     * Needs one integer argument for goType, because %d rejects a String with an
     * IllegalFormatConversionException.
     */
    String useDesc = "zhimajx://useDesc?goType=%d";
    String memberAgreement = "zhimajx://memberAgreement";
    String cloudSed = "zhimajx://AIAssistant?needTbAuth=true";
    String userAgreement = "zhimajx://userAgreement";
    String privacyPolicy = "zhimajx://privacyPolicy";
    String contactTutor = "zhimajx://contactTutor";
    /**
     * Takes a string item id first, then two ints for platForm and itemType, in that order.
     */
    String productDetail = "zhimajx://productDetail?platItemId=%1$s&platForm=%2$d&itemType=%3$d";
    String commodityDetail = "zhimajx://ownCommodityDetails?itemId=%1$s";
    String goodStuff = "zhimajx://goodStuff";
    /**
     * 记录
     */
    String record = "zhimajx://record";
    /**
     * 积分中心页
     */
    @Deprecated
    String homeBeanCenter = "zhimajx://home?tab=1&missionsTab=%d&toPosition=%d";

    /**
     * 积分中心
     */
    String beanCenter = "zhimajx://beanCenter?needLogin=1&missionsTab=%d&toPosition=%d";
    /**
     * 禮包
     */
    String beanGift = "zhimajx://beanGift?needLogin=1";
    /**
     * 确认订单
     */
    String confirmationOrders = "zhimajx://confirmationOrders?%s";

    /**
     * 秒殺
     */
    String spike = "zhimajx://spike?time=%1$s";
    /**
     * Holds the same link as the tab-2 home route in AppRouters.
     */
    String userCenter = "zhimajx://home?tab=2";
}
