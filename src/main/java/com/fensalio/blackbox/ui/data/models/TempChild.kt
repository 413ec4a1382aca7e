/*
 * Gson maps the Datadate, Location and Temperature keys to lowercase properties; Loc binds under
 * its own name.
 */
package com.fensalio.blackbox.ui.data.models

import com.google.gson.annotations.SerializedName

data class TempChild(
    @SerializedName("Datadate") val datadate: String,
    val Loc: String,
    @SerializedName("Location") val location: String,
    @SerializedName("Temperature") val temperature: String
)
