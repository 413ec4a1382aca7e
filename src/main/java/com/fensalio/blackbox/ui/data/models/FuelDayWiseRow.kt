/*
 * Holds a vehicle's fuel and distance figures for one Date as parsed by Gson. Because VehicleName
 * is typed Any, Gson keeps whatever JSON type arrives.
 */
package com.fensalio.blackbox.ui.data.models

import com.google.gson.annotations.SerializedName

data class FuelDayWiseRow(
    val BBID: String,
    @SerializedName("Date") val date: String,
    @SerializedName("Milage") val milage: String,
    val OdometerCan: Int,
    @SerializedName("TotalDistance") val totalDistance: String,
    @SerializedName("TotalFuelConsumed") val totalFuelConsumed: String,
    val VehicleName: Any
)
