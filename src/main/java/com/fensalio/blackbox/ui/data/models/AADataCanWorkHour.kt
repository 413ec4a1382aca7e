/*
 * Gson model of one vehicle's work-hour readings; SerializedName maps the capitalized JSON keys,
 * and readings and duration stay strings needing parsing for arithmetic.
 */
package com.fensalio.blackbox.ui.data.models

import com.google.gson.annotations.SerializedName

data class AADataCanWorkHour(
    @SerializedName("VehicleName") val vehicleName: String,
    @SerializedName("InitialReading") val initialReading: String,
    @SerializedName("FinalReading") val finalReading: String,
    @SerializedName("Duration") val duration: String
)
