/*
 * Immutable value for one vehicle's overspeed row; unlike reminder rows, every field is non-null.
 */
package com.fensalio.blackbox.ui.data.models

data class DriverOverspeedRow(
    val BBID: String,
    val SNo: Int,
    val Speed: Int,
    val VehicleName: String,
    val count: Int,
    val drOverSpeedSubLst: List<DrOverSpeedSubLst>
)
