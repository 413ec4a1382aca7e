package com.fensalio.blackbox.ui.data.models

/**
 * One temperature sensor reading of a vehicle: when (Datadate), where, and the value in °C.
 */
data class TempratureData(
    val BBID: String,
    val VehicleName: String,
    val Temperature: String,
    val Datadate: String,
    val Location: String
)
