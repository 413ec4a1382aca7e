/*
 * Holds one status record as plain strings, written and read only through its getters and setters.
 * Nothing is parsed, checked or converted here, so numeric-looking values such as lat, lng, Speed
 * and iTotalRecords stay text until a caller converts them.
 */
package com.fensalio.blackbox.model;

public class LiveStatus
{
    /**
     * Fields have package access, so classes in the same package can read or write them directly
     * and bypass the accessors.
     */
    String ACText;
    String BBID;
    String iTotalRecords;
    String Sno;
    String lat;
    String lng;
    String DateTime;
    String VehicleName;
    String Location;
    String ProgressStatus;
    String DistanceStatus;
    String Speed;

    public String getACText() {
        return ACText;
    }

    public void setACText(String ACText) {
        this.ACText = ACText;
    }

    public String getBBID() {
        return BBID;
    }

    public void setBBID(String BBID) {
        this.BBID = BBID;
    }

    /**
     * The lowercase i after "get" keeps the accessor matching the field name iTotalRecords
     * exactly, pairing it with setiTotalRecords.
     */
    public String getiTotalRecords() {
        return iTotalRecords;
    }

    public void setiTotalRecords(String iTotalRecords) {
        this.iTotalRecords = iTotalRecords;
    }

    public String getSno() {
        return Sno;
    }

    /**
     * Setters store the argument as given, null or empty included, and no getter supplies a
     * default.
     */
    public void setSno(String sno) {
        Sno = sno;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public String getVehicleName() {
        return VehicleName;
    }

    public void setVehicleName(String vehicleName) {
        VehicleName = vehicleName;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public String getProgressStatus() {
        return ProgressStatus;
    }

    public void setProgressStatus(String progressStatus) {
        ProgressStatus = progressStatus;
    }

    public String getDistanceStatus() {
        return DistanceStatus;
    }

    public void setDistanceStatus(String distanceStatus) {
        DistanceStatus = distanceStatus;
    }

    public String getSpeed() {
        return Speed;
    }

    public void setSpeed(String speed) {
        Speed = speed;
    }
}
