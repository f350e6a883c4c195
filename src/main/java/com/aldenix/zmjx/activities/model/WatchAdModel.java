/*
 * Holds the `seizeCouponNum` string that `Api.watchAD` returns inside its `CommonEntry` result.
 */
package com.aldenix.zmjx.activities.model;

public class WatchAdModel {
    private String seizeCouponNum;

    public String getSeizeCouponNum() {
        return seizeCouponNum;
    }

    public void setSeizeCouponNum(String seizeCouponNum) {
        this.seizeCouponNum = seizeCouponNum;
    }
}
