package com.aldenix.zmjx.find.model;

import java.io.Serializable;

/**
 * A goods picture of a material post, with the goods it shows. Passed between screens in a
 * Bundle, hence Serializable. price is preformatted text; inventory below 1 means sold out.
 */
public class ImageModel implements Serializable {
    private String id;
    private String picUrl;
    private String name;
    private String price;
    private String link;
    private int inventory;

    public String getId() {
        return id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getLink() {
        return link;
    }

    public int getInventory() {
        return inventory;
    }
}
