/*
 * Holds the numbers of vehicles with ignition on, moving and parked.
 */
package com.fensalio.blackbox.ui.data.models

data class FleetUtilizationResponse(
    val IgnitionON: Int,
    val Moving: Int,
    val Parked: Int
)
