/*
 * Cart summary data: a list of ItemInfoModel rows plus three figures kept as strings. CartFragment
 * puts num, saveMoney and makeMoney straight into text views, and uses the list to fill its
 * RecyclerView, showing an empty layout when the list is null or empty.
 */
package com.aldenix.zmjx.cart.model;

import com.aldenix.zmjx.home.ui.sort.model.ItemInfoModel;

import java.util.List;

public class CartModel {

    private List<ItemInfoModel> itemInfoVOList;
    private String num;
    private String saveMoney;
    private String makeMoney;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSaveMoney() {
        return saveMoney;
    }

    public void setSaveMoney(String saveMoney) {
        this.saveMoney = saveMoney;
    }

    public String getMakeMoney() {
        return makeMoney;
    }

    public void setMakeMoney(String makeMoney) {
        this.makeMoney = makeMoney;
    }

    public List<ItemInfoModel> getItemInfoVOList() {
        return itemInfoVOList;
    }

    public void setItemInfoVOList(List<ItemInfoModel> itemInfoVOList) {
        this.itemInfoVOList = itemInfoVOList;
    }
}
