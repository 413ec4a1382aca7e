/*
 * Holds one point's coordinates plus its data type, speed, location and date as strings.
 */
package com.fensalio.blackbox.ui.data.models

data class MarkerData(
    val latitude: Double,
    val longitude: Double,
    val dataType: String,
    val speed: String,
    val location: String,
    val date: String
)
