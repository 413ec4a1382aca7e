/*
 * One selectable vehicle entry; Gson maps JSON keys "Text" and "Value" to lowercase properties.
 */
package com.fensalio.blackbox.ui.data.models

import com.google.gson.annotations.SerializedName

data class CanVehicleListItem(
    val Selected: Boolean,
    @SerializedName("Text") val text: String,
    @SerializedName("Value") val value: String
)
