/*
 * Same fields as GraphDataItem, renamed to lowercase properties bound to the capitalized JSON
 * keys.
 */
package com.fensalio.blackbox.ui.data.models

import com.google.gson.annotations.SerializedName

/**
 * Fuel levels are typed Any and keep their property names as JSON keys.
 */
data class GraphNewDataItem(
    @SerializedName("Consumption") val consumption: String,
    @SerializedName("DataDate") val dataDate: String,
    @SerializedName("Distance") val distance: String,
    val EndFuelLevel: Any,
    val FuelLevel: Any,
    @SerializedName("Location") val location: String,
    @SerializedName("Milage") val milage: String,
    @SerializedName("Speed") val speed: String
)
