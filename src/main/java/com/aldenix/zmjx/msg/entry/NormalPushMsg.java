package com.aldenix.zmjx.msg.entry;

/**
 * A plain push message (no type): title, text, optional image and the page it opens. Parsed
 * with fastjson, which fills it through the setters.
 */
public class NormalPushMsg {
    private String title;
    private String content;
    private String image;
    private String page;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
