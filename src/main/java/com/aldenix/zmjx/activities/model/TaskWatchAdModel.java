/*
 * Plain holder of the `awards` and `code` strings, used as the payload of `Api.watchRewardADTask`;
 * both stay null until set.
 */
package com.aldenix.zmjx.activities.model;

public class TaskWatchAdModel {

    private String awards;
    private String code;

    public String getAwards() {
        return awards;
    }

    public void setAwards(String awards) {
        this.awards = awards;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
