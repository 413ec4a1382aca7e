package com.fensalio.blackbox.ui.data.models

/**
 * All four fields are non-null Strings, so readings and duration stay as text and must be parsed
 * before any arithmetic.
 */
data class AADataCanWorkHour(
    val VehicleName: String,
    val InitialReading: String,
    val FinalReading: String,
    val Duration: String
)
