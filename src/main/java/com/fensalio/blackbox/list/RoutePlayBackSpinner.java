package com.fensalio.blackbox.list;

/**
 * One entry of a vehicle spinner: the vehicle's name and its box id.
 */
public class RoutePlayBackSpinner {
    /**
     * Both fields are final and set only in the constructor.
     */
    private final String vehicleName, boxID;

    public RoutePlayBackSpinner(String vehicleName, String boxID) {
        this.vehicleName = vehicleName;
        this.boxID = boxID;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getBoxID() {
        return boxID;
    }
}
