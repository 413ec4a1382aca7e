package com.fensalio.blackbox.ui.data.models

/**
 * isSelected is the only var and defaults to false, so it holds local selection state apart from
 * the fields read from the source.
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
    val VehicleName: String,
    val VehicleRegNo: String,
    var isSelected: Boolean = false,
    val totRecords: Int,
)
