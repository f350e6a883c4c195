/*
 * Describes one item with price, stock, commission and SKU details. It implements Serializable, so
 * an instance can go through Java object serialization, and every field is a String or a
 * primitive. The class has no logic: each field has a getter and setter that store and return the
 * value unchanged, and unset numbers read as 0 and unset strings as null.
 */
package com.aldenix.zmjx.home.model;

import java.io.Serializable;

public class VipItemPage implements Serializable {
    /**
     * 商品ID
     */
    private String itemId;
    /**
     * 商品图(主图)
     */
    private String mainImgUrl;
    /**
     * 类目ID
     */
    private String catId;
    /**
     * 赠送鲸豆数量
     */
    private int giftWhaleBeansNum;
    /**
     * 自购返利
     */
    private float money;
    /**
     * 佣金（返还）
     */
    private float commissionAmount;
    /**
     * 商品类型
     */
    private int itemType;
    /**
     * 商品名称
     */
    private String itemTitle;
    /**
     * 商品库存
     */
    private int stockNum;
    /**
     * 商品状态
     */
    private int itemStatus;
    /**
     * 商品版本
     */
    private int itemVersion;
    /**
     * 售后规则ID
     */
    private int aftersaleType;
    /**
     * 销量
     */
    private int saleTotal;
    /**
     * 商品售价
     */
    private float retailPrice;
    /**
     * 鲸豆价格
     */
    private float jingBeansPrice;

    /**
     * skuId and itemId are both Strings and independent; setting one leaves the other unchanged.
     */
    private String skuId;


    /**
     * Spec name is free text held as given, read and written only through getSpecName and
     * setSpecName.
     */
    private String specName;

    /**
     * 单位名称
     */
    private String unitName;

    /**
     * shopId is an int, unlike the String ids above, so it defaults to 0 rather than null when
     * absent.
     */
    private int shopId;

    /**
     * Returns the int isVirtual field even though the name reads like a boolean test; callers
     * compare the number themselves, and it is 0 when unset.
     */
    public int isVirtual() {
        return isVirtual;
    }

    /**
     * Writes the isVirtual field declared just below; placing the field after its accessors has no
     * effect on behaviour.
     */
    public void setVirtual(int isVirtual) {
        this.isVirtual = isVirtual;
    }

    /**
     * 是否为虚拟商品
     */
    private int isVirtual;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public int getGiftWhaleBeansNum() {
        return giftWhaleBeansNum;
    }

    public void setGiftWhaleBeansNum(int giftWhaleBeansNum) {
        this.giftWhaleBeansNum = giftWhaleBeansNum;
    }

    /**
     * Returns the stored float as is; money, commissionAmount and retailPrice are separate values,
     * and none is computed from another here.
     */
    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public float getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(float commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    /**
     * Stock is an int with no check here, so a zero or negative value is stored as given.
     */
    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public int getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    public int getItemVersion() {
        return itemVersion;
    }

    public void setItemVersion(int itemVersion) {
        this.itemVersion = itemVersion;
    }

    public int getAftersaleType() {
        return aftersaleType;
    }

    public void setAftersaleType(int aftersaleType) {
        this.aftersaleType = aftersaleType;
    }

    public int getSaleTotal() {
        return saleTotal;
    }

    public void setSaleTotal(int saleTotal) {
        this.saleTotal = saleTotal;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public float getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(float retailPrice) {
        this.retailPrice = retailPrice;
    }

    /**
     * Bean price is a float kept apart from retailPrice and giftWhaleBeansNum; nothing here keeps
     * them consistent.
     */
    public float getJingBeansPrice() {
        return jingBeansPrice;
    }

    public void setJingBeansPrice(float jingBeansPrice) {
        this.jingBeansPrice = jingBeansPrice;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }
}
