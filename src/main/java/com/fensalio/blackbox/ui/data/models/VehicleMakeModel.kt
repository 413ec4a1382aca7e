/*
 * Pairs a vehicle name with a make string; data-class equality compares both fields.
 */
package com.fensalio.blackbox.ui.data.models

data class VehicleMakeModel(
    val vehicleName : String,
    val make :String

)
