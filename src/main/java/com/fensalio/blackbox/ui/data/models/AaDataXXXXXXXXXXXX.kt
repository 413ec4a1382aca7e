package com.fensalio.blackbox.ui.data.models

/**
 * VehicleName is typed Any, so consumers must check its runtime type before treating it as text.
 */
data class AaDataXXXXXXXXXXXX(
    val BBID: String,
    val Date: String,
    val Milage: String,
    val OdometerCan: Int,
    val TotalDistance: String,
    val TotalFuelConsumed: String,
    val VehicleName: Any
)
