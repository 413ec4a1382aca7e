/*
 * Holds one vehicle record as a data class with no logic, so equals, hashCode, copy and toString
 * are built from all its constructor properties.
 */
package com.fensalio.blackbox.ui.data.models

/**
 * All thirty-six properties are non-null vals without defaults, so each must be supplied. ETMNo
 * and ETMno are separate properties because Kotlin names are case-sensitive. Fields typed Any or
 * List<Any> accept any value.
 */
data class FmsVehicleRow(
    val BBID: String,
    val Color: String,
    val ConductorName: Any,
    val CostPerVehicle: Double,
    val CurrentLocation: String,
    val CustID: Int,
    val Distance: String,
    val Driverid: String,
    val ETMNo: Any,
    val ETMno: String,
    val EmployeeId: Int,
    val InitialOdometer: Int,
    val IsGPSEnabled: String,
    val ListConductor: List<Any>,
    val ListDriver: List<Driver>,
    val ListETM: List<Any>,
    val Make: String,
    val Model: String,
    val ModelYear: Int,
    val OdometerReading: Double,
    val Remarks: String,
    val Sno: String,
    val Status: Any,
    val TotalRecords: Int,
    val VehicleFileName: String,
    val VehicleId: Int,
    val VehicleImagePath: String,
    val VehicleName: String,
    val VehicleNo: String,
    val VehicleRegNo: Any,
    val VehicleStatus: String,
    val VehicleType: String,
    val conductorid: String,
    val driverName: String,
    val enddate: Any,
    val startdate: String
)
