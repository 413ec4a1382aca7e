package com.fensalio.blackbox.ui.data.models

/**
 * One vehicle's row of the overspeed report: its limit, top speed and time over the limit in the
 * asked range, with the single events in overSpeedData.
 */
data class Overspeed(
    val vehname: String,
    val speedLimit: Int,
    val maxSpeed: Int,
    val duration: String,
    val overSpeedData: List<OverSpeedData>
)
