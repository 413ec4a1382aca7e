/*
 * Carries distance and fuel figures as nullable strings, which Gson maps from capitalised JSON
 * keys.
 */
package com.fensalio.blackbox.ui.data.models

import com.google.gson.annotations.SerializedName

data class Normallist(
    @SerializedName("Distance") val distance: String?,
    @SerializedName("FuelConsumption") val fuelConsumption: String?,
    @SerializedName("FuelMilage") val fuelMilage: String?
)
