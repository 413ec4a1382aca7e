/*
 * Pairs overspeed, non-overspeed and PageCount integers with an untyped vehicleList.
 */
package com.fensalio.blackbox.ui.data.models

data class SpeedAnalysisResponse(
    val NonOverspeedVehicles: Int,
    val OverspeedVehicles: Int,
    val PageCount: Int,
    val vehicleList: Any
)
