package com.aldenix.zmjx.home.model;

import java.util.List;

/**
 * An advert position: style picks how it is shown ("Lottery", "Bubles", ...), details are its
 * placements.
 */
public class AdvertstModel {
    private String style;
    private String name;
    private String label;
    private String remark;
    private List<AdverstPlacementModel> details;

    public String getStyle() {
        return style;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getRemark() {
        return remark;
    }

    public List<AdverstPlacementModel> getDetails() {
        return details;
    }
}
