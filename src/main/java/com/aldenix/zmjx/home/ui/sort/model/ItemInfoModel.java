/*
 * Plain data holder for one product, adding product, shop, price, coupon, commission and sales
 * fields to those inherited from SubSidyModel. Money figures are kept as strings, most in two
 * forms: a raw value and a matching View value meant for display. The two forms are set
 * independently, and every accessor stores or returns its field with no check or conversion, so
 * nulls and numeric defaults of 0 pass through unchanged.
 */
package com.aldenix.zmjx.home.ui.sort.model;

import com.aldenix.zmjx.home.model.SubSidyModel;

public class ItemInfoModel extends SubSidyModel {
    private String commission;                 //佣金
    private String commissionView;                 //佣金 界面展示
    private String couponPrice;               //券额
    private String couponPriceView;               //券额 界面展示
    private String couponUrl;                       //优惠券链接
    /**
     * Primitive long, so an entry whose id was never set reads as 0.
     */
    private long itemId;            //商品ID
    private String itemTitle;           //商品主标题
    private String mainImgUrl;        //主图
    private String shopName;            //店铺名称
    /**
     * Distinct from platForm below: the names differ only in the case of one letter, and
     * getPlatform/setPlatform touch this field only.
     */
    private int platform;               //平台
    private String itemPrice;             //原价
    private String itemUrl;   //商品地址
    private int shopType;               //店铺类型
    private String itemSale;            //销量
    /**
     * Second sales string kept alongside itemSale; this class sets and returns it as given and
     * never relates the two.
     */
    private String itemSale2;
    private String itemEndPrice;          //商品折扣后价格
    private String itemEndPriceView;          //商品折扣后价格 界面展示
    /**
     * Kept apart from itemPrice and itemEndPrice; nothing here derives one price from another.
     */
    private String price;          //价格
    private String priceView;          //价格 界面展示
    /**
     * An int count, unlike the string-typed itemSale.
     */
    private int todaySale;          //今日销量
    /**
     * Stored as given, not computed here from price and itemEndPrice.
     */
    private String savePrice;

    /**
     * Separate long id next to itemId; each has its own accessors and neither is filled from the
     * other.
     */
    private long platItemId;
    /**
     * Read only through getPlatForm/setPlatForm, which never touch platform, so callers must use
     * the pair that matches the field that was populated.
     */
    private int platForm;

    public String getSavePrice() {
        return savePrice;
    }

    public void setSavePrice(String savePrice) {
        this.savePrice = savePrice;
    }

    public String getItemEndPriceView() {
        return itemEndPriceView;
    }

    public void setItemEndPriceView(String itemEndPriceView) {
        this.itemEndPriceView = itemEndPriceView;
    }

    public String getPriceView() {
        return priceView;
    }

    public void setPriceView(String priceView) {
        this.priceView = priceView;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public String getCommissionView() {
        return commissionView;
    }

    public void setCommissionView(String commissionView) {
        this.commissionView = commissionView;
    }

    public String getCouponPriceView() {
        return couponPriceView;
    }

    public void setCouponPriceView(String couponPriceView) {
        this.couponPriceView = couponPriceView;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public long getPlatItemId() {
        return platItemId;
    }

    public void setPlatItemId(long platItemId) {
        this.platItemId = platItemId;
    }

    public int getPlatForm() {
        return platForm;
    }

    public void setPlatForm(int platForm) {
        this.platForm = platForm;
    }

    public String getItemSale2() {
        return itemSale2;
    }

    public void setItemSale2(String itemSale2) {
        this.itemSale2 = itemSale2;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getItemEndPrice() {
        return itemEndPrice;
    }

    public void setItemEndPrice(String itemEndPrice) {
        this.itemEndPrice = itemEndPrice;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public String getItemSale() {
        return itemSale;
    }

    public void setItemSale(String itemSale) {
        this.itemSale = itemSale;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public int getTodaySale() {
        return todaySale;
    }

    public void setTodaySale(int todaySale) {
        this.todaySale = todaySale;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }
}
