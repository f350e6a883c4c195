// Stand-in for Baidu Location SDK (com.baidu.location), not served by Maven Central: this device gets no
// location fix, so a started client reports "no fix" (a null location) to its listeners.
package com.baidu.location;

/**
 * A location fix, in the coordinate type the client was set to.
 */
public class BDLocation {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
