package com.fensalio.blackbox.model;

/**
 * One point of a vehicle's recent trail, latitude and longitude as text.
 */
public class LastLocationModel {
    /**
     * Coordinates stay text, and callers must parse them.
     */
    String lati;
    String longi;

    public String getLati() {
        return lati;
    }

    public void setLati(String lati) {
        this.lati = lati;
    }

    public String getLongi() {
        return longi;
    }

    public void setLongi(String longi) {
        this.longi = longi;
    }
}
