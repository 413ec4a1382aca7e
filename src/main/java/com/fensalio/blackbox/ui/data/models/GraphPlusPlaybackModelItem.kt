/*
 * Holds one point of a playback record that Gson fills from JSON, mapping the capitalized keys
 * through SerializedName.
 */
package com.fensalio.blackbox.ui.data.models

import com.google.gson.annotations.SerializedName

/**
 * Only lat and long are parsed as Double; all other fields are kept as strings.
 */
data class GraphPlusPlaybackModelItem(
    @SerializedName("Consumption") val consumption: String,
    @SerializedName("Distance") val distance: String,
    @SerializedName("Lat") val lat: Double,
    @SerializedName("Long") val long: Double,
    @SerializedName("Milage") val milage: String,
    val datadate: String,
    val datatype: String,
    val location: String,
    val overspeed: String,
    val speed: String,
    val type: String
)
