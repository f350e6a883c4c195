/*
 * Holds a fans value as a string, null until set, with no parsing.
 */
package com.aldenix.zmjx.mine.model;

public class MyFansModel {

    private String myFans;

    public String getMyFans() {
        return myFans;
    }

    public void setMyFans(String myFans) {
        this.myFans = myFans;
    }
}
