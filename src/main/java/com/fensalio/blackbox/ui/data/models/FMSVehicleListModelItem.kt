/*
 * One vehicle entry: only BBID, VehicleName and totRecords have concrete types. The other ten
 * fields are typed Any, so readers must check or cast them before use.
 */
package com.fensalio.blackbox.ui.data.models

data class FMSVehicleListModelItem(
    val BBID: String,
    val DriverName: Any,
    val Enabled: Any,
    val ID: Any,
    val MobileNo: Any,
    val OdometerReading: Any,
    val OverIdealing: Any,
    val OverSpeedKm: Any,
    val OverStoppageMin: Any,
    val Type: Any,
    val VehicleName: String,
    val VehicleRegNo: Any,
    val totRecords: Int
)
