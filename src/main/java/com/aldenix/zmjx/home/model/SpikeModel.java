/*
 * Groups the lists for one spike response, items as SpikeItemModel entries and time slots as
 * SpikeTimeModel entries. Nothing links an item to a slot, and either list may be null.
 */
package com.aldenix.zmjx.home.model;

import java.util.List;

/**
 * 秒杀商品
 */
public class SpikeModel {

    private List<SpikeItemModel> itemInfoList;
    private List<SpikeTimeModel> fastBuyHourTypeList;

    public List<SpikeItemModel> getItemInfoList() {
        return itemInfoList;
    }

    public void setItemInfoList(List<SpikeItemModel> itemInfoList) {
        this.itemInfoList = itemInfoList;
    }

    public List<SpikeTimeModel> getFastBuyHourTypeList() {
        return fastBuyHourTypeList;
    }

    public void setFastBuyHourTypeList(List<SpikeTimeModel> fastBuyHourTypeList) {
        this.fastBuyHourTypeList = fastBuyHourTypeList;
    }


}
