/*
 * Adds a single ShareCompositeModel payload to the common BaseEntry envelope, read and written
 * through a plain getter and setter.
 */
package com.aldenix.zmjx.share.entity;

import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.share.ShareCompositeModel;

/**
 * 获取小程图片实体
 */
public class ShareCompositeEntry extends BaseEntry {

    private ShareCompositeModel entry;

    public ShareCompositeModel getEntry() {
        return entry;
    }

    public void setEntry(ShareCompositeModel entry) {
        this.entry = entry;
    }

}
