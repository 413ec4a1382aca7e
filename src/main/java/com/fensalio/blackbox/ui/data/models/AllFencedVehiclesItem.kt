/*
 * One fenced-vehicle record with driver, contact, odometer and limit strings; isSelected is the
 * only mutable field and defaults to false.
 */
package com.fensalio.blackbox.ui.data.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills vehicleName from the "VehicleName" key; the Any-typed fields need runtime type checks
 * before use.
 */
data class AllFencedVehiclesItem(

    val BBID: String,
    val DriverName: String,
    val Enabled: Any,
    val ID: Any,
    val MobileNo: String,
    val OdometerReading: String,
    val OverIdealing: String,
    val OverSpeedKm: String,
    val OverStoppageMin: String,
    val Type: Any,
    @SerializedName("VehicleName")
    val vehicleName: String,
    val VehicleRegNo: String,
    var isSelected: Boolean = false,
    val totRecords: Int,
)
