/*
 * Body of `Api.watchAD`. Because `adType` is an int, an unset value is sent as 0.
 */
package com.aldenix.zmjx.activities.params;

public class WatchADParams {
    private int adType;

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }
}
