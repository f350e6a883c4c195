/*
 * Wraps one search response, an int popup type, a title string and an ItemInfoModel, each stored
 * and returned as set with no validation.
 */
package com.aldenix.zmjx.home.model;

import com.aldenix.zmjx.home.ui.sort.model.ItemInfoModel;

public class SearchResultModel {

    /**
     * Defaults to 0 when never set; this class attaches no meaning to the number.
     */
    private int popUpType;
    private ItemInfoModel itemInfoVO;
    private String title;

    public int getPopUpType() {
        return popUpType;
    }

    public void setPopUpType(int popUpType) {
        this.popUpType = popUpType;
    }

    public ItemInfoModel getItemInfoVO() {
        return itemInfoVO;
    }

    public void setItemInfoVO(ItemInfoModel itemInfoVO) {
        this.itemInfoVO = itemInfoVO;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
