/*
 * Vehicle with expiry date; only isSelected is mutable, defaulting false, for toggling locally.
 */
package com.fensalio.blackbox.ui.data.models

data class CanVehicleListExpiry(
    val BBID: String,
    val ExpiryDate: String,
    var isSelected: Boolean = false,
    val VehicleName: String
)
