/*
 * Describes one time slot, an int hourType, its text hourTypeDesc and an int hourTypeState. Both
 * ints default to 0, and nothing here checks their range.
 */
package com.aldenix.zmjx.home.model;

/**
 * 秒杀时间
 */
public class SpikeTimeModel {

    private int hourType;
    private String hourTypeDesc;
    private int hourTypeState;

    public int getHourType() {
        return hourType;
    }

    public void setHourType(int hourType) {
        this.hourType = hourType;
    }

    public String getHourTypeDesc() {
        return hourTypeDesc;
    }

    public void setHourTypeDesc(String hourTypeDesc) {
        this.hourTypeDesc = hourTypeDesc;
    }

    public int getHourTypeState() {
        return hourTypeState;
    }

    public void setHourTypeState(int hourTypeState) {
        this.hourTypeState = hourTypeState;
    }
}
