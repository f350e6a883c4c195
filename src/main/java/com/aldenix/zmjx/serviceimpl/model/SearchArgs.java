package com.aldenix.zmjx.serviceimpl.model;

/**
 * Bridge args of /search/nativeSearchResult: the keyword and the platform to search.
 */
public class SearchArgs {
    private String searchText;
    private int platform;

    public String getSearchText() {
        return searchText;
    }

    public int getPlatform() {
        return platform;
    }
}
