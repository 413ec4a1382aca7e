package com.fensalio.blackbox.ui.data.models

/**
 * One vehicle's row of the distance report: the kilometres it travelled in the asked range.
 */
data class DistanceReportItemData(
    val vehicleName: String,
    val distance: Double
)
