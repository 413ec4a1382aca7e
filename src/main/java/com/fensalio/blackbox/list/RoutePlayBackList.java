package com.fensalio.blackbox.list;

/**
 * One fix of a played-back route, as the route answer gives it: all values are the server's text.
 */
public class RoutePlayBackList {
    /**
     * dDate, distance and Overspeed have no getters, so only this package can read them.
     */
    String dDate;
    String Latitude;
    String Longitude;
    String Location;
    String speed;
    String distance;
    String Cumuladistance;
    String Overspeed;

    /**
     * The parameters are lower-case and the capitalised fields differ from them, so those
     * assignments need no "this".
     */
    public RoutePlayBackList(String dDate, String latitude, String longitude, String location,
                             String speed, String distance, String cumuladistance, String overspeed) {
        this.dDate = dDate;
        Latitude = latitude;
        Longitude = longitude;
        Location = location;
        this.speed = speed;
        this.distance = distance;
        Cumuladistance = cumuladistance;
        Overspeed = overspeed;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getLocation() {
        return Location;
    }

    public String getSpeed() {
        return speed;
    }

    public String getCumuladistance() {
        return Cumuladistance;
    }
}
