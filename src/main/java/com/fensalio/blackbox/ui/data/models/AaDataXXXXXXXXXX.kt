package com.fensalio.blackbox.ui.data.models

/**
 * Numeric readings other than OdometerCan arrive as strings, so callers must parse them before
 * arithmetic.
 */
data class AaDataXXXXXXXXXX(
    val BBID: String,
    val Milage: String,
    val OdometerCan: Int,
    val TotalDistance: String,
    val TotalFuelConsumed: String,
    val VehicleName: String,
    val CanRemarks: String
)
