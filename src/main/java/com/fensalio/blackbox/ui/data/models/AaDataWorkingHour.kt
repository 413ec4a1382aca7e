/*
 * Per-vehicle working-hour summary holding string totals plus a list of CanWorkingHourDetail
 * entries.
 */
package com.fensalio.blackbox.ui.data.models

data class AaDataWorkingHour(
    val BBID: String,
    val Count: String,
    val TotalWorkingHours: String,
    val VehicleName: String,
    val WorkingHourListChild: List<CanWorkingHourDetail>
)
