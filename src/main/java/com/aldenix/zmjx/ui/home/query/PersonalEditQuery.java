package com.aldenix.zmjx.ui.home.query;

/**
 * Request body for personalEdit: the WeChat id the user entered.
 */
public class PersonalEditQuery {
    private String wxNo;

    public void setWxNo(String wxNo) {
        this.wxNo = wxNo;
    }
}
