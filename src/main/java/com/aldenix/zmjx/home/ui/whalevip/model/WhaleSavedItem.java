package com.aldenix.zmjx.home.ui.whalevip.model;

import java.io.Serializable;

/**
 * One line of the saved-money dialog. Part of WhaleSavedModel, which travels in a Bundle, hence
 * Serializable. saved is the amount in yuan as text.
 */
public class WhaleSavedItem implements Serializable {
    private String title;
    private String desc;
    private String saved;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getSaved() {
        return saved;
    }
}
