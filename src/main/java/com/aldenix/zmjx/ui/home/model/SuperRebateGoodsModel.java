/*
 * Commodity model that adds one field, subsidy, to the common commodity fields; it is held as a
 * String although its mock sample is typed as Float.
 */
package com.aldenix.zmjx.ui.home.model;

import com.aldenix.zmjx.network.mock.ValueType;
import com.aldenix.zmjx.network.mock.annotation.MockValue;

/**
 * 超级返利商品
 */
public class SuperRebateGoodsModel extends CommonCommodityModel {
    @MockValue(value = "18.5", valueType = ValueType.Float)
    private String subsidy; // 额外的佣金

    public String getSubsidy() {
        return subsidy;
    }

    public void setSubsidy(String subsidy) {
        this.subsidy = subsidy;
    }
}
