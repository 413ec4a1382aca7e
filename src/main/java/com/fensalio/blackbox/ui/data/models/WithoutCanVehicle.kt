/*
 * Vehicle entry with a mutable isSelected flag that starts false.
 */
package com.fensalio.blackbox.ui.data.models

/**
 * isSelected is a constructor property, so toggling it changes equals and hashCode.
 */
data class WithoutCanVehicle(
    val BBID: String,
    val VehicleName: String,
    val isAisEnabled: Boolean,
    var isSelected: Boolean = false

)
