/*
 * Request body for `Api.recordAttend`, carrying `goodsId` and `times` as strings; both stay null
 * unless their setters are called.
 */
package com.aldenix.zmjx.activities.params;

public class AttendParams {
    private String goodsId;
    private String times;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}
