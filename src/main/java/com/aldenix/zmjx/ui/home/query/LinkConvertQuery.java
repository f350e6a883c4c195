package com.aldenix.zmjx.ui.home.query;

/**
 * Request body for linkConvert and liveLinkConvert: the text holding the link or token.
 */
public class LinkConvertQuery {
    private String text;

    public void setText(String text) {
        this.text = text;
    }
}
