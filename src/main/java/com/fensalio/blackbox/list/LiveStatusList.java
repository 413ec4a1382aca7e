package com.fensalio.blackbox.list;

/**
 * One row of the live status list: a vehicle's last status as LiveStatusActivity parsed it.
 */
public class LiveStatusList {
    /**
     * All values stay the server's text, unchecked; callers parse speed, distance and coordinates,
     * and any may be null.
     */
    private final String currVehicleName, bbid, currDateTime, currStatus, currSpeed, distance,
            currLocation, currLatitude, currLongitude, acStatus;

    /**
     * Ten Strings with no checks: swapping two, such as latitude and longitude, still compiles and
     * misplaces the row.
     */
    public LiveStatusList(String currVehicleName, String bbid, String currDateTime, String currStatus,
                          String currSpeed, String distance, String currLocation, String currLatitude,
                          String currLongitude, String acStatus) {
        this.currVehicleName = currVehicleName;
        this.bbid = bbid;
        this.currDateTime = currDateTime;
        this.currStatus = currStatus;
        this.currSpeed = currSpeed;
        this.distance = distance;
        this.currLocation = currLocation;
        this.currLatitude = currLatitude;
        this.currLongitude = currLongitude;
        this.acStatus = acStatus;
    }

    public String getCurrVehicleName() {
        return currVehicleName;
    }

    public String getBBID() {
        return bbid;
    }

    public String getCurrDateTime() {
        return currDateTime;
    }

    public String getCurrStatus() {
        return currStatus;
    }

    public String getCurrSpeed() {
        return currSpeed;
    }

    public String getDistance() {
        return distance;
    }

    public String getCurrLocation() {
        return currLocation;
    }

    public String getCurrLatitude() {
        return currLatitude;
    }

    public String getCurrLongitude() {
        return currLongitude;
    }

    public String getAcStatus() {
        return acStatus;
    }
}
