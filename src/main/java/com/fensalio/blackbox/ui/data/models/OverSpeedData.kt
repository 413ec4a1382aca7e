package com.fensalio.blackbox.ui.data.models

/**
 * One overspeed event: when it started and ended, the top speed reached and where it began.
 */
data class OverSpeedData(
    val startTime: String,
    val endTime: String,
    val maxSpeed: Int,
    val duration: String,
    val location: String
)
