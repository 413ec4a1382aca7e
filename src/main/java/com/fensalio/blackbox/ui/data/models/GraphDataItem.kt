/*
 * Holds one dated graph point; readings arrive as strings, fuel levels as untyped Any values.
 */
package com.fensalio.blackbox.ui.data.models

data class GraphDataItem(
    val Consumption: String,
    val DataDate: String,
    val Distance: String,
    val EndFuelLevel: Any,
    val FuelLevel: Any,
    val Location: String,
    val Milage: String,
    val Speed: String
)
