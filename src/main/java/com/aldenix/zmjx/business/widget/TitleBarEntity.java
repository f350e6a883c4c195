package com.aldenix.zmjx.business.widget;

import com.aldenix.zmjx.webview.bridge.wendu.dsbridge.CompletionHandler;

import java.io.Serializable;

/**
 * One title-bar item (left button, title or right button) as a page asks for it: a text with
 * size and colour, or an icon by drawable name or resource id, and the handler told when it is
 * tapped. Travels to WebActivity inside a Bundle; the handler is not serialized.
 */
public class TitleBarEntity implements Serializable {

    private String text;
    private int textSize;
    private String textColor;
    private String iconName;
    private int iconId;
    private transient CompletionHandler<Object> handler;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public CompletionHandler<Object> getHandler() {
        return handler;
    }

    public void setHandler(CompletionHandler<Object> handler) {
        this.handler = handler;
    }
}
