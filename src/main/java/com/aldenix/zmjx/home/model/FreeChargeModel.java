/*
 * Data holder for one product card with an image, a title, a platform, prices, sales and a packet
 * amount. Some values come in two forms, a numeric field and a separate Str text field, each with
 * its own getter and setter. Nothing here derives one form from the other.
 */
package com.aldenix.zmjx.home.model;

public class FreeChargeModel {
    /**
     * "platForm": 平台标识
     * "cornerImg": 角标图片地址
     * "itemImg": 商品图片地址
     * "itemTitle": 商品标题
     * "arrivalPrice": 到手价
     * "couponAmount": 优惠券金额
     * "costPrice": 原价
     * "sales": 销量
     */

    private String itemId;
    private String cornerImg;
    private String itemImg;
    private int platForm;
    private String itemTitle;
    /**
     * couponAmount is an int, while costPrice and sales are Strings, so combining them in
     * arithmetic needs parsing first.
     */
    private int couponAmount;
    private String costPrice;
    private String sales;
    /**
     * 店铺类型
     */
    private int shopType;
    /**
     * arrivalPrice is an int and cannot hold fractions; arrivalPriceStr below is stored separately
     * and is not computed from it.
     */
    private int arrivalPrice;

    /**
     * Each Str field is an independent String. A caller that sets a numeric value must also set
     * its text counterpart for the two to match.
     */
    private String costPriceStr;
    private String couponAmountStr;
    private String arrivalPriceStr;

    /**
     * 红包金额
     */
    private float packetAmount;

    /**
     * packetAmount is a float, unlike the int price fields, so it can carry fractional values,
     * subject to float rounding.
     */
    public float getPacketAmount() {
        return packetAmount;
    }

    public void setPacketAmount(float packetAmount) {
        this.packetAmount = packetAmount;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getCornerImg() {
        return cornerImg;
    }

    public void setCornerImg(String cornerImg) {
        this.cornerImg = cornerImg;
    }

    public String getItemImg() {
        return itemImg;
    }

    public void setItemImg(String itemImg) {
        this.itemImg = itemImg;
    }

    public int getPlatForm() {
        return platForm;
    }

    public void setPlatForm(int platForm) {
        this.platForm = platForm;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public int getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public int getArrivalPrice() {
        return arrivalPrice;
    }

    public void setArrivalPrice(int arrivalPrice) {
        this.arrivalPrice = arrivalPrice;
    }

    public String getCostPriceStr() {
        return costPriceStr;
    }

    public void setCostPriceStr(String costPriceStr) {
        this.costPriceStr = costPriceStr;
    }

    public String getCouponAmountStr() {
        return couponAmountStr;
    }

    public void setCouponAmountStr(String couponAmountStr) {
        this.couponAmountStr = couponAmountStr;
    }

    public String getArrivalPriceStr() {
        return arrivalPriceStr;
    }

    public void setArrivalPriceStr(String arrivalPriceStr) {
        this.arrivalPriceStr = arrivalPriceStr;
    }
}
