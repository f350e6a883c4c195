/*
 * Holds fixed H5 page addresses as interface constants that any class can read without an
 * instance; some carry needLogin=1 in the query, and some end in a hash fragment that the page
 * itself reads.
 */
package com.aldenix.zmjx.business.h5;

public interface H5Routers {

    /**
     * 商务合作
     */
    String businessCooperation = "http://h5.shop.example/FE/help/ceo.html";

    /**
     * 发布教程
     */
    String publishTutorial = "http://h5.shop.example/FE/help/fquan.html";

    /**
     * 购买会员
     */
    String buyVip = "https://h5.shop.example/NASA/black-whale/index.html#apply";



    String TTDB="https://h5.shop.example/NASA/ttdb/index.html";



    /**
     * 免单活动
     */
    String FREE_ORDER = "https://h5.shop.example/NASA/free-order/index.html?needLogin=1";

    /**
     * 电费充值活动
     */
    String FREE_CHARGE = "https://h5.shop.example/NASA/free-charge/index.html?needLogin=1#/";
}
