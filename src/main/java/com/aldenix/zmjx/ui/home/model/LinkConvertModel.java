package com.aldenix.zmjx.ui.home.model;

import java.util.List;

/**
 * Answer of linkConvert: the converted text and the goods found in it.
 */
public class LinkConvertModel {
    private String text;
    private List<LinkConvertCommodityModel> itemList;

    public String getText() {
        return text;
    }

    public List<LinkConvertCommodityModel> getItemList() {
        return itemList;
    }
}
