/*
 * Immutable pairing of a BBID with the vehicle name shown for it.
 */
package com.fensalio.blackbox.ui.data.models

data class CanVehicle(
    val BBID: String,
    val VehicleName: String
)
