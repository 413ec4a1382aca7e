package com.fensalio.blackbox.ui.data.models

/**
 * Same fields as GraphDataItem; the two are separate types and do not convert implicitly.
 */
data class GraphNewDataItem(
    val Consumption: String,
    val DataDate: String,
    val Distance: String,
    val EndFuelLevel: Any,
    val FuelLevel: Any,
    val Location: String,
    val Milage: String,
    val Speed: String
)
