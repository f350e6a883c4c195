/*
 * Adapts a subcategory entry to IBuble, mapping getMainImage to imgUrl and getName to sonName.
 */
package com.aldenix.zmjx.home.model;

import com.aldenix.zmjx.home.ui.IBuble;

public class SecondaryItemModel implements IBuble {
    private String imgUrl;
    private String sonName;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSonName() {
        return sonName;
    }

    public void setSonName(String sonName) {
        this.sonName = sonName;
    }

    @Override
    public String getMainImage() {
        return getImgUrl();
    }

    @Override
    public String getName() {
        return getSonName();
    }

    /**
     * Corner image, link and subtitle always return null, so IBuble consumers must handle null for
     * these three.
     */
    @Override
    public String getCornerImage() {
        return null;
    }

    @Override
    public String getLink() {
        return null;
    }

    @Override
    public String getSubtitle() {
        return null;
    }
}
