package com.aldenix.zmjx.main;

/**
 * Request body for getSearchText: the pasted text to parse into a goods search.
 */
public class SearchParam {
    private String text;

    public SearchParam(String text) {
        this.text = text;
    }
}
