package com.fensalio.blackbox.ui.data.models

/**
 * One trip of a vehicle's distance detail: where and when it started, when it ended and the
 * kilometres travelled.
 */
data class ObjTravelReport(
    val startLocation: String?,
    val startDateTime: String,
    val endDateTime: String,
    val distanceTravelled: Double?
)
