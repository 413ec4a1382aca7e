/*
 * Mirrors CanWorkingHourDetail's nine string fields without SerializedName, so name-based mapping
 * uses these exact property names.
 */
package com.fensalio.blackbox.ui.data.models

data class WorkingHourChild(
    val Duration: String,
    val ELoc: String,
    val ELocation: String,
    val Enddate: String,
    val FinalReading: String,
    val InitialReading: String,
    val SLoc: String,
    val SLocation: String,
    val Startdate: String
)
