/*
 * Immutable latitude and longitude pair. For example, new LatLng(30.5, 114.3) prints as
 * LatLng{30.5, 114.3}.
 */
package com.aldenix.zmjx.location;

/**
 * A coordinate in degrees.
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "LatLng{" + latitude + ", " + longitude + "}";
    }
}
