/*
 * Holds three nullable custom figures, all kept as strings rather than numbers.
 */
package com.fensalio.blackbox.ui.data.models

import com.google.gson.annotations.SerializedName

/**
 * Gson maps capitalized JSON keys such as CustomMilage onto these camelCase properties.
 */
data class Customlist(
    @SerializedName("CustomDistance") val customDistance: String?,
    @SerializedName("CustomConsumption") val customConsumption: String?,
    @SerializedName("CustomMilage") val customMilage: String?,

)
