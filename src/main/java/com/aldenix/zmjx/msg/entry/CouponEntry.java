package com.aldenix.zmjx.msg.entry;

import java.util.List;

/**
 * Push payload of type "userCoupon": the coupons received. Parsed with fastjson, which fills it
 * through the setters.
 */
public class CouponEntry extends BaseMsgEntry {
    private List<CouponModel> data;

    public List<CouponModel> getData() {
        return data;
    }

    public void setData(List<CouponModel> data) {
        this.data = data;
    }

    /**
     * One coupon: its name and amount in yuan (as text).
     */
    public static class CouponModel {
        private String name;
        private String amount;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
