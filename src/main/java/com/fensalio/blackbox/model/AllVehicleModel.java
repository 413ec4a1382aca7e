package com.fensalio.blackbox.model;

/**
 * A vehicle of the customer's list: its box id and its name.
 */
public class AllVehicleModel {
    String bbid;
    /**
     * vehname has a setter but no getter here.
     */
    String vehname;

    public String getBbid() {
        return bbid;
    }

    public void setBbid(String bbid) {
        this.bbid = bbid;
    }

    public void setVehname(String vehname) {
        this.vehname = vehname;
    }
}
