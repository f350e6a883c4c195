package com.aldenix.zmjx.home.ui.whalevip.model;

import com.aldenix.zmjx.home.ui.IBuble;

/**
 * One VIP right, shown as a bubble. imageUrl is the large picture the rights dialog pages through.
 */
public class WhaleVIPRightsModel implements IBuble {
    private String name;
    private String subtitle;
    private String mainImage;
    private String cornerImage;
    private String link;
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getMainImage() {
        return mainImage;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String getCornerImage() {
        return cornerImage;
    }

    @Override
    public String getLink() {
        return link;
    }
}
