package com.fensalio.blackbox.ui.data.models

/**
 * Id, Name and icon mirror source keys by name; renaming any property breaks that match.
 */
data class VehicleType(
    val Id: Int,
    val Name: String,
    val icon: String
)
