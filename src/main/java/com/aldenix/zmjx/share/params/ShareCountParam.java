package com.aldenix.zmjx.share.params;

/**
 * Request body for statisticShareCount: which tab and which item was shared.
 */
public class ShareCountParam {
    private long id;
    private int tab;

    public void setId(long id) {
        this.id = id;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }
}
