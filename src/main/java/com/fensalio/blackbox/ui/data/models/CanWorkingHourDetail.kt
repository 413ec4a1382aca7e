/*
 * Holds one working-hour record's start and end details, readings and duration, all kept as
 * strings.
 */
package com.fensalio.blackbox.ui.data.models

import com.google.gson.annotations.SerializedName

/**
 * The four annotated properties read capitalized JSON keys; the other five must match their JSON
 * keys by name.
 */
data class CanWorkingHourDetail(
    @SerializedName("Duration") val duration: String,
    val ELoc: String,
    val ELocation: String,
    val Enddate: String,
    @SerializedName("FinalReading") val finalReading: String,
    @SerializedName("InitialReading") val initialReading: String,
    val SLoc: String,
    val SLocation: String,
    val Startdate: String
)
