package com.fensalio.blackbox.ui.data.models

/**
 * Only Lat and Long are numeric; speed, distance and the other readings are Strings that callers
 * must parse.
 */
data class GraphPlusPlaybackModelItem(
    val Consumption: String,
    val Distance: String,
    val Lat: Double,
    val Long: Double,
    val Milage: String,
    val datadate: String,
    val datatype: String,
    val location: String,
    val overspeed: String,
    val speed: String,
    val type: String
)
