package com.fensalio.blackbox.model;

/**
 * One vehicle's day in the daily report (Adapter/DailyReportAdapter's row), filled from the
 * server's JSON by field name.
 */
public class DailyReport {
    /**
     * There are no setters. The fields are filled by name from JSON, so renaming one silently
     * leaves it null.
     */
    String vehicleName, distance, maxSpeed, stoppageTime, overStoppages, overSpeedings, startLocation,
            stopLocation;

    public String getVehicleName() {
        return vehicleName;
    }

    public String getDistance() {
        return distance;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public String getStoppageTime() {
        return stoppageTime;
    }

    public String getOverStoppages() {
        return overStoppages;
    }

    public String getOverSpeedings() {
        return overSpeedings;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public String getStopLocation() {
        return stopLocation;
    }
}
