// A plain stand-in for the map SDK's GeoPoint (the SDK's renderer can't be had here), not the SDK:
// a latitude and longitude in degrees.
package com.weldazo.util;

public class GeoPoint {

    private final double latitude;
    private final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
