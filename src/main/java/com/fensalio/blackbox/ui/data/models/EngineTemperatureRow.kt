/*
 * Holds one vehicle's engine temperature summary as parsed by Gson, with min, max and count kept
 * as strings. TempChild entries are nested under the TempListChild key.
 */
package com.fensalio.blackbox.ui.data.models

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class EngineTemperatureRow(
    val BBID: String,
    val Count: String,
    @SerializedName("MaximumTemperature") val maximumTemperature: String,
    @SerializedName("MinimumTemperature") val minimumTemperature: String,
    @SerializedName("TempListChild") val tempListChild: ArrayList<TempChild>,
    @SerializedName("VehicleName") val vehicleName: String
)
