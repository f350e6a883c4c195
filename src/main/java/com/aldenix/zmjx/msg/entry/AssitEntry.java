package com.aldenix.zmjx.msg.entry;

/**
 * Push payload of type "dailyRedPacket": the assist red-packet dialog's texts and the page its
 * button opens. Parsed with fastjson, which fills it through the setters.
 */
public class AssitEntry extends BaseMsgEntry {
    private String title;
    private String desc;
    private String page;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
