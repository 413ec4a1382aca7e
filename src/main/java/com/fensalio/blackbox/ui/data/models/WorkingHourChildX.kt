package com.fensalio.blackbox.ui.data.models

/**
 * Same fields as WorkingHourChild; the two types are not interchangeable, so values must be copied
 * field by field.
 */
data class WorkingHourChildX(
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
